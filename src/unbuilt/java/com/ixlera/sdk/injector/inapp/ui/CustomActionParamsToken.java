/*
 * Gson type token that lets handleCustomAction parse the page's JSON parameters into a
 * String-to-Object HashMap.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CustomActionParamsToken extends TypeToken<HashMap<String, Object>> {
    final JavascriptBridge bridge;

    public CustomActionParamsToken(JavascriptBridge bridge) {
        this.bridge = bridge;
    }
}
