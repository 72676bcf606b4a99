/*
 * Mutable holder describing one in-app message: the constructor sets its campaign hash, variant
 * id, extra parameters map and test flag, while the URL and deep link stay null until their
 * setters run. It is the argument to every IInAppListener callback.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

public class InAppMessageData {
    private String url;
    private String campaignHash;
    private String variantId;
    /**
     * Stored and returned by reference, so edits made through getAdditionalParameters change this
     * object.
     */
    private HashMap<String, Object> additionalParameters;
    private String deepLink;
    /**
     * Boxed Boolean, so it may be null; getTest hands it back without unboxing, and callers must
     * check for null before using it as a boolean.
     */
    private Boolean isTest;

    public InAppMessageData(String campaignHash, String variantId, HashMap<String, Object> additionalParameters, Boolean isTest) {
        this.campaignHash = campaignHash;
        this.variantId = variantId;
        this.additionalParameters = additionalParameters;
        this.isTest = isTest;
    }

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Boolean getTest() {
        return isTest;
    }

    public String getUrl() {
        return url;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setAdditionalParameters(HashMap<String, Object> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setCampaignHash(String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setTest(Boolean test) {
        isTest = test;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }
}
