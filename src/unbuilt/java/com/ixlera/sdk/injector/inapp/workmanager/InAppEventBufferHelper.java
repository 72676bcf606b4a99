package com.ixlera.sdk.injector.inapp.workmanager;

import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.ixlera.sdk.SdkConfiguration2;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Buffers events through WorkManager and releases them to campaign matching later.
 */
public class InAppEventBufferHelper {

    private final WorkManager workManager;

    public InAppEventBufferHelper() {
        this.workManager = WorkManager.getInstance(Ixlera.getApplicationContext());
    }

    /**
     * Create input data that can be used by worker.
     *
     * @param event {@link Event} to be cached.
     * @return {@link Data} for a worker.
     */
    private Data createInputDataForEventCache(Event event) {
        Data.Builder builder = new Data.Builder();
        // A null event gives empty input data. The worker then reads null keys, Class.forName
        // fails, and the work ends as failure.
        if (event != null) {
            builder.putString("event_key", serializeToJson(event))
                    .putString("event_class_key", event.getClass().getCanonicalName());
        }
        return builder.build();
    }

    /**
     * Save {@link Event} in local database.
     *
     * @param event {@link Event} which will be cached.
     */
    public void saveEventForInAppBuffer(Event event) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InAppEventsCacheWorker.class)
                .setInputData(createInputDataForEventCache(event))
                .addTag("addEventTag")
                .build();

        // APPEND chains each save after earlier ones under one unique name, so events are stored
        // one at a time, in order.
        workManager.enqueueUniqueWork("enqueueInAppEventsBuffer", ExistingWorkPolicy.APPEND, request);
    }

    public static Event deserializeFromJson(String json, Class clazz) {
        Gson gson = SdkConfiguration2.getInstance().getGson();
        // The class is read from the work input, so the JSON is rebuilt as the concrete Event
        // subclass rather than the base type.
        return (Event) gson.fromJson(json, (Type) clazz);
    }

    public static String serializeToJson(Event event) {
        Gson gson = SdkConfiguration2.getInstance().getGson();
        return gson.toJson(event);
    }

    /**
     * Listen to saving event worker and get notified when work is finished.
     *
     * @param listener {@link IInAppEventBufferListener} that will be notified when saving event
     *                 worker is finished.
     */
    public void setSavingEventCallback(IInAppEventBufferListener listener) {
        // observeForever must be called on the main thread, so registration is posted there. Each
        // call adds another observer that is never removed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                workManager.getWorkInfosByTagLiveData("addEventTag")
                        .observeForever(workInfos -> notifyIfAllSucceeded(listener, workInfos));
            }
        });
    }

    private static WorkManager getWorkManager(InAppEventBufferHelper inAppEventBufferHelper) {
        return inAppEventBufferHelper.workManager;
    }

    /**
     * Check if all {@link WorkInfo} of a provided list have finished successfully, and if yes call
     * callback method once on event listener. An empty list does not trigger the callback.
     */
    private static void notifyIfAllSucceeded(IInAppEventBufferListener listener, List<WorkInfo> workInfoList) {
        boolean hasWorkInfo = false;
        for (WorkInfo workInfo : workInfoList) {
            // Any pending, running or failed save cancels the notification. It fires again on a
            // later update once every tagged work has succeeded.
            if (workInfo.getState() == null || workInfo.getState() != WorkInfo.State.SUCCEEDED) {
                return;
            }
            hasWorkInfo = true;
        }
        if (hasWorkInfo) {
            listener.onEventAddedWorkFinished();
        }
    }

    public void triggerCachedEvents() {
        OneTimeWorkRequest eventsCacheReleaseWorkRequest = new OneTimeWorkRequest.Builder(InAppEventsCacheReleaseWorker.class).build();

        // REPLACE cancels a release still queued or running under this name, so only the newest
        // release runs.
        getWorkManager(this)
                .beginUniqueWork("TRIGGER_CACHED_EVENTS_NAME",
                        ExistingWorkPolicy.REPLACE, eventsCacheReleaseWorkRequest)
                .enqueue();
    }
}
