/*
 * Tests the delta filtering of the test sensor through an observer that stores each notified value
 * in currentTemperature. setup reports 20 under the default delta of 0.5, so every test starts
 * with 20 as the last reported value. The tests then check which later setTemperature calls do or
 * do not reach the observer.
 */
package aquarium.hw;

import java.util.function.Function;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * A simple test for the Temperature.
 */
public class TemperatureSensorTest {

    private double currentTemperature = 0;
    private TestTemperatureSensor tts;
    private TemperatureSensor sensor;

    public TemperatureSensorTest() {
    }
    private Function<Double, Void> observer;

    @Before
    public void setup() {
        observer = (Double temp) -> {
            currentTemperature = temp;
            return null;
        };
        sensor = tts = new TestTemperatureSensor();
        sensor.addObserver(observer);
        tts.setTemperature(20);
    }

    @Test
    public void singleNotification() {
        tts.setTemperature(5.0);
        Assert.assertEquals(5.0, currentTemperature, 0.001);
    }

    @Test
    public void replaceAnObserver() {
        tts.setTemperature(5.0);
        Assert.assertEquals(5.0, currentTemperature, 0.001);
        // After removal only the replacement sees 10.0, so reading 11.0 shows the old observer no
        // longer runs.
        sensor.removeObserver(observer);
        // notification events will now update current temp + 1.0
        sensor.addObserver((Double temp) -> {
            currentTemperature = temp + 1.0;
            return null;
        });
        tts.setTemperature(10.0);
        Assert.assertEquals(11.0, currentTemperature, 0.001);
    }

    @Test
    public void temperatureChangeByLessThanDeltaGivesNoNotification() {
        tts.setDelta(1.0);
        tts.setTemperature(19.5);
        // The change is |19.5 - 20| = 0.5, which is below the delta of 1.0, so no notification is
        // sent.
        Assert.assertEquals(20.0, currentTemperature, 0.001);
    }

    @Test
    public void changeLessThanDeltaThenGreaterThenLessThanDelta() {
        tts.setDelta(0.2);
        tts.setTemperature(20.1); // < 20 + 0.2
        Assert.assertEquals(20.0, currentTemperature, 0.001);
        // 20.1 was never reported, so the comparison is still against 20: 0.21 is at least 0.2.
        tts.setTemperature(20.21); // greater than 0.2, report
        Assert.assertEquals(20.21, currentTemperature, 0.001);
        // Measured from the last reported 20.21, not from 20.1: 0.19 is below 0.2.
        tts.setTemperature(20.40); // < lastReported + 0.2
        Assert.assertEquals(20.21, currentTemperature, 0.001);
    }
}
