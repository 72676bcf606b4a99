/*
 * Submits a WorkRequestCallback built for the shared BackgroundWorkManager to that manager's
 * taskExecutor each time run is called.
 */
package com.ixlera.sdk.core.types.model.migration;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.WorkRequestCallback;
import com.ixlera.sdk.BackgroundWorkManager;

public class WorkManagerSuccessMigration extends BaseMigration {

    private int version;

    public WorkManagerSuccessMigration(int versionBefore) {
        version = versionBefore;
    }

    @Override
    public void run() {
        // The manager is fetched with the application context, and the same instance is given to
        // the callback and supplies the executor.
        final BackgroundWorkManager instance = BackgroundWorkManager.getInstance(Ixlera.getApplicationContext());
        WorkRequestCallback workRequestCallback = new WorkRequestCallback(instance);
        instance.taskExecutor.execute(workRequestCallback);
    }

}
