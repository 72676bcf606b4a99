/*
 * Adapts a Settings flow into nullable Boolean flags via StrictPhoneValidationFlowCollector, where
 * null means no flag is stored.
 */
package pl.jaltavik.data.proto

public class StrictPhoneValidationFlow(
    public val upstream: kotlinx.coroutines.flow.Flow<pl.jaltavik.data.Settings>,
) : kotlinx.coroutines.flow.Flow<kotlin.Boolean?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean?>): Unit {
        upstream.collect(StrictPhoneValidationFlowCollector(collector))
    }
}
