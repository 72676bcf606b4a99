/*
 * Returns the current size of the captured list, boxed as an Integer, on every invoke, so a later
 * call sees items added or removed in between.
 */
package app.gallery.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeSupplier implements Function0 {
    public final int mode;
    public final List items;

    public ListSizeSupplier(List list, int i) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        int size;
        // Every mode value, including ones other than 0 and 1, yields items.size().
        switch (this.mode) {
            case 0:
                size = this.items.size();
                break;
            case 1:
                size = this.items.size();
                break;
            default:
                size = this.items.size();
                break;
        }
        return Integer.valueOf(size);
    }
}
