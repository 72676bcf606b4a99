package com.ixlera.sdk;

import an0.z0_2;

import cl0.r0_2;

import com.ixlera.sdk.event.Event;

import java.util.List;

/**
 * Sends event batches once a session is available; the singleton is created lazily without a lock.
 */
public class EventsBatchClient extends RefreshingApiHolder<EventsBatchApi> implements EventBatchApi {
    private static EventBatchApi instance;

    private EventsBatchClient() {
        super(SdkConfiguration2.getInstance(), null, EventsBatchApi.class);
    }

    public static EventBatchApi getInstance() {
        if (instance == null) {
            instance = new EventsBatchClient();
        }
        return instance;
    }

    @Override
    public te0.g_2<z0_2<r0_2>> sendEventBatch(final List<Event> events) {
        // Waits for the session source before sending; the session value is not used.
        return refresher.getSessionSource().d(
                new we0.c_2() {
                    public te0.h fetch(SessionStorage session) {
                        return api.sendEventsBatch(events);
                    }

                    @Override
                    public Object apply(Object o) {
                        return fetch((SessionStorage) o);
                    }
                });
    }
}
