package pl.jaltavik.data.proto

public class StrictPhoneValidationFlowCollector(
    public val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean?>,
) : kotlinx.coroutines.flow.FlowCollector<pl.jaltavik.data.Settings> {
    /**
     * Reads the wrapper on each snapshot; a cleared field gives the default wrapper instead of
     * failing.
     */
    override suspend fun emit(`value`: pl.jaltavik.data.Settings) {
        // A flag never stored (or stored as null) is emitted as null instead of the stored flag
        downstream.emit(
            if(value.isStrictPhoneValidationEnabled.valueTypeCase != pl.jaltavik.data.NullableBool.ValueTypeCase.VALUE) null else value.isStrictPhoneValidationEnabled.value
        )
    }
}
