/*
 * Keeps one shared registry of receivers for the app-started signal and calls each of them when
 * dispatch runs. getInstance lazily creates both the singleton and its static receiver list, so
 * any instance already has a list to register into. The list is a CopyOnWriteArrayList, so
 * dispatch walks a snapshot, and a receiver added during a dispatch does not disturb the loop.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashMap;
import java.util.List;

public class AppStartedSentSignal implements BaseSignal {

    private static volatile AppStartedSentSignal instance;
    private static List<SignalReceivable> receivables;

    public synchronized void addReceivable(SignalReceivable receivable) {
        // contains compares with equals, so registering the same receiver twice still gives one
        // call per dispatch.
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    public void dispatch() {
        for (SignalReceivable receivable : receivables) {
            // Each receiver gets its own empty map, so entries one receiver puts in it are not
            // seen by the next.
            HashMap<String, Object> params = new HashMap<>();
            receivable.onSignal(this, params);
        }
    }

    private AppStartedSentSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }


    public static AppStartedSentSignal getInstance() {
        if (instance == null) {
            synchronized (AppStartedSentSignal.class) {
                if (instance == null) {
                    receivables = new CopyOnWriteArrayList<>();
                    instance = new AppStartedSentSignal();
                }
            }
        }
        return instance;
    }
}
