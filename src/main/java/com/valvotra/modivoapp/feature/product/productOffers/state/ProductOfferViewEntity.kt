/*
 * Pairs a store's info with one of its offers so each entry of the offers list can be parcelled.
 */
package com.valvotra.modivoapp.feature.product.productOffers.state

import android.os.Parcelable
import app.pricing.ProductOffer
import app.productstore.ProductStoreInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOfferViewEntity(
    val store: ProductStoreInfo,
    val offer: ProductOffer
) : Parcelable
