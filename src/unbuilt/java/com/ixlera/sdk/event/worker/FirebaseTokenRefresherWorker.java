/*
 * Background job that tells token-refresh listeners to run, but only when the SDK's application
 * context can be obtained. It reports success in every case, so WorkManager does not retry it.
 */
package com.ixlera.sdk.event.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixlera.sdk.TokenRefreshNotifier;
import com.ixlera.sdk.core.Ixlera;

public class FirebaseTokenRefresherWorker extends Worker {

    public FirebaseTokenRefresherWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * A NullPointerException from the lookup counts as no context.
     */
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
        if (isContextAvailable()) {
            TokenRefreshNotifier.getInstance().notifyListeners();
        }
        return ListenableWorker.Result.success();
    }
}
