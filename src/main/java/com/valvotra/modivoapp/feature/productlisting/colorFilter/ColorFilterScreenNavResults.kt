/*
 * Holds the result handed back from the color filter screen, which is the applied color filter.
 */
package com.valvotra.modivoapp.feature.productlisting.colorFilter

import app.filter.ColorAppliedFilter
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.FilterScreenNavResult

class ColorFilterScreenNavResults(
    val appliedFilter: ColorAppliedFilter
) : FilterScreenNavResult() {
    /**
     * Equality and hashCode both rest only on appliedFilter. Two results with equal filters
     * therefore compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorFilterScreenNavResults) return false

        if (appliedFilter != other.appliedFilter) return false

        return true
    }

    override fun hashCode(): Int = appliedFilter.hashCode()

    override fun toString(): String = "ColorFilterScreenNavResults(appliedFilter=$appliedFilter)"
}
