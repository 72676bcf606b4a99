/*
 * Holds one observable, writable boolean flag whose starting value is true.
 */
package app.cms3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionStore {

    public final MutableStateFlow<Boolean> state = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
