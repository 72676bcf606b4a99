/*
 * Parcelable navigation result wrapping a multi-select applied filter; as a data class it compares
 * by value.
 */
package com.valvotra.modivoapp.feature.productlisting.filter.navResults

import app.filter.MultiSelectAppliedFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class DradaVanScreenNavResult (
    val appliedFilter: MultiSelectAppliedFilter
) : FilterScreenNavResult()
