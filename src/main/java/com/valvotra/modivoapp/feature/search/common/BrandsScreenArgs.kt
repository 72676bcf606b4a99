/*
 * Parcelable arguments for the brands screen, where the category id may be null.
 */
package com.valvotra.modivoapp.feature.search.common

import android.os.Parcelable
import category.CategoryId
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandsScreenArgs(
    val categoryId: CategoryId?
) : Parcelable
