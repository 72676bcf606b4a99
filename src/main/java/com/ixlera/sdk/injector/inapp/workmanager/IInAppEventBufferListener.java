package com.ixlera.sdk.injector.inapp.workmanager;

public interface IInAppEventBufferListener {

    /**
     * Called when the work of adding events to the local database is finished.
     */
    void onEventAddedWorkFinished();
}
