/*
 * An invisible step activity that receives an action button tap, hands its Intent to
 * NotificationClickHandler and finishes at once. onCreate and onNewIntent run the same dispatch,
 * so taps that reach an instance already running are handled too. Without an initialized SDK the
 * event is persisted rather than dispatched.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixlera.sdk.NotificationClickHandler;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

public class NotificationActionButtonClickReceiver extends FragmentActivity {

    private void handleActionButton(Context context) {
        try {
            dispatchActionButton(context);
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

    private void dispatchActionButton(Context context) {
        if (isSdkInitialized()) {
            // dispatch action normally
            if (InjectorActionHandler.isInjectorListenerAvailable()) {
                NotificationClickHandler.handleActionButtonAction(getIntent(), context);
            } else {
                NotificationClickHandler.handleActionButtonClick(getIntent(), context);
            }
        } else {
            // SDK not initialized
            NotificationClickHandler.persistActionButtonEvent(getIntent(), context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleActionButton(this.getApplicationContext());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because dispatch reads getIntent and would otherwise handle
        // the earlier tap.
        setIntent(intent);
        handleActionButton(this.getApplicationContext());
    }
}
