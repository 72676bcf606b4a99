/*
 * Keeps one channel id and token pair for the process. setChannel writes both values into static
 * fields, and the getters of the lazily created instance read them back.
 */
package com.ixlera.sdk.injector;

public class InjectorChannelHelper {

    private static InjectorChannelHelper instance;

    /**
     * These fields are static, so every instance shares them, not only the one getInstance
     * returns.
     */
    private static String channelId;
    private static String channelToken;

    public static InjectorChannelHelper getInstance() {
        if (instance == null) {
            instance = new InjectorChannelHelper();
        }
        return instance;
    }

    public void setChannel(String channelId, String channelToken) {
        InjectorChannelHelper.channelId = channelId;
        InjectorChannelHelper.channelToken = channelToken;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelToken() {
        return channelToken;
    }
}
