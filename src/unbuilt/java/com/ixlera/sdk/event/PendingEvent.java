/*
 * Pairs an event with the delegate meant to send it, so that dispatch can later pass both, with a
 * callback, to TrackerDelegate.dispatchEvent.
 */
package com.ixlera.sdk.event;

import callbacks.EventCallback;

public final class PendingEvent {
    public final TrackerDelegate sender;
    public final Event event;

    public PendingEvent(TrackerDelegate sender, Event event) {
        this.sender = sender;
        this.event = event;
    }

    public final void dispatch(EventCallback eventCallback) {
        TrackerDelegate.dispatchEvent(sender, event, eventCallback);
    }
}
