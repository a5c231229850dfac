package aquarium.hw;

import aquarium.Observable;

/**
 * Context:
 * A hardware thermometer is connected to the aquarium to sense the temperature
 * of the water in the aquarium and report the temperature to the control 
 * software. 
 * 
 * The temperature sensor reports changes in temperature by notifying all
 * observers that the temperature has changed. The implementation of this
 * interface uses a delta parameter to determine when to notify observers
 * of a temperature change. The delta provides noise suppression and serves to 
 * reduce "jitter" in obtaining from the thermometer a continuing, general 
 * trend in temperature instead of reporting every change, which may be within
 * the error range of the thermometer. A large delta will reduce the number of 
 * reports from the thermometer, while a smaller delta will generate more 
 * reports.
 */
public interface TemperatureSensor extends Observable {

    /**
     * Set the delta of the thermometer. The delta is the minimum change in
     * temperature required for the thermometer to report a change in the 
     * temperature.
     * @param delta the delta to use, which could be zero
     */
    void setDelta(double delta);

    /**
     * This provides a method to retrieve the temperature from the thermometer.
     * @return the current temperature in the aquarium
     */
    public double getTemperature();
}
