/*
 * Gives banner listeners empty defaults so subclasses override only the callbacks they need;
 * shouldPresent returns true unless overridden, so banners are allowed by default.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

public abstract class OnBannerListener implements IBannerListener {

    /**
     * Shared do-nothing instance used in place of a null listener, so callers can dispatch without
     * null checks.
     */
    public static OnBannerListener NULL = new OnBannerListener() {
        @Override
        public void onClosed() {

        }

        @Override
        public void onPresented() {

        }

        @Override
        public boolean shouldPresent(TemplateBanner banner) {
            return true;
        }
    };

    @Override
    public void onClosed() {

    }

    @Override
    public void onPresented() {

    }

    @Override
    public boolean shouldPresent(TemplateBanner banner) {
        return true;
    }

}
