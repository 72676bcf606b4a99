/*
 * On any broadcast it receives, it disables ServerTimeSync without checking the intent's action.
 */
package com.ixlera.sdk.core.types.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlera.sdk.ServerTimeSync;

/**
 * BroadcastReceiver sensitive to changes in the system time.
 */
public class TimeChangedReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked here.
        ServerTimeSync.setDisabled(true);
    }

}
