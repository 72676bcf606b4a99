/*
 * Task that, when run, asks WorkManager for the application context to prune its records of
 * finished work.
 */
package com.ixlera.sdk;

import androidx.work.WorkManager;

import com.ixlera.sdk.core.Ixlera;

public class WorkPruner extends SdkTask {

    private int workType;

    public WorkPruner(int workType) {
        this.workType = workType;
    }

    @Override
    public void run() {
        WorkManager.getInstance(Ixlera.getApplicationContext()).pruneWork();
    }


}
