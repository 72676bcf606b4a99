package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Pairs a data map with the SessionEventSource it came from; both are kept as given.
 */
public class SourcedData {

    private SessionEventSource source;
    private HashMap<String, Object> data;

    public SourcedData(SessionEventSource source, HashMap<String, Object> data) {
        this.source = source;
        this.data = data;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public SessionEventSource getSource() {
        return source;
    }
}
