package aquarium;

import java.util.function.Function;

/**
 * Anything that provides notifications should implement this interface and 
 * inform the "notifying" object when the data has changed by providing a
 * function interface of type Function<Double, Void>. 
 */
public interface Observable {
    
    /**
     * Add a callback to the list of callbacks. When the new data value happens
     * the "value" should be passed to the callback.
     * @param function observer, as a function interface
     */
    void addObserver(Function<Double, Void> function);

    /**
     * Remove the callback from the list of callbacks.
     * @param function observer
     */
    void removeObserver(Function<Double, Void> function);
}
