/*
 * Holds everything the product offers screen receives as Parcelable arguments: title, description
 * and size labels, an optional color label and image URL, the offers, a merchant flag and the size
 * variant.
 */
package com.valvotra.modivoapp.feature.product.productOffers

import android.os.Parcelable
import app.pricing.ProductSizeVariant
import com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity
import com.valvotra.thesign.resources.Label
import kotlinx.parcelize.Parcelize

/**
 * The caller sets hasOnlyOneMerchant; nothing here checks it against the stores in offers.
 */
@Parcelize
data class ProductOffersScreenArgs(
    val title: Label,
    val description: Label,
    val size: Label,
    val color: Label?,
    val imageUrl: String?,
    val offers: ArrayList<ProductOfferViewEntity>,
    val hasOnlyOneMerchant: Boolean,
    val sizeVariant: ProductSizeVariant
) : Parcelable
