/*
 * Abstract view model contract with start and stop calls and a state flow of updates.
 */
package app.home.promo;

import app.coroutine.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FlowListener extends BaseViewModel {
    public abstract void start();

    public abstract MutableStateFlow getUpdates();

    public abstract void stop();
}
