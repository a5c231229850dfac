/*
 * Runs the test adjuster against the test sensor, with an observer that turns the adjuster OFF
 * once a notified temperature crosses desiredTemperature. The heating and cooling tests start a
 * worker thread through setState. The test thread then busy-waits until that observer, called from
 * inside the worker's setTemperature, ends the run, and finally checks the sensor reading.
 */
package aquarium.hw;

import java.util.function.Function;

import aquarium.hw.TemperatureAdjuster.AdjusterState;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * A simple test for the TemperatureAdjuster which adjusts thermometer only
 * when the adjust interfaces are called. 
 */
public class TemperatureAdjusterTest {

    private double desiredTemperature;
    private TestTemperatureSensor tts;
    private TemperatureSensor sensor;
    private TestTemperatureAdjuster tta;
    private TemperatureAdjuster adjuster;

    private static final double STARTING_TEMPERATURE = 20;
    /**
     * Matches the adjuster's default step of 0.005, so the sensor reports changes of about one
     * step.
     */
    private static final double STARTING_DELTA = 0.005;

    public TemperatureAdjusterTest() {
    }

    @Before
    public void setup() {
        sensor = tts = new TestTemperatureSensor(STARTING_DELTA);
        // Set before the observer is added, so this first report reaches no observer.
        tts.setTemperature(STARTING_TEMPERATURE);
        adjuster = tta = new TestTemperatureAdjuster(tts);
        adjuster.setState(AdjusterState.OFF);
        sensor.addObserver(observer);
    }
    
    /**
     * Called on the worker thread; setting OFF here makes the worker's loop condition fail on its
     * next check.
     */
    private final Function<Double, Void> observer = (Double temp) -> {
        AdjusterState state = tta.getState();
        if (state == AdjusterState.HEATING && temp >= desiredTemperature
                || (state == AdjusterState.COOLING
                && temp <= desiredTemperature)) {
            adjuster.setState(AdjusterState.OFF);
        }
        return null;
    };

    @Test
    public void heatTheWater() {
        desiredTemperature = 21.15;
        adjuster.setState(AdjusterState.HEATING);
        // Exits only when the observer switches the state; going from 20 to 21.15 in 0.005 steps
        // takes roughly 230 passes.
        while(tta.getState() == AdjusterState.HEATING) {
            // busy wait looping
        }
        Assert.assertTrue(sensor.getTemperature() >= desiredTemperature);
    }

    @Test
    public void coolTheWater() {
        // same as above but cooling
        desiredTemperature = 18.85;
        adjuster.setState(AdjusterState.COOLING);
        while (tta.getState() == AdjusterState.COOLING) {
        // busy wait looping
        }
        Assert.assertTrue(sensor.getTemperature() <= desiredTemperature);
    }

    @Test(timeout = 10000)
    public void setStateReturnsWhileTheWaterIsAdjusted() {
        // Without the observer nothing turns heating off, so this checks only that setState
        // returns while the worker runs; the timeout fails the test if the call blocks.
        sensor.removeObserver(observer);
        adjuster.setState(AdjusterState.HEATING);
        Assert.assertEquals(AdjusterState.HEATING, tta.getState());
        // Stops the worker so it does not keep running after the test.
        adjuster.setState(AdjusterState.OFF);
    }

}
