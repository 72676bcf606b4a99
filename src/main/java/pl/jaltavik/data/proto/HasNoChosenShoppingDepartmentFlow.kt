/*
 * Adapts a Settings flow into a Boolean flow by collecting upstream through
 * HasNoChosenShoppingDepartmentFlowCollector, one result per snapshot.
 */
package pl.jaltavik.data.proto

public class HasNoChosenShoppingDepartmentFlow(
    public val upstream: kotlinx.coroutines.flow.Flow<pl.jaltavik.data.Settings>,
) : kotlinx.coroutines.flow.Flow<kotlin.Boolean> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>): Unit {
        upstream.collect(HasNoChosenShoppingDepartmentFlowCollector(collector))
    }
}
