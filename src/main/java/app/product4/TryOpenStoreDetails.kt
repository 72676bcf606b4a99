/*
 * A settings event carrying an optional store id and an internal flag.
 */
package app.product4

import app.pricing.StoreId

data class TryOpenStoreDetails(val storeId: StoreId?, val internal: Boolean) : SettingsEvent()
