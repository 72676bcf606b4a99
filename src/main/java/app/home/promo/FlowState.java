/*
 * Abstract view model contract on top of FlowBase that also implements ViewModelDestroyer. It
 * exposes a state flow, an event flow, reload, and per-product selection by ProductId.
 */
package app.home.promo;

import app.coroutine.ViewModelDestroyer;
import app.pricing.ProductId;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FlowState extends FlowBase implements ViewModelDestroyer {
    public abstract MutableStateFlow getState();

    public abstract Flow getEvents();

    public abstract void reload();

    public abstract void selectProduct(ProductId productId);

    public abstract void setProductSelected(ProductId productId, boolean selected);
}
