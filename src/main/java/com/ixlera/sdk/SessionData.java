/*
 * Mutable holder for session strings. Only clientKey is set by the constructor; label, firstValue
 * and secondValue stay null until their setters are called. hasFirstValue and hasLabel test only
 * for non-null through the getters, so an empty string counts as present.
 */
package com.ixlera.sdk;

public final class SessionData {

    private String label;
    private String firstValue;
    private String secondValue;

    private String clientKey;

    public String getFirstValue() {
        return firstValue;
    }

    public String getLabel() {
        return label;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public SessionData(String clientKey) {
        this.clientKey = clientKey;
    }

    public boolean hasFirstValue() {
        return getFirstValue() != null;
    }

    public boolean hasLabel() {
        return getLabel() != null;
    }

}
