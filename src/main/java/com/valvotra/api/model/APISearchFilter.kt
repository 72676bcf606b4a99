/*
 * Sealed hierarchy in which each subclass wraps exactly one filter payload model, so a `when` over
 * APISearchFilter can be exhaustive and any unhandled subclass is flagged at compile time.
 */
package com.valvotra.api.model

sealed class APISearchFilter {

    data class Aggregated(
        val value: APIAggregatedSearchFilter
    ) : APISearchFilter()

    data class Category(
        val value: APICategorySearchFilter
    ) : APISearchFilter()

    data class Color(
        val value: APIColorSearchFilter
    ) : APISearchFilter()

    data class Multiselect(
        val value: APIMultiselectSearchFilter
    ) : APISearchFilter()

    data class Price(
        val value: APIPriceSearchFilter
    ) : APISearchFilter()

    data class Query(
        val value: APIQuerySearchFilter
    ) : APISearchFilter()

    data class Range(
        val value: APIRangeSearchFilter
    ) : APISearchFilter()

    data class Toggle(
        val value: APIToggleSearchFilter
    ) : APISearchFilter()

    /**
     * Holds no payload, so callers have nothing to read from it; as an object it is one shared
     * instance.
     */
    object UnknownType : APISearchFilter()
}
