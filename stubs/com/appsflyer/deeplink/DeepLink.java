// Stand-in for the AppsFlyer SDK's deep link (not served here): the link's parameters by key.
package com.appsflyer.deeplink;

import java.util.Map;

public class DeepLink {
    private final Map<String, String> values;
    private final boolean deferred;

    public DeepLink(Map<String, String> values, boolean deferred) {
        this.values = values;
        this.deferred = deferred;
    }

    public String getStringValue(String key) {
        return values.get(key);
    }

    public Boolean isDeferred() {
        return deferred;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
