/*
 * Gson type token that lets closeAndTrigger parse the page's JSON parameters into a HashMap.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CloseParamsToken extends TypeToken<HashMap<String, Object>> {
    final JavascriptBridge bridge;

    public CloseParamsToken(JavascriptBridge bridge) {
        this.bridge = bridge;
    }
}
