/*
 * Maps the API store info to the app's, rewrapping the id as StoreId.
 */
package app.modelmapping

import app.base2.StoreBasicInfo
import app.pricing.StoreId
import com.valvotra.api.model.APIStoreBasicInfo

fun APIStoreBasicInfo.toStoreBasicInfo(): StoreBasicInfo = StoreBasicInfo(StoreId(storeId.value), name, internal)
