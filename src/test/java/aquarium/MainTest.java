/*
 * Runs Main once heating from 20 to 22 and once cooling from 25 to 23.5 with a delta of -0.1,
 * capturing what it prints and checking the readings it reports.
 */
package aquarium;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * Runs the program once heating and once cooling on the simulated devices.
 */
public class MainTest {

    private static double[] run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Main's readings go into the buffer; the finally restores the real stream even if main
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(args);
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\\R");
        double[] temps = new double[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // Only the first space-separated token is parsed, so the closing "final temperature"
            // line also yields its number.
            temps[i] = Double.parseDouble(lines[i].split(" ")[0]);
        }
        return temps;
    }

    /**
     * The timeout fails the test if Main's busy wait never ends.
     */
    @Test(timeout = 10000)
    public void bringTheWaterToTheDesiredTemperature() {
        double[] heating = run("20", "22");
        Assert.assertTrue(heating.length > 1);
        Assert.assertTrue(heating[0] > 20 && heating[0] < 22);
        Assert.assertTrue(heating[heating.length - 1] >= 22);

        double[] cooling = run("25", "23.5", "-0.1");
        Assert.assertTrue(cooling.length > 1);
        Assert.assertTrue(cooling[0] < 25 && cooling[0] > 23.5);
        Assert.assertTrue(cooling[cooling.length - 1] <= 23.5);
    }
}
