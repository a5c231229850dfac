package aquarium;

import aquarium.hw.TemperatureAdjuster.AdjusterState;
import aquarium.hw.TestTemperatureAdjuster;
import aquarium.hw.TestTemperatureSensor;

/**
 * The control software of the aquarium. It sets the adjuster heating or
 * cooling towards the desired temperature, monitors the temperature sensor
 * for change, and switches the adjuster off once the desired temperature has
 * been reached. It runs on the simulated thermometer and heater/cooler.
 *
 * Arguments: START DESIRED [DELTA], in degrees Celsius.
 */
public class Main {

    /**
     * Runs until the observer switches the adjuster to OFF, then prints the final reading after
     * the last printed temperature.
     */
    public static void main(String[] args) {
        if (args.length < 2 || args.length > 3) {
            System.err.println("usage: java aquarium.Main START DESIRED [DELTA]");
            System.exit(1);
        }
        double start = Double.parseDouble(args[0]);
        double desired = Double.parseDouble(args[1]);
        TestTemperatureSensor sensor = new TestTemperatureSensor();
        if (args.length == 3) {
            sensor.setDelta(Double.parseDouble(args[2]));
        }
        sensor.setTemperature(start);
        TestTemperatureAdjuster adjuster = new TestTemperatureAdjuster(sensor);
        // Registered before the adjuster is started, so every reading taken while heating or
        // cooling is checked and printed.
        sensor.addObserver((Double temp) -> {
            System.out.println(temp);
            AdjusterState state = adjuster.getState();
            // && binds tighter than ||, so each state stops on reaching or passing the desired
            // value from its own side.
            if (state == AdjusterState.HEATING && temp >= desired
                    || (state == AdjusterState.COOLING && temp <= desired)) {
                adjuster.setState(AdjusterState.OFF);
            }
            return null;
        });
        // With equal start and desired neither branch runs, so the adjuster keeps its constructed
        // state.
        if (start < desired) {
            adjuster.setState(AdjusterState.HEATING);
        } else if (start > desired) {
            adjuster.setState(AdjusterState.COOLING);
        }
        while (adjuster.getState() != AdjusterState.OFF) {
            // busy wait looping
        }
        // The value comes first on this line because MainTest parses only the first
        // space-separated word.
        System.out.println(sensor.getTemperature() + " final temperature");
    }
}
