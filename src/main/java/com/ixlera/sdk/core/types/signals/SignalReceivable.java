/*
 * Callback that each signal calls from dispatch, passing itself and a parameter map.
 */
package com.ixlera.sdk.core.types.signals;

import java.util.HashMap;

public interface SignalReceivable {

    /**
     * signal is the dispatching singleton, so comparing it with a signal's getInstance shows which
     * event fired; params may be null.
     */
    void onSignal(BaseSignal signal, HashMap<String, Object> params);
}
