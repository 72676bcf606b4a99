/*
 * Carries an aggregated applied filter back from a filter screen as a parcelable navigation
 * result.
 */
package com.valvotra.modivoapp.feature.productlisting.filter.navResults

import app.filter.AggregatedAppliedFilter
import kotlinx.parcelize.Parcelize

@Parcelize
class AggregatedFilterScreenNavResult(
    val appliedFilter: AggregatedAppliedFilter
) : FilterScreenNavResult()
