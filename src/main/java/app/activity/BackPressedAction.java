/*
 * Wraps a Kotlin one-argument function as an androidx back-press callback. The callback starts
 * enabled, and on each back press it passes itself to the function.
 */
package app.activity;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BackPressedAction extends OnBackPressedCallback {
    public final Function1 callback;

    public BackPressedAction(Function1 callback2) {
        super(true);
        this.callback = callback2;
    }

    @Override
    public final void handleOnBackPressed() {
        this.callback.invoke(this);
    }
}
