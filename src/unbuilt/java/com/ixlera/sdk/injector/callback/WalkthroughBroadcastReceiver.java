/*
 * Relays walkthrough lifecycle broadcasts to a single settable listener. Senders build intents
 * with the two factory methods, which carry only an action. onReceive compares that action with
 * the constants and calls onPresented or onClosed, ignoring any other action. The listener starts
 * as the no-op instance.
 */
package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalkthroughBroadcastReceiver extends BroadcastReceiver {

    /**
     * Package's string form starts with "package " before the name, so these actions contain a
     * space; build intents from these constants, not by hand.
     */
    public static final String ACTION_WALKTHROUGH_PRESENTED = WalkthroughBroadcastReceiver.class.getPackage() + ".ACTION_WALKTHROUGH_PRESENTED";
    public static final String ACTION_WALKTHROUGH_CLOSED = WalkthroughBroadcastReceiver.class.getPackage() + ".ACTION_WALKTHROUGH_CLOSED";

    @NonNull
    private OnWalkthroughListener listener = OnWalkthroughListener.NULL;

    public static Intent createWalkthroughClosedIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION_WALKTHROUGH_CLOSED);
        return intent;
    }

    public static Intent createWalkthroughPresentedIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION_WALKTHROUGH_PRESENTED);
        return intent;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // Calling equals on the constant means a null action throws nothing and simply matches
        // neither branch.
        if (ACTION_WALKTHROUGH_PRESENTED.equals(intent.getAction())) {
            listener.onPresented();
        } else if (ACTION_WALKTHROUGH_CLOSED.equals(intent.getAction())) {
            listener.onClosed();
        }
    }

    /**
     * Sets a listener, which will be called according to the life cycle of screen walkthrough.
     *
     * @param listener listener to set
     */
    public void setListener(@Nullable OnWalkthroughListener listener) {
        // Null resets to the no-op listener, so onReceive can call it without a check.
        this.listener = listener == null ? OnWalkthroughListener.NULL : listener;
    }
}
