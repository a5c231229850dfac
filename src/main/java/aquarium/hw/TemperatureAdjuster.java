package aquarium.hw;

/**
 * An interface for controlling (through software) a hardware device that 
 * modifies the temperature of the aquarium, e.g., a heater/cooler unit or
 * two individual units.
 */
public interface TemperatureAdjuster {
    
    /**
     * This method sets the state of the hardware upon which the Java
     * software is running. The desired outcome is that the software
     * sets a state and the temperature changes accordingly. If the
     * direction of the temperature change happens to be known in advance,
     * the direction may be encoded within the state. In this program, the 
     * temperature sensor is monitored to detect change and the temperature
     * monitor is used to detect when an extremum has been reached. Only the
     * state of the hardware (i.e, heating element) is required.
     * @param state the new state of the adjuster
     */
    void setState(AdjusterState state);
    
    /**
     * The state only gives the direction of change. In TestTemperatureAdjuster, HEATING or COOLING
     * starts a thread that keeps stepping the sensor, and OFF starts none.
     */
    public enum AdjusterState {
        HEATING,
        COOLING,
        OFF
    };
}
