/*
 * Names where an event came from; the only source is a mobile app, exposed as its string.
 */
package com.ixlera.sdk.event.model;

public enum EventSource {
    MOBILE_APP("MOBILE_APP");
    
    private final String source;

    EventSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return this.source;
    }
}
