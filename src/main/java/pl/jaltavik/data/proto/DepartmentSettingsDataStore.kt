package pl.jaltavik.data.proto

public class DepartmentSettingsDataStore(
    public var dataStore: androidx.datastore.core.DataStore<pl.jaltavik.data.Settings>,
) {

    /** The chosen department's code, read from every Settings snapshot. */
    public fun getShoppingDepartment(): kotlinx.coroutines.flow.Flow<kotlin.String> = ShoppingDepartmentFlow(dataStore.data)

    /** True while no department code is stored. */
    public val hasNoChosenShoppingDepartment: kotlinx.coroutines.flow.Flow<kotlin.Boolean>
        get() = HasNoChosenShoppingDepartmentFlow(dataStore.data)

    /**
     * Replaces only the department code inside one atomic DataStore update; every other setting is
     * copied unchanged and the stored result is returned.
     */
    public suspend fun  setShoppingDepartment(department: pl.jaltavik.base.common.core.model.ShoppingDepartment): pl.jaltavik.data.Settings = dataStore.updateData { userSettings ->
        userSettings.toBuilder().apply { setShoppingDepartment(department.code) }.build()
    }
}
