/*
 * Offer action that carries the basic info of the store to open.
 */
package app.productoffers

import app.base2.StoreBasicInfo

data class OpenStoreDetails(
    val storeBasicInfo: StoreBasicInfo,
) : ProductOfferAction()
