/*
 * Keeps one process-wide notifier and a static listener list, and tells each registered
 * ClientSessionListener about a new API key one second after notifyApiKeyChanged is called. The
 * list is created inside getInstance, so getInstance must run before addListener or notification.
 */
package com.ixlera.sdk;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApiKeyChangeNotifier implements SessionEventSource {
    private static volatile ApiKeyChangeNotifier instance = null;
    private static List<ClientSessionListener> listeners;
    public static String newApiKeyExtra = "NEW_API_KEY";

    public static List getListeners() {
        return listeners;
    }



    public static ApiKeyChangeNotifier getInstance() {
        if (instance == null) {
            synchronized (ApiKeyChangeNotifier.class) {
                if (instance == null) {
                    listeners = new ArrayList<>();
                    instance = new ApiKeyChangeNotifier();
                }
            }
        }
        return instance;
    }

    public void addListener(ClientSessionListener listener) {
        // contains compares with equals, so adding an equal listener twice still delivers only
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    public void notifyApiKeyChanged(final String apiKey) {
        // new Handler() binds to the calling thread's Looper, so the caller's thread needs one;
        // the list is read when the Runnable runs, so listeners added during the 1000 ms delay are
        // notified too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (ClientSessionListener listener : (List<ClientSessionListener>) ApiKeyChangeNotifier.getListeners()) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put(newApiKeyExtra, apiKey);
                    listener.onSessionEvent(ApiKeyChangeNotifier.getInstance(), extra);
                }
            }
        }, 1000);
    }

    private ApiKeyChangeNotifier() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

}
