package analytics.properties;

import flowstate.ListMapper;
import flowstate.MutableState;

public final class StateHolder {
    /**
     * Starts as null, so collectors see null until a value is set.
     */
    public final MutableState stateFlow = ListMapper.create(null);
}
