/*
 * Background job that uploads stored tracking events in batches. doWork picks a mode from the
 * input data. sendEvents then reads up to maxBatchSize stored events and sends them through the
 * batch API, removing rows only once the server accepts or rejects them. It repeats until the
 * queue is empty or a failure ends the run.
 */
package com.ixlera.sdk.event.worker;


import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


import com.ixlera.sdk.EventBatchApi;
import com.ixlera.sdk.EventStore;
import com.ixlera.sdk.EventsBatchClient;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.ServerTimeSync;
import com.ixlera.sdk.StateListenerHub;
import com.ixlera.sdk.TrackerEventStore;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.ApiErrorBody;
import com.ixlera.sdk.error.ApiErrorCause;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class EventWorker extends Worker {

    /**
     * Set once in the constructor; when it is false, the service fields stay null and doWork does
     * nothing.
     */
    private final boolean initialized;

    private EventBatchApi eventApi;
    private EventStore eventStorage;
    private ServerTimeSync timeSync;

    public EventWorker(Context context, WorkerParameters params) {
        super(context, params);
        initialized = isContextAvailable();
        if (initialized) {
            eventApi = EventsBatchClient.getInstance();
            eventStorage = TrackerEventStore.getInstance();
            timeSync = ServerTimeSync.getInstance();
        }
    }

    private boolean isContextAvailable() {
        try {
            return Ixlera.getApplicationContext() != null;
        } catch (NullPointerException exc) {
            return false;
        }
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        if (initialized) {
            // "add_event" sends only once the queue reaches minBatchSize, while "flush" sends
            // regardless; any other or missing value sends nothing.
            String workId = getInputData().getString("EVENT_WORKER_ACTION");
            if ("add_event".equals(workId)) {
                sendEvents(false);
            } else if ("flush".equals(workId)) {
                sendEvents(true);
            }
        }
        // Success is reported even when sending failed or was skipped, so WorkManager won't retry
        // this run; unsent events stay stored.
        return ListenableWorker.Result.success();
    }

    private void sendEvents(boolean sendAllEvents) {
        long eventQueueSize = eventStorage.getEventCount();
        SdkLogger.debug("Events queue size: " + eventQueueSize);
        // When backend time is required but not yet synced, a sync is started and the run ends,
        // leaving all events queued.
        if (!timeSync.isSynced() && Ixlera.settings.tracker.isBackendTimeSyncRequired) {
            timeSync.sync();
            return;
        }

        // For example, with minBatchSize 10 and 4 stored events, add_event sends nothing while
        // flush sends all 4.
        if (sendAllEvents || eventQueueSize >= Ixlera.settings.tracker.minBatchSize) {
            SdkLogger.debug("Sending events started");
            // The count is re-read after each batch, so the loop runs until the store is empty or
            // a failure returns early.
            while (eventQueueSize > 0) {
                List<DbEvent> dbEventList = eventStorage.getEvents(Ixlera.settings.tracker.maxBatchSize);
                List<Event> events = new ArrayList<>(dbEventList.size());
                DbEvent singleDbEvent = null;
                for (DbEvent dbEvent : dbEventList) {
                    Event event = dbEvent.getEvent();
                    Date eventTime = event.getEventTime();
                    // Event times are shifted to server time in memory only; nothing here writes
                    // them back to storage.
                    event.setEventTime(timeSync.toServerTime(eventTime));
                    // Scanning stops at an applicationStarted event, which is then sent alone. For
                    // a fetched batch [A, B, start, C], only start is sent and removed, and A, B
                    // and C are fetched again on the next pass.
                    if (event.getAction() != null && event.getAction().equals("client.applicationStarted")) {
                        singleDbEvent = dbEvent;
                        break;
                    }
                    events.add(event);
                }
                boolean sendSingleEvent = (singleDbEvent != null);
                Response<ResponseBody> response;
                try {
                    response = sendBatch(sendSingleEvent, singleDbEvent, events);
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLog.logError(this, "Failed to send events: " + e.getMessage());
                    SdkLogger.error("Sending events failed due to connection error");

                    return;
                }
                if (response.isSuccessful()) {
                    onSendSucceeded(sendSingleEvent, singleDbEvent, dbEventList);
                } else {
                    // The list passed to handleSendFailure matches what was sent, so list[n]
                    // indexes in the server error point into it.
                    boolean shouldContinue = handleSendFailure(response, sendSingleEvent ? Collections.singletonList(singleDbEvent) : dbEventList);
                    if (!shouldContinue) {
                        return;
                    }
                }
                eventQueueSize = eventStorage.getEventCount();
            }
            SdkLogger.debug("Sending events finished");
        }
    }

    /**
     * blockingFirst waits for the response on the worker thread and rethrows a stream error, which
     * sendEvents catches.
     */
    private Response<ResponseBody> sendBatch(boolean sendSingleEvent, DbEvent singleDbEvent, List<Event> events) {
        if (sendSingleEvent) {
            return eventApi.sendEventBatch(Collections.singletonList(singleDbEvent.getEvent())).blockingFirst();
        } else {
            return eventApi.sendEventBatch(events).blockingFirst();
        }
    }

    private void onSendSucceeded(boolean sendSingleEvent, DbEvent singleDbEvent, List<DbEvent> dbEvents) {
        if (sendSingleEvent) {
            eventStorage.removeEvent(singleDbEvent);
            StateListenerHub.getInstance().notifyListeners();
        } else {
            eventStorage.removeEvents(dbEvents);
        }
        SdkLogger.debug("Sending events succeed");
    }

    /**
     * Returns true to let sendEvents fetch the next batch, and false to end the run. Unauthorized
     * and other error categories keep all events stored.
     */
    private boolean handleSendFailure(final Response<ResponseBody> response, final List<DbEvent> eventsBatch) {
        SdkLog.logError(this, "Failed to send events. Server error: " + response.code());
        ApiError error = new ApiError(response);
        switch (error.getHttpErrorCategory()) {
            case UNAUTHORIZED:
                SdkLogger.error("Sending events failed due to invalid Api Key");
                return false;
            case BAD_REQUEST:
                final ApiErrorBody body = error.getErrorBody();
                try {
                    List<ApiErrorCause> cause = body.getErrorCauses();
                    // An empty cause list drops the whole batch and the method then returns true;
                    // a null body throws here and ends the run through the catch.
                    if (cause.isEmpty()) {
                        eventStorage.removeEvents(eventsBatch);
                    }
                    for (ApiErrorCause errorCause : cause) {
                        String field = errorCause.getField();
                        if (field != null) {
                            Pattern pattern = Pattern.compile("\\blist\\b\\[\\d+]");
                            Matcher matcher = pattern.matcher(field);
                            if (matcher.find()) {
                                // Example: the field "list[3].sku" matches "list[3]", and the
                                // substring from index 5 up to the last character gives "3", so
                                // the fourth event is logged and removed. An index outside the
                                // batch throws and lands in the catch.
                                int eventIndex = Integer.parseInt(matcher.group().substring("list".length() + 1, matcher.group().length() - 1));
                                SdkLogger.error("Sending event:\n" + eventsBatch.get(eventIndex).getEvent() + "\nfailed with message: " + errorCause.getMessage());
                                eventStorage.removeEvent(eventsBatch.get(eventIndex));
                                continue;
                            }
                        }
                        // A cause without a list index ends the run; events removed for earlier
                        // causes stay removed, and the rest stay stored.
                        return false;
                    }
                } catch (Exception e) {
                    SdkLog.logInfo(this, e.toString());
                    if (body != null) {
                        SdkLogger.error(body.toString());
                    }
                    return false;
                }
                // Reached once every cause has removed its event; the remaining events of the
                // batch are resent on the next pass.
                SdkLogger.error("Sending events failed");
                return true;
            default:
                return false;
        }
    }


}
