/*
 * Provides empty implementations of every walkthrough callback, so subclasses override only what
 * they need, plus a shared no-op instance.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;

public abstract class OnWalkthroughListener implements IWalkthroughListener {

    /**
     * WalkthroughBroadcastReceiver falls back to this when no listener, or null, is set, so
     * dispatch never needs a null check.
     */
    public static OnWalkthroughListener NULL = new OnWalkthroughListener() {
        @Override
        public void onClosed() {

        }

        @Override
        public void onLoaded(WalkthroughResponse walkthroughResponse) {

        }

        @Override
        public void onLoadingError(ApiError error) {

        }

        @Override
        public void onPresented() {

        }
    };

    @Override
    public void onClosed() {

    }

    @Override
    public void onLoaded(WalkthroughResponse walkthroughResponse) {

    }

    /**
     * The default ignores the error, so load failures pass silently unless a subclass overrides
     * this.
     */
    @Override
    public void onLoadingError(ApiError error) {

    }

    @Override
    public void onPresented() {

    }
}
