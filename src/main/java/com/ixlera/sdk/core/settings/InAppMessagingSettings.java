/*
 * Holds in-app messaging options: a rendering timeout, a content base URL that accepts only valid
 * URLs, and a definition update interval limit that cannot drop below 600.
 */
package com.ixlera.sdk.core.settings;

import android.webkit.URLUtil;

import com.ixlera.sdk.SdkLog;

public class InAppMessagingSettings {

    public int renderingTimeout = 2000;
    private String contentBaseUrl = "";
    private int maxDefinitionUpdateIntervalLimit = 600;
    public boolean checkGlobalControlGroupsOnDefinitionsFetch = false;
    public boolean shouldSendInAppCappingEvent = true;


    public String getContentBaseUrl() {
        return contentBaseUrl;
    }

    public void setContentBaseUrl(String contentBaseUrl) {
        // An invalid URL is logged and ignored, so the previous value stays, which is empty until
        // a valid one is set.
        if (URLUtil.isValidUrl(contentBaseUrl)) {
            this.contentBaseUrl = contentBaseUrl;
        } else {
            SdkLog.logError("IxleraSettings", "ContentBaseUrl must be a valid URL. Please try again.");
        }
    }

    public int getMaxDefinitionUpdateIntervalLimit() {
        return maxDefinitionUpdateIntervalLimit;
    }

    public void setMaxDefinitionUpdateIntervalLimit(int maxDefinitionUpdateIntervalLimit) {
        // Floors the value at 600. For example, 120 becomes 600 and 900 stays 900.
        this.maxDefinitionUpdateIntervalLimit = Math.max(maxDefinitionUpdateIntervalLimit, 60 * 10);
    }
}
