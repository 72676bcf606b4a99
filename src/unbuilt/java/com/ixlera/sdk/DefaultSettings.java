/*
 * Single shared configuration whose API key is read once from the superclass when the instance is
 * built and then returned unchanged.
 */
package com.ixlera.sdk;

public class DefaultSettings extends SdkConfiguration2 implements SdkConfiguration{

    /**
     * This initializer runs during construction, so later changes to the superclass value are not
     * seen here.
     */
    private String cachedDefault = super.getApiKey();

    private static DefaultSettings instance;

    private DefaultSettings(){}

    public static SdkConfiguration getInstance() {
        if(instance == null ){
            instance = new DefaultSettings();
        }
        return instance;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String getApiKey() {
        return cachedDefault;
    }
}
