/*
 * Product request handler that cancels its wrapped Task whenever onCancel is called.
 */
package app.ui2;

import app.ui.product.ProductRequestHandler;

public final class CancelHandler extends ProductRequestHandler {
    public final Task task;

    public CancelHandler(Task task) {
        this.task = task;
    }

    @Override
    public final void onCancel() {
        this.task.cancel();
    }
}
