/*
 * Gson type token used by trackCustomEvent to parse the page's JSON parameters into a
 * String-to-Object HashMap.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class TrackEventParamsToken extends TypeToken<HashMap<String, Object>> {
    final JavascriptBridge bridge;

    public TrackEventParamsToken(JavascriptBridge bridge) {
        this.bridge = bridge;
    }
}
