package com.ixlera.sdk.client.model.client;

import java.util.HashMap;

/**
 * Custom client attributes, collected by name and sent as the request's "attributes" map.
 */
public class Attributes {

    private final HashMap<String, Object> properties = new HashMap<>();

    public Attributes add(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }
}
