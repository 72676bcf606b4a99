/*
 * Invisible step activity that receives a notification body tap, routes its Intent to
 * NotificationClickHandler and finishes at once. With the SDK initialized it calls handlePushClick
 * when an injector listener is available and handleActionClick otherwise; without initialization
 * it persists the event. onNewIntent calls setIntent before dispatching, so a later tap is read
 * instead of the one that created the activity.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixlera.sdk.NotificationClickHandler;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

public class NotificationOpenedReceiver extends FragmentActivity {

    private void handleOpened(Context context) {
        try {
            dispatchOpened(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finish runs after a caught exception as well, so a failed dispatch still closes the
        // activity.
        finish();
    }

    private boolean isSdkInitialized() {
        boolean result = false;
        try {
            if (Ixlera.getApplicationContext() != null) {
                result = true;
            }
        } catch (NullPointerException e) {
        }
        return result;
    }


    private void dispatchOpened(Context context) {
        if (isSdkInitialized()) {
            // dispatch action normally
            if (InjectorActionHandler.isInjectorListenerAvailable()) {
                NotificationClickHandler.handlePushClick(getIntent(), context);
            } else {
                NotificationClickHandler.handleActionClick(getIntent(), context);
            }
        } else {
            // SDK not initialized
            NotificationClickHandler.persistPushEvent(getIntent(), context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOpened(this.getApplicationContext());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleOpened(this.getApplicationContext());
    }

}
