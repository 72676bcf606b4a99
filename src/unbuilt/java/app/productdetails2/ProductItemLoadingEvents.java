package app.productdetails2;

import app.performance.TransactionType;

public abstract class ProductItemLoadingEvents {

    /**
     * Created once at class load; both names are fixed strings.
     */
    public static final TransactionType loadingEvent = new TransactionType("product_item_loading", "product_item_screen_populate");
}
