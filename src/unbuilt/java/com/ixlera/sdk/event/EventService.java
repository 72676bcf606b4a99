/*
 * Runs queued background work that records analytics events and sends them to the backend in
 * batches. Static addEvent and requestFlush wrap an event or a flush request in an Intent carrying
 * an action string and enqueue it under job id 420, and onHandleWork dispatches on that action.
 * Adding an event stores it in eventQueue and tries a send only when the add succeeds, and that
 * send still waits for the configured minimum batch size. A flush forces a send of whatever is
 * pending. Sending waits for clock sync when settings require it, and events are removed after the
 * server accepts them or a bad-request response rejects them.
 */
package com.ixlera.sdk.event;

import android.content.Context;
import android.content.Intent;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.managers.time.TimeSyncManager;
import com.ixlera.sdk.core.managers.session.SessionManager;
import com.ixlera.sdk.core.utils.ComponentLogger;
import com.ixlera.sdk.core.utils.SdkLogger;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.ApiErrorBody;
import com.ixlera.sdk.error.ApiErrorCause;
import com.ixlera.sdk.event.net.api.EventApiClient;
import com.ixlera.sdk.event.net.api.EventApiClientProvider;
import com.ixlera.sdk.event.queue.EventQueue;
import com.ixlera.sdk.event.queue.storage.EventQueueProvider;
import com.ixlera.sdk.event.queue.storage.QueuedEvent;

import cy.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rk.g0;

import s2.i_2;
import s2.w_2;

public class EventService extends w_2 {
    /**
     * Computed once, when the service object is built; if the SDK has no application context,
     * apiClient, eventQueue and timeSyncManager stay null and onHandleWork ignores every intent.
     */
    private boolean enabled = isSdkInitialized();
    private EventApiClient apiClient;
    private EventQueue eventQueue;
    private TimeSyncManager timeSyncManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (enabled) {
            apiClient = EventApiClientProvider.getInstance();
            eventQueue = EventQueueProvider.getInstance();
            timeSyncManager = TimeSyncManager.getInstance();
        }

        ComponentLogger.log(this, "### onCreate ### " + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ComponentLogger.log(this, "### onDestroy ### " + this);
    }

    @Override
    public void onHandleWork(final Intent intent) {
        if (enabled) {
            String action = intent.getAction();
            if ("add_event".equals(action)) {
                Event event = null;
                // A failed read or cast of the extra clears the whole pending queue, not just this
                // event; event then stays null and nothing is queued.
                try {
                    event = (Event) intent.getSerializableExtra("event");
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLogger.info("Removing events...");
                    eventQueue.clear();
                }

                if (event != null) {
                    queueEvent(event);
                }
            } else if ("flush".equals(action)) {
                sendPendingEvents(true);
            }
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        return super.onStopCurrentWork();
    }

    public static void addEvent(final Context context, final Event event) {
        Intent intent = new Intent();
        intent.setAction("add_event");
        intent.putExtra("event", event);

        enqueueIntent(context, intent);
    }

    public static void requestFlush(final Context context) {
        Intent intent = new Intent();
        intent.setAction("flush");

        enqueueIntent(context, intent);
    }

    /**
     * A NullPointerException from Ixlera.getApplicationContext() is treated the same as a null
     * context: the SDK counts as not initialized.
     */
    private boolean isSdkInitialized() {
        boolean isInitialized = false;
        try {
            if (Ixlera.getApplicationContext() != null) {
                isInitialized = true;
            }
        } catch (NullPointerException e) {
            // isInitialized is set to false by default
        }
        return isInitialized;
    }

    private static void enqueueIntent(final Context context, final Intent intent) {
        // Both public entry points enqueue under the same job id, 420.
        i_2.enqueueWork(context, EventService.class,
                420, intent);
    }

    private void queueEvent(Event event) {
        ComponentLogger.log(this, "Event count = " + eventQueue.size());
        if (eventQueue.add(event)) {
            sendPendingEvents(false);
        }
    }

    private void sendPendingEvents(boolean enforce) {
        long size = eventQueue.size();
        SdkLogger.info("Events queue size: " + size);

        // When backend time sync is required and the clock is not yet synced, nothing is sent,
        // even on a forced flush; a sync is requested instead.
        if (!timeSyncManager.isSynced() && Ixlera.settings.tracker.isBackendTimeSyncRequired) {
            timeSyncManager.requestTimeSync();
            return;
        }

        // Example: with minBatchSize 10 and 7 queued events, an added event returns here, while a
        // flush goes on to send all 7.
        if (!enforce && size < Ixlera.settings.tracker.minBatchSize) {
            return;
        }

        SdkLogger.info("Sending events started");
        // size is re-read after each handled batch, so the loop ends once sent events have been
        // removed; a connection failure or an unrecoverable server error returns early and leaves
        // the remaining events queued.
        while (size > 0) {
            List<QueuedEvent> events = eventQueue.take(Ixlera.settings.tracker.maxBatchSize);
            List<Event> eventsToSend = new ArrayList<>(events.size());
            QueuedEvent eventToSend = null;

            // Scanning stops at the first application-started event, which is then sent and
            // removed on its own, while events after it in the batch are left unstamped.
            for (QueuedEvent queuedEvent : events) {
                Event event = queuedEvent.getEvent();
                Date eventTime = event.getEventTime();
                event.setSyncedTime(timeSyncManager.toSyncedTime(eventTime)); // Convert event time using the synced clock

                // An application-started event is sent on its own
                if (event.getType().equals("application-started")) {
                    eventToSend = queuedEvent;
                    break;
                }

                eventsToSend.add(event);
            }

            y_2<g0> response;

            boolean singleEvent = eventToSend != null;
            try {
                response = sendBatch(singleEvent, eventToSend, eventsToSend);
            } catch (Exception e) {
                e.printStackTrace();
                ComponentLogger.logError(this, "Failed to send events: " + e.getMessage());
                SdkLogger.error("Sending events failed due to connection error");
                return;
            }

            // Success removes what was actually sent, and a single application-started send also
            // refreshes the session.
            if (response.a()) {
                handleSendSuccess(singleEvent, eventToSend, events);
            } else {
                // When one event was sent alone, error handling sees a one-element list, so
                // server-reported list indices are resolved against what was sent.
                boolean success = handleSendError(response, singleEvent ? Collections.singletonList(eventToSend) : events);
                if (!success) {
                    return;
                }
            }

            size = eventQueue.size();
        }
        SdkLogger.info("Sending events finished");
    }

    private y_2<g0> sendBatch(boolean single, QueuedEvent eventToSend, List<Event> eventsToSend) {
        // Any exception from building or running either call is caught by sendPendingEvents and
        // ends the run.
        return single ? apiClient.sendEvent(eventToSend.getEvent()).b() : apiClient.sendEvents(eventsToSend).b();
    }

    /**
     * Returns true for a bad request whose causes were all matched to events, or that named no
     * cause. Returning false makes sendPendingEvents stop, leaving whatever is still queued for a
     * later run.
     */
    private boolean handleSendError(y_2<g0> response, List<QueuedEvent> flushedEvents) {
        ComponentLogger.logError(this, "Failed to send events. Server error: " + response.a.f);

        ApiError apiError = new ApiError(response);

        // Categories other than UNAUTHORIZED and BAD_REQUEST reach the final return false.
        switch (apiError.getHttpErrorCategory()) {
            case UNAUTHORIZED:
                SdkLogger.error("Sending events failed due to invalid Api Key");
                return false;
            case BAD_REQUEST:
                ApiErrorBody errorBody = apiError.getErrorBody();
                try {
                    List<ApiErrorCause> causes = errorBody.getErrorCauses();
                    if (causes.isEmpty()) {
                        // A bad request that names no cause drops the events that were sent, so the
                        // send loop does not retry them forever.
                        eventQueue.remove(flushedEvents);
                    }

                    for (ApiErrorCause cause : causes) {
                        String field = cause.getField();
                        if (field == null) {
                            return false;
                        }

                        // Example: a field of list[3].type matches list[3]; taking the text from
                        // index 5 to one before the end gives 3, so flushedEvents.get(3) is logged
                        // and removed.
                        String pattern = "\\blist\\b\\[\\d+]";
                        Pattern p = Pattern.compile(pattern);
                        Matcher m = p.matcher(field);
                        if (m.find()) {
                            int index = Integer.parseInt(m.group().substring("list[".length(), m.group().length() - 1));
                            QueuedEvent errorEvent = flushedEvents.get(index);
                            SdkLogger.error("Sending event:\n" + errorEvent.getEvent() + "\nfailed with message: " + cause.getMessage());
                            eventQueue.remove(errorEvent);
                        } else {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, such as a null errorBody or an index outside
                    // flushedEvents, ends the run, with the body logged when present.
                    ComponentLogger.log(this, e.toString());
                    if (errorBody != null) {
                        SdkLogger.error(errorBody.toString());
                    }
                    return false;
                }

                SdkLogger.error("Sending events failed");
                return true;
        }
        return false;
    }

    /**
     * A single send removes only the application-started event; a batch send removes every event
     * taken for that batch.
     */
    private void handleSendSuccess(boolean single, QueuedEvent eventToSend, List<QueuedEvent> events) {
        if (single) {
            eventQueue.remove(eventToSend);
            SessionManager.getInstance().refreshSession();
        } else {
            eventQueue.remove(events);
        }
        SdkLogger.info("Sending events succeed");
    }
}
