/*
 * Parcelable arguments for the categories screen, where both name and id may be null.
 */
package com.valvotra.modivoapp.feature.search.common

import android.os.Parcelable
import category.CategoryId
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesScreenArgs(
    val categoryName: String?,
    val categoryId: CategoryId?
) : Parcelable
