package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Pairs a data map with the Marker2 it came from; both are kept as given.
 */
public class SourcedData {

    private Marker2 source;
    private HashMap<String, Object> data;

    public SourcedData(Marker2 source, HashMap<String, Object> data) {
        this.source = source;
        this.data = data;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public Marker2 getSource() {
        return source;
    }
}
