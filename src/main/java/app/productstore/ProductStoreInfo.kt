/*
 * Holds the store details shown with a product: basic info, a list of illustrated sections and an
 * optional badge.
 */
package app.productstore

import app.base2.StoreBasicInfo
import app.base2.StoreInfoBadge
import java.io.Serializable

data class ProductStoreInfo(
    val basicInfo: StoreBasicInfo,
    val sections: ArrayList<ProductStoreInfoSectionItem>,
    val infoBadge: StoreInfoBadge?
) : Serializable
