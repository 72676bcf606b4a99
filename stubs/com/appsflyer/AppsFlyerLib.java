// Stand-in for the AppsFlyer attribution SDK (not served here): it keeps what the app sets and
// hands the listeners on, but measures and sends nothing.
package com.appsflyer;

import android.content.Context;
import com.appsflyer.deeplink.DeepLinkListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public String appId;
    public String outOfStore;
    public String devKey;
    public int minTimeBetweenSessions;
    public AppsFlyerConversionListener conversionListener;
    public DeepLinkListener deepLinkListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOutOfStore(String store) {
        this.outOfStore = store;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        this.conversionListener = listener;
    }

    public void setMinTimeBetweenSessions(int seconds) {
        this.minTimeBetweenSessions = seconds;
    }
}
