/*
 * Turns each Settings snapshot into true when its department code is null or empty, then forwards
 * it downstream.
 */
package pl.jaltavik.data.proto

public class HasNoChosenShoppingDepartmentFlowCollector(
    public val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<pl.jaltavik.data.Settings> {
    override suspend fun emit(`value`: pl.jaltavik.data.Settings) {
        downstream.emit(value.shoppingDepartment.isNullOrEmpty())
    }
}
