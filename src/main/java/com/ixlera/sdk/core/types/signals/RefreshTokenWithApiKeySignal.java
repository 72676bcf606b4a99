/*
 * Singleton signal that hands a new API key to registered receivers, later and on a handler's
 * thread rather than during the caller's call. dispatchNewApiKey posts a Runnable to a Handler,
 * and the loop inside it reads the receiver list only when it runs, so receivers added during the
 * wait are included.
 */
package com.ixlera.sdk.core.types.signals;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefreshTokenWithApiKeySignal implements BaseSignal {

    private static volatile RefreshTokenWithApiKeySignal instance;
    private static List<SignalReceivable> receivables;

    /**
     * Returns the live list, not a copy, typed as a raw List, so callers must cast it as the
     * Runnable below does.
     */
    public static List getReceivables() {
        return receivables;
    }

    /**
     * Public key under which the new API key is placed in each receiver's map.
     */
    public static String newApiKey = "NEW_API_KEY";

    public static RefreshTokenWithApiKeySignal getInstance() {
        if (instance == null) {
            synchronized (RefreshTokenWithApiKeySignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new RefreshTokenWithApiKeySignal();
                }
            }
        }
        return instance;
    }

    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    private RefreshTokenWithApiKeySignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void dispatchNewApiKey(final String apiKey) {
        // receivers are notified after a one-second delay
        Handler timeHandler = new Handler();
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no receivers at run time the loop body never runs and the key is dropped.
                for (SignalReceivable receivable : (List<SignalReceivable>) getReceivables()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(RefreshTokenWithApiKeySignal.newApiKey, apiKey);
                    receivable.onSignal(getInstance(), params);
                }
            }
        }, 1000L);
    }
}
