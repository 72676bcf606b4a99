/*
 * Default handlers that open a URL or deep link through SystemUtils with the application context
 * from Ixlera; neither uses the source argument.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;

public interface OnInjectorListener {
    default void onOpenUrl(IxleraSource source, String url) {
        SystemUtils.openURL(Ixlera.getApplicationContext(), url);
    }

    default void onDeepLink(IxleraSource source, String deepLink) {
        SystemUtils.openDeepLink(Ixlera.getApplicationContext(), deepLink);
    }
}
