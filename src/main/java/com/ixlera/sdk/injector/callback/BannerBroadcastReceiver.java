package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BannerBroadcastReceiver extends BroadcastReceiver {

    /**
     * Package.toString() yields "package " plus the name, so the action strings start with
     * "package com.ixlera..."; senders must use these constants or the factory methods, not a
     * hand-built string.
     */
    public static final String ACTION_BANNER_PRESENTED = BannerBroadcastReceiver.class.getPackage() + ".ACTION_BANNER_PRESENTED";
    public static final String ACTION_BANNER_CLOSED = BannerBroadcastReceiver.class.getPackage() + ".ACTION_BANNER_CLOSED";

    /**
     * Never null: setListener swaps null for the no-op NULL listener, so onReceive can call it
     * without a check.
     */
    @NonNull
    private OnBannerListener listener = OnBannerListener.NULL;

    public static Intent createBannerClosedIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION_BANNER_CLOSED);
        return intent;
    }

    public static Intent createBannerPresentedIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION_BANNER_PRESENTED);
        return intent;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // Intents with any other action are ignored.
        if(ACTION_BANNER_PRESENTED.equals(intent.getAction())) {
            listener.onPresented();
        } else if (ACTION_BANNER_CLOSED.equals(intent.getAction())) {
            listener.onClosed();
        }
    }

    /**
     * Sets a listener, which will be called according to the life cycle of banner window.
     *
     * @param listener listener to set
     */
    public void setListener(@Nullable OnBannerListener listener) {
        this.listener = listener == null ? OnBannerListener.NULL : listener;
    }
}
