package app.home.promo;

import app.coroutine.BaseViewModel;
import app.flow2.MutableState;

public abstract class FlowListener extends BaseViewModel {
    /**
     * Subclasses pair start with stop; updates are read from getUpdates.
     */
    public abstract void start();

    public abstract MutableState getUpdates();

    public abstract void stop();
}
