/*
 * Gson model for one client event. It holds a label, an action name, free-form params, a snapshot
 * of the client as a raw map, and the time as an unparsed string. Every field carries @Expose, so
 * all of them are kept even when Gson is set to serialize only exposed fields. The client helpers
 * read single keys out of the client map, so setClient or deserialization must fill that map
 * before they are called.
 */
package com.ixlera.sdk.client.model.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ClientEventData {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("action")
    private String action;

    /**
     * Starts as an empty map, so getParams returns a non-null map unless setParams is given null.
     */
    @Expose
    @SerializedName("params")
    private HashMap<String, Object> params = new HashMap<>();

    /**
     * Has no initializer and stays null until it is set or deserialized. Until then,
     * getClientEmail, getClientId and getClientUuid throw NullPointerException.
     */
    @Expose
    @SerializedName("client")
    private HashMap<String, Object> client;

    @Expose
    @SerializedName("time")
    private String time;

    public String getAction() {
        return action;
    }

    public HashMap<String, Object> getClient() {
        return client;
    }

    /**
     * Returns null both when the key is absent and when it maps to null. Any other value is turned
     * into text with toString().
     */
    public String getClientEmail() {
        Object aux = client.get("email");
        return aux != null ? aux.toString() : null;
    }

    /**
     * Returns -1 when the key is absent; the cast throws ClassCastException if the stored value is
     * not a Number.
     */
    public int getClientId() {
        Object aux = client.get("clientId");
        // With Gson's default handling, JSON numbers in an Object map arrive as Double, which is
        // why the value is read through Number. intValue() drops any fraction, so 42.0 becomes 42.
        return aux != null ? ((Number) aux).intValue() : -1;
    }

    public String getClientUuid() {
        Object aux = client.get("uuid");
        return aux != null ? aux.toString() : null;
    }

    public String getLabel() {
        return label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getTime() {
        return time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClient(HashMap<String, Object> client) {
        this.client = client;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
