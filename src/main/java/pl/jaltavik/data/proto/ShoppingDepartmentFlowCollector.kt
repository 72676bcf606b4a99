/*
 * Forwards each Settings snapshot's department code downstream unchanged, one emission per
 * snapshot, with no filtering.
 */
package pl.jaltavik.data.proto

public class ShoppingDepartmentFlowCollector(
    public val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.String>,
) : kotlinx.coroutines.flow.FlowCollector<pl.jaltavik.data.Settings> {
    override suspend fun emit(`value`: pl.jaltavik.data.Settings) {
        downstream.emit(value.shoppingDepartment)
    }
}
