/*
 * Singleton signal that reports one changed setting to registered receivers. The setting name
 * itself is the map key, so a call with setting "theme" and value "dark" gives each receiver the
 * map theme to dark.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsChangedSignal implements BaseSignal {

    private static volatile SettingsChangedSignal instance;
    private static List<SignalReceivable> receivables;

    public static SettingsChangedSignal getInstance() {
        if (instance == null) {
            synchronized (SettingsChangedSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new SettingsChangedSignal();
                }
            }
        }
        return instance;
    }

    /**
     * Each receiver is kept at most once, compared with equals.
     */
    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    private SettingsChangedSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * A null value is stored as given, so receivers cannot tell a null value from a missing key by
     * get alone.
     */
    public void dispatchSetting(String setting, Object value) {
        for (SignalReceivable receivable : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(setting, value);
            receivable.onSignal(this, params);
        }
    }
}
