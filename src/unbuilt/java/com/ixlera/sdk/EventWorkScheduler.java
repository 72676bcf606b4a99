/*
 * Queues WorkManager jobs for the SDK: a periodic FirebaseTokenRefresherWorker job, and one-time
 * EventWorker jobs labelled with a flush or add_event action. The WorkManager comes from Ixlera's
 * application context at construction, so the SDK must be initialised before a scheduler is
 * created. Both one-time jobs share the unique chain named enqueueEvents, so they run one after
 * another in the order they were scheduled.
 */
package com.ixlera.sdk;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.worker.EventWorker;
import com.ixlera.sdk.event.worker.FirebaseTokenRefresherWorker;

import java.util.concurrent.TimeUnit;

public class EventWorkScheduler {
    private final WorkManager workManager;

    public EventWorkScheduler() {
        workManager = WorkManager.getInstance(Ixlera.getApplicationContext());
    }

    private Data buildInputData(Event event, String type) {
        Data.Builder builder = new Data.Builder();
        // The action key is always set. The event's JSON and class name are added only when an
        // event is given, and both callers here pass null.
        builder.putString("EVENT_WORKER_ACTION", type);
        if (event != null) {
            builder.putString("EVENT_KEY", serializeEvent(event));
            builder.putString("EVENT_KEY_CLASS", event.getClass().getCanonicalName());
        }
        return builder.build();
    }

    public void schedulePeriodicTokenRefresh() {
        @Nullable Constraints periodicConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(true)
                .setTriggerContentMaxDelay(5, TimeUnit.DAYS)
                .build();

        // Repeats every 20 days and, with the constraints above, runs only while the device is
        // connected and charging.
        final PeriodicWorkRequest.Builder builder =
                new PeriodicWorkRequest.Builder(FirebaseTokenRefresherWorker.class, 20, TimeUnit.DAYS)
                        .addTag("IXLERA_PERIODIC_JOB_TAG");

        if (periodicConstraints != null) {
            builder.setConstraints(periodicConstraints);
        }

        @SuppressLint("RestrictedApi") final PeriodicWorkRequest periodicWorkRequest = builder.build();

        // UPDATE keeps a single job under this unique name: scheduling again updates the existing
        // periodic work instead of adding a second one.
        workManager.enqueueUniquePeriodicWork("IXLERA_PERIODIC_JOB_ID",
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest);
    }

    public static String serializeEvent(Event event) {
        // Uses the Gson held by SdkConfiguration2, so that object's settings decide the JSON
        // shape.
        return SdkConfiguration2.getInstance().getGson().toJson(event);

    }

    public void scheduleFlush() {

        Constraints defaultConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();

        final OneTimeWorkRequest.Builder builder1 =
                new OneTimeWorkRequest.Builder(EventWorker.class);

        builder1.setConstraints(defaultConstraints);
        final OneTimeWorkRequest workRequest1 = builder1
                .setInputData(buildInputData(null, "flush")).build();

        // APPEND queues this request after any unfinished work in the chain. Per WorkManager, if
        // an earlier item in the chain fails or is cancelled, appended work is too.
        workManager.enqueueUniqueWork("enqueueEvents", ExistingWorkPolicy.APPEND, workRequest1);
    }

    public void scheduleAddEvent() {
        Constraints defaultConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();

        final OneTimeWorkRequest.Builder builder1 =
                new OneTimeWorkRequest.Builder(EventWorker.class);

        builder1.setConstraints(defaultConstraints);
        final OneTimeWorkRequest workRequest1 = builder1
                .setInputData(buildInputData(null, "add_event")).build();

        // Uses the same chain as scheduleFlush, so flush and add_event requests keep their
        // relative order.
        workManager.enqueueUniqueWork("enqueueEvents", ExistingWorkPolicy.APPEND, workRequest1);
    }
}
