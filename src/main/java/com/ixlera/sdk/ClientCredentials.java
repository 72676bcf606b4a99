/*
 * Holds an API key and secret in static fields behind a lazily created singleton accessor;
 * setCredentials writes the statics, so every instance sees the latest pair, and both getters
 * return null until the first call.
 */
package com.ixlera.sdk;

public class ClientCredentials {

    private static String apiKey;
    private static String apiSecret;
    private static ClientCredentials instance;

    public void setCredentials(String apiKey, String apiSecret) {
        ClientCredentials.apiKey = apiKey;
        ClientCredentials.apiSecret = apiSecret;
    }

    public static ClientCredentials getInstance() {
        if (instance == null) {
            instance = new ClientCredentials();
        }

        return instance;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }
}
