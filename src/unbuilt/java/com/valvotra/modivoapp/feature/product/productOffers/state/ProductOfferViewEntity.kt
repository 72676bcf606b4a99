package com.valvotra.modivoapp.feature.product.productOffers.state

import android.os.Parcelable
import app.pricing.ProductOffer
import app.store.Store
import kotlinx.parcelize.Parcelize

/**
 * Pairs one offer with its store so both travel together through a parcel.
 */
@Parcelize
data class ProductOfferViewEntity(
    val store: Store,
    val offer: ProductOffer
) : Parcelable
