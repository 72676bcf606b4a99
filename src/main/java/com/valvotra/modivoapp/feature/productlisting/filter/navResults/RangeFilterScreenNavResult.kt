/*
 * Carries a range applied filter back from a filter screen as a parcelable navigation result.
 */
package com.valvotra.modivoapp.feature.productlisting.filter.navResults

import app.filter.RangeAppliedFilter
import kotlinx.parcelize.Parcelize

@Parcelize
class RangeFilterScreenNavResult(
    val appliedFilter: RangeAppliedFilter
) : FilterScreenNavResult()
