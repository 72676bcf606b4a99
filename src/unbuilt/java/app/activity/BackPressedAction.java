package app.activity;

import app.ui.semantics.LazyListCallback;

/**
 * Enabled from construction; every back press goes to the callback with this instance.
 */
public final class BackPressedAction extends OnBackPressedCallback {
    public final LazyListCallback callback;

    public BackPressedAction(LazyListCallback callback2) {
        super(true);
        this.callback = callback2;
    }

    @Override
    public final void handleOnBackPressed() {
        this.callback.invoke(this);
    }
}
