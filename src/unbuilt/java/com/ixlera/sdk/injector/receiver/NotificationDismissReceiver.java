/*
 * Reports a dismissed notification. When the broadcast carries a campaign, it sends a push.dismiss
 * tracker event built from the campaign's params. If push data is present, it also tells
 * PushEventNotifier through notifyPushClicked under the push.dismiss name. Nothing is reported
 * without a campaign, and any exception is printed and dropped.
 */
package com.ixlera.sdk.injector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlera.sdk.PushEventNotifier;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

public class NotificationDismissReceiver extends BroadcastReceiver {

    public NotificationDismissReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Campaign campaign = null;
            Bundle bundle = intent.getExtras();
            HashMap data = (HashMap) intent.getSerializableExtra("data");

            if (bundle != null) {
                campaign = (Campaign) bundle.getSerializable("campaign");
            }

            if (campaign != null) {
                Tracker.send(new CustomEvent("push.dismiss", campaign.getTitle(), campaign.buildParams()));
                if (data != null) {
                    PushEventNotifier.getInstance().notifyPushClicked("push.dismiss", campaign, data);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
