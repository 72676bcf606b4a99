package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Receives session events together with the SessionEventSource that raised them.
 */
public interface ClientSessionListener {

    void onSessionEvent(SessionEventSource source, HashMap<String, Object> data);
}
