package com.ixlera.sdk.client.model.client;

import java.util.HashMap;

/**
 * Custom client attributes, sent as the request's "attributes" map.
 */
public class Attributes {

    private final HashMap<String, Object> properties = new HashMap<>();

    public HashMap<String, Object> getProperties() {
        return properties;
    }
}
