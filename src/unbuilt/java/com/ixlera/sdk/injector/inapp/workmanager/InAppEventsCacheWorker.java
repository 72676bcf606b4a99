/*
 * Stores one event in the in-app buffer in the background: it reads the event JSON and class name
 * from its input data, rebuilds the event through InAppEventBufferHelper and adds it to storage as
 * a unique entry. Unlike the release worker, it reports failure when the SDK is not initialized or
 * any step throws.
 */
package com.ixlera.sdk.injector.inapp.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.IInAppEventsBufferStorage;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.InAppEventsBufferStorage;

public class InAppEventsCacheWorker extends Worker {

    private IInAppEventsBufferStorage sqlLiteStorage;
    private boolean isIxleraInitialized;

    public InAppEventsCacheWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Check if Ixlera is initialized.
        isIxleraInitialized = isIxleraInitialized();
        if (isIxleraInitialized) {
            sqlLiteStorage = InAppEventsBufferStorage.getInstance();
        }
    }

    /**
     * The count is logged before the add, so the logged number excludes this event.
     */
    private void handleAddEvent(Event event) {
        SdkLog.logInfo(this, "Event InAppBuffer count = " + sqlLiteStorage.getEventCount());

        sqlLiteStorage.addUniqueEvent(event);
    }

    private boolean isIxleraInitialized() {
        try {
            return Ixlera.getApplicationContext() != null;
        } catch (NullPointerException e) {
            // getApplicationContext() may throw when Ixlera is not initialized.
        }
        return false;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Get the worker input data.
        String eventData = getInputData().getString("event_key");
        // Both keys are written by InAppEventBufferHelper.createInputDataForEventCache; for a null
        // event neither is set and both reads return null.
        String eventClassKey = getInputData().getString("event_class_key");
        try {
            if (!isIxleraInitialized) {
                return Result.failure();
            }


            // Class.forName loads the class name recorded at enqueue time; a null or unknown name
            // throws and is caught below, ending in failure.
            Event event = InAppEventBufferHelper.deserializeFromJson(eventData, Class.forName(eventClassKey));
            if (event != null) {
                handleAddEvent(event);
            }
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
            return Result.failure();
        }
        return Result.success();
    }

}
