/*
 * Gson model for the context part of a render request: a map of app values under app and an
 * optional Event under event.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.event.Event;

import java.util.HashMap;

public class RenderJinjaContext {

    @SerializedName("app")
    @Expose
    private HashMap<String, Object> contextApp;

    @SerializedName("event")
    @Expose
    private Event event;

    public RenderJinjaContext(HashMap<String, Object> contextApp, Event event) {
        this.contextApp = contextApp;
        this.event = event;
    }

    /**
     * Leaves event null; Gson drops null fields by default when serializing, so in that case the
     * event key is left out of the body.
     */
    public RenderJinjaContext(HashMap<String, Object> contextApp) {
        this.contextApp = contextApp;
    }

    public HashMap<String, Object> getContextApp() {
        return contextApp;
    }

    public Event getEvent() {
        return event;
    }

    public void setContextApp(HashMap<String, Object> contextApp) {
        this.contextApp = contextApp;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

}
