package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Receives session events together with the Marker2 that raised them.
 */
public interface ClientSessionListener {

    void onSessionEvent(Marker2 source, HashMap<String, Object> data);
}
