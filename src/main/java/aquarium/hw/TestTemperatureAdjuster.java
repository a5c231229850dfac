/*
 * Simulates a heater or cooler by repeatedly stepping the test sensor's temperature by delta on a
 * background thread. The step continues for as long as the adjuster stays in the state that
 * started that thread.
 */
package aquarium.hw;

/**
 * A very simple aquarium adjuster that adjusts the thermometer only when the
 * adjuster interface is called.
 * @see TemperatureAdjuster for more information.
 */
public class TestTemperatureAdjuster implements TemperatureAdjuster {
    private final TestTemperatureSensor sensor;
    private double delta;
    private static final double DEFAULT_DELTA = 0.005;
    /**
     * Volatile so that a worker thread sees a state change made on another thread, which is what
     * ends its loop.
     */
    private volatile AdjusterState state;

    public TestTemperatureAdjuster(TestTemperatureSensor sensor) {
        this(sensor,DEFAULT_DELTA);
    }
    
    public TestTemperatureAdjuster(TestTemperatureSensor sensor, double delta) {
        this.sensor = sensor;
        // The sign is dropped because the state, not delta, sets the direction of each step.
        this.delta = Math.abs(delta);
        state = AdjusterState.OFF;
    }

    @Override
    public void setState(AdjusterState newState) {
        state = newState;
        Runnable adjuster = () -> {
            // Compares against the captured newState, so any later setState with another value
            // ends this worker; HEATING with a 0.005 step from 20 reaches 20.5 after 100 passes.
            while (getState() == newState) {
                double newTemp = newState == AdjusterState.HEATING
                        ? sensor.getTemperature() + delta
                        : sensor.getTemperature() - delta;
                sensor.setTemperature(newTemp);
            }
        };
        // OFF starts no thread; assigning the state is enough to stop a running worker.
        if (newState != AdjusterState.OFF) {
            new Thread(adjuster).start();
        }
    }

    public AdjusterState getState() {
        return state;
    }

}
