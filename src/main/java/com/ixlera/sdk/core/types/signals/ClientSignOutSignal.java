/*
 * Singleton sign-out signal whose dispatch passes the session end reason to every registered
 * receiver. Receivers read the reason from the parameter map under reasonKey, so sender and
 * receivers must use that same key.
 */
package com.ixlera.sdk.core.types.signals;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * A signal fired when a client stops session.
 * </p>
 */
public class ClientSignOutSignal implements BaseSignal {

    private static volatile ClientSignOutSignal instance;
    private static List<SignalReceivable> receivables;

    /**
     * Public and not final, so code that reassigns it changes the key later dispatches write and
     * receivers must read.
     */
    public static String reasonKey = "REASON";

    public static ClientSignOutSignal getInstance() {
        if (instance == null) {
            synchronized (ClientSignOutSignal.class) {
                if (instance == null) {
                    receivables = new ArrayList<>();
                    instance = new ClientSignOutSignal();
                }
            }
        }
        return instance;
    }

    public void addReceivable(SignalReceivable receivable) {
        if (!receivables.contains(receivable))
            receivables.add(receivable);
    }

    private ClientSignOutSignal() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * The reason is stored as given, so a null reason reaches receivers as a null value under
     * reasonKey.
     */
    public void dispatch(ClientSessionEndReason reason) {
        for (SignalReceivable receiver : receivables) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(reasonKey, reason);
            receiver.onSignal(this, params);
        }
    }
}
