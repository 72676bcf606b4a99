package analytics.properties;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    /**
     * Starts as null, so collectors see null until a value is set.
     */
    public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(null);

    /** Back to null, as at the start (sign-out). */
    public void clearState() {
        stateFlow.setValue(null);
    }
}
