// Stand-in for the AppsFlyer SDK's deep link callback interface (not served here).
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
