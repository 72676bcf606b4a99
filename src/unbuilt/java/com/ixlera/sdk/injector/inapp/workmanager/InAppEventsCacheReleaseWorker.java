/*
 * Replays buffered events in the background: it reads every stored event, hands each to the in-app
 * operations manager for campaign matching, then asks storage to remove that batch. Whether the
 * SDK is initialized is checked once, at construction; if not, doWork does nothing yet reports
 * success, so WorkManager does not retry it.
 */
package com.ixlera.sdk.injector.inapp.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.IInAppEventsBufferStorage;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.InAppEventsBufferStorage;

import java.util.List;

public class InAppEventsCacheReleaseWorker extends Worker {

    private IInAppEventsBufferStorage sqlLiteStorage;
    private IInAppOperationsManager inAppOperationsManager;
    /**
     * Fixed at construction; when false, both dependencies above stay null and doWork must not
     * reach them.
     */
    private boolean isIxleraInitialized;

    public InAppEventsCacheReleaseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // Check if Ixlera is initialized.
        isIxleraInitialized = isIxleraInitialized();
        if (isIxleraInitialized) {
            sqlLiteStorage = InAppEventsBufferStorage.getInstance();
            inAppOperationsManager = InAppOperationsManager.getInstance();
        }
    }

    /**
     * True only when the application context is available; a NullPointerException from the lookup
     * counts as not initialized.
     */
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
        try {
            if (!isIxleraInitialized) {
                SdkLog.logInfo(this, "Ixlera not initialized while adding events to inapp buffer.");
                return Result.success();
            }

            // The list read here is handed to removeEvents only after every entry has been
            // matched.
            List<DbEvent> eventCacheList = sqlLiteStorage.getEvents();
            for (DbEvent event : eventCacheList) {
                Event eventObj = event.getEvent();
                // Entries whose stored event comes back null are skipped for matching but remain
                // in the list passed for removal.
                if(eventObj != null) {
                    inAppOperationsManager.checkMatchingCampaigns(eventObj);
                }
            }
            sqlLiteStorage.removeEvents(eventCacheList);
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
        }
        return Result.success();
    }
}
