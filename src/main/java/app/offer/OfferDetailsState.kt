/*
 * Carries the store data for an offer: its name and id, an internal flag, its info items, a
 * single-merchant flag and an optional badge.
 */
package app.offer

import app.base2.StoreInfoBadge
import app.pricing.StoreId
import com.valvotra.thesign.resources.Label

/**
 * storeInfoItems is a mutable ArrayList, so code holding this state can still change the list;
 * infoBadge is null unless passed.
 */
data class OfferDetailsState(val storeName: Label,
                             val storeId: StoreId,
                             val internal: Boolean,
                             val storeInfoItems: ArrayList<InfoItem>,
                             val hasOnlyOneMerchant: Boolean,
                             val infoBadge: StoreInfoBadge? = null
                             )
