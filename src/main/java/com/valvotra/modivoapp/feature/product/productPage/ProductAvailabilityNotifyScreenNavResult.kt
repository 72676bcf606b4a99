/*
 * A Parcelable navigation result carrying a single flag: whether to notify when the product
 * becomes available.
 */
package com.valvotra.modivoapp.feature.product.productPage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductAvailabilityNotifyScreenNavResult(
    val notifyWhenAvailable: Boolean
) : Parcelable
