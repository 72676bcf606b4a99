/*
 * Stores cart ids for logged-in and not-logged-in users, plus a cart product count, in one
 * DataStore of Settings. Writes rebuild the message from a builder copy so other fields are kept,
 * and reads map the shared data flow to one field.
 */
package pl.jaltavik.data.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaltavik.data.Settings

class CartDataStore(
    val dataStore: DataStore<Settings>
) {

    /**
     * Clearing writes an empty id through saveCartId instead of removing the field.
     */
    suspend fun clearCartId() {
        saveCartId(cartId = "")
    }

    suspend fun clearCartIdForNotLoggedInUser() {
        saveCartIdForNotLoggedInUser(cartId = "")
    }

    suspend fun saveCartId(cartId: String) {
        // updateData applies this transform atomically and suspends until the new Settings is
        // written.
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .setCartId(cartId)
                .build()
        }
    }

    suspend fun saveCartIdForNotLoggedInUser(cartId: String) {
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .setCartIdForNotLoggedInUser(cartId)
                .build()
        }
    }

    suspend fun saveCartProductsCount(productsCount: Int) {
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .setProductsCountOnCart(productsCount)
                .build()
        }
    }

    /**
     * Each getter re-emits whenever any Settings field changes, not only this one.
     */
    fun getCartId(): Flow<String?> = dataStore.data.map { settings -> settings.cartId }

    fun getCartProductsCount(): Flow<Int?> = dataStore.data.map { settings -> settings.productsCountOnCart }

    fun getCartIdForNotLoggedInUser(): Flow<String?> =
        dataStore.data.map { settings -> settings.cartIdForNotLoggedInUser }
}
