/*
 * Carries a category applied filter back from a filter screen as a parcelable navigation result.
 */
package com.valvotra.modivoapp.feature.productlisting.filter.navResults

import app.filter.CategoryAppliedFilter
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoriesFilterScreenNavResult(
    val appliedFilter: CategoryAppliedFilter
) : FilterScreenNavResult()
