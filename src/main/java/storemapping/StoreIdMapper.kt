/*
 * Wraps a store id for the API and passes null through unchanged.
 */
package storemapping

import app.pricing.StoreId
import com.valvotra.api.model.APIStoreId

fun StoreId?.toApiStoreId(): APIStoreId? = this?.let { APIStoreId(it.value) }
