/*
 * Adapts a Settings flow into a flow of department codes, forwarding each snapshot's code through
 * ShoppingDepartmentFlowCollector.
 */
package pl.jaltavik.data.proto

public class ShoppingDepartmentFlow(
    public val upstream: kotlinx.coroutines.flow.Flow<pl.jaltavik.data.Settings>,
) : kotlinx.coroutines.flow.Flow<kotlin.String> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.String>): Unit {
        upstream.collect(ShoppingDepartmentFlowCollector(collector))
    }
}
