package app.home.promo;

import app.coroutine.ViewModelDestroyer;
import app.flow2.FlowSnapshot;
import app.flow2.MutableState;
import app.pricing.ProductId;

/**
 * Adds reload, product selection and an event stream to FlowBase's navigation actions.
 */
public abstract class FlowState extends FlowBase implements ViewModelDestroyer {
    public abstract MutableState getState();

    public abstract FlowSnapshot getEvents();

    public abstract void reload();

    public abstract void selectProduct(ProductId productId);

    public abstract void setProductSelected(ProductId productId, boolean selected);
}
