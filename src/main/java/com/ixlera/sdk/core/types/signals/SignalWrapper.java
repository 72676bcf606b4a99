/*
 * Pairs a signal with its parameter map so both can be stored or passed as one value; no method
 * here changes either after construction.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.HashMap;

public class SignalWrapper {

    private BaseSignal signal;
    private HashMap<String, Object> params;

    public SignalWrapper(BaseSignal signal, HashMap<String, Object> params) {
        this.signal = signal;
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public BaseSignal getSignal() {
        return signal;
    }
}
