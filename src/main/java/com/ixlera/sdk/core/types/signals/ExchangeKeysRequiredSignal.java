/*
 * Singleton signal that asks registered receivers to exchange keys; dispatch calls each receiver
 * once with an empty map.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExchangeKeysRequiredSignal implements BaseSignal {

    private static volatile ExchangeKeysRequiredSignal instance;
    private static List<SignalReceivable> receivables;

    public static ExchangeKeysRequiredSignal getInstance() {
        if (instance == null) {
            synchronized (ExchangeKeysRequiredSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new ExchangeKeysRequiredSignal();
                }
            }
        }
        return instance;
    }

    /**
     * Registration keeps one entry per receiver as judged by equals.
     */
    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    private ExchangeKeysRequiredSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public void dispatch() {
        for (SignalReceivable receivable : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            // getInstance returns the same object as this here, since this method runs only on the
            // singleton.
            receivable.onSignal(getInstance(), params);
        }
    }
}
