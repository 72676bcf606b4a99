/*
 * Declares the banner callbacks for close and presentation, plus a check that can veto showing a
 * banner.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

interface IBannerListener {

    void onClosed();

    void onPresented();

    boolean shouldPresent(TemplateBanner banner);
}
