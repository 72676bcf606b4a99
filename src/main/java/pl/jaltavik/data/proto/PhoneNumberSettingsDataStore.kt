/*
 * Writes or clears the strict phone validation flag, returning the Settings that updateData
 * stored.
 */
package pl.jaltavik.data.proto

public class PhoneNumberSettingsDataStore(
    public var dataStore: androidx.datastore.core.DataStore<pl.jaltavik.data.Settings>,
) {

    /**
     * A set NullableBool makes StrictPhoneValidationFlowCollector emit this flag instead of null.
     */
    public suspend fun setIsStrictPhoneValidationEnabled(isEnabled: kotlin.Boolean): pl.jaltavik.data.Settings = dataStore.updateData { userSettings ->
        userSettings.toBuilder().apply { setIsStrictPhoneValidationEnabled(pl.jaltavik.data.NullableBool.newBuilder().apply { value = isEnabled }.build()) }.build()
    }

    /**
     * Readers then emit null.
     */
    public suspend fun  clear(): pl.jaltavik.data.Settings = dataStore.updateData { userSettings ->
        userSettings.toBuilder().apply { clearIsStrictPhoneValidationEnabled() }.build()
    }
}
