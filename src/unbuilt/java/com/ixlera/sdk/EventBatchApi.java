package com.ixlera.sdk;

import an0.z0_2;

import cl0.r0_2;

import com.ixlera.sdk.event.Event;

import java.util.List;

import te0.g_2;

/**
 * Sends queued events in a single request; the raw response wrapper is returned so callers can
 * inspect the status.
 */
public interface EventBatchApi {

    g_2<z0_2<r0_2>> sendEventBatch(List<Event> request);
}
