package aquarium.hw;

import java.util.Collection;
import java.util.LinkedList;
import java.util.function.Function;

/**
 * A very simple test driver of a Temperature Sensor. Instead of reading the 
 * temperature from an actual thermometer connected to the aquarium, this 
 * test driver simply allows the controlling program to set the temperature.
 */
public class TestTemperatureSensor implements TemperatureSensor {
    private Collection<Function<Double,Void>> observers;
    private double currentTemp;
    private double lastReportedTemp;
    private double delta;
    private static final double DEFAULT_DELTA = 0.5;

    public TestTemperatureSensor() {
        this(DEFAULT_DELTA);
    }
    
    public TestTemperatureSensor(double delta) {
        // This is the smallest positive normal double, so the start is effectively zero. With the
        // default delta of 0.5, a first setTemperature(20) differs by about 20 and is reported.
        currentTemp = Double.MIN_NORMAL;
        lastReportedTemp = Double.MIN_NORMAL;
        observers = new LinkedList<>();
        this.delta = Math.abs(delta);
    }

    @Override
    public void addObserver(Function<Double, Void> anObserver) {
        observers.add(anObserver);
    }

    @Override
    public void removeObserver(Function<Double, Void> observer) {
        observers.remove(observer);
    }

    @Override
    public void setDelta(double delta) {
       // A negative delta behaves as its magnitude, so -0.3 acts as 0.3.
       this.delta = Math.abs(delta);
    }

    /**
     * Observers are called in the order they were added, each with the current temperature.
     */
    private void notifyObservers() {
        observers.forEach((f) -> { f.apply(currentTemp); });
    }

    /**
     * Set the temperature on the (fake) thermometer. If the temperature is 
     * at least delta from the last temperature reported to clients, a
     * notification occurs. 
     *
     * @param temp in celcius
     */
    public void setTemperature(double temp) {
        currentTemp = temp;
        double diff = Math.abs(currentTemp - lastReportedTemp);
        // The comparison is with the last reported value, so small steps add up. With delta 0.5
        // and 20 reported, 20.3 is silent and 20.6 reports. Because of >=, a delta of 0 reports
        // every call, even with no change.
        if (diff >= delta) {
            lastReportedTemp = currentTemp;
            notifyObservers();
        }
    }

    /**
     * Return the temperature from the simulated thermometer.
     * @return temperature in celcius
     */
    @Override
    public double getTemperature() {
        return currentTemp;
    }


}
