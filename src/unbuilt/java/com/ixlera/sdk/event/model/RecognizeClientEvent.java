/*
 * A custom event with action client.createOrUpdate and label client, carrying the given client
 * map.
 */
package com.ixlera.sdk.event.model;

import com.ixlera.sdk.event.Event;

import java.util.HashMap;

public class RecognizeClientEvent extends Event {
    public RecognizeClientEvent(HashMap<String, Object> client) {
        super("custom", "client.createOrUpdate", "client", client);
    }
}
