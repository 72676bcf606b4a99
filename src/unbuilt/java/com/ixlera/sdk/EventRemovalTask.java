/*
 * SdkTask whose run clears stored events through TrackerEventStore's shared instance, which is
 * fetched when the task is constructed.
 */
package com.ixlera.sdk;

public class EventRemovalTask extends SdkTask {
    private int mode;
    final EventStore eventRepository;

    public EventRemovalTask(int mode) {
        this.mode = mode;
        this.eventRepository = TrackerEventStore.getInstance();
    }

    @Override
    public void run() {
        eventRepository.removeEvents();
    }
}
