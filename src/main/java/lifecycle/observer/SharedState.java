package lifecycle.observer;

import androidx.lifecycle.LifecycleObserver;

/**
 * The observer that ObserverRegistration adds to the process lifecycle. registered tells whether
 * that has been done, so it is added once.
 */
public final class SharedState implements LifecycleObserver {
    public boolean registered;
}
