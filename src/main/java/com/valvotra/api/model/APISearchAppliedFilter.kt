/*
 * Represents one applied search filter as a closed set of variants, each wrapping its own filter
 * payload type, so a `when` over it can cover every case without an else branch.
 */
package com.valvotra.api.model

sealed class APISearchAppliedFilter {
    data class Aggregated(val value: APIAggregatedSearchAppliedFilter) : APISearchAppliedFilter()
    data class Multiselect(val value: APIMultiselectSearchAppliedFilter) : APISearchAppliedFilter()
    data class Query(val value: APIQuerySearchAppliedFilter) : APISearchAppliedFilter()
    data class Range(val value: APIRangeSearchAppliedFilter) : APISearchAppliedFilter()
    data class Price(val value: APIPriceSearchAppliedFilter) : APISearchAppliedFilter()
    data class Toggle(val value: APIToggleSearchAppliedFilter) : APISearchAppliedFilter()
    data class Color(val value: APIColorSearchAppliedFilter) : APISearchAppliedFilter()
    data class Category(val value: APICategorySearchAppliedFilter) : APISearchAppliedFilter()
    data class ProductList(val value: APIProductListSearchAppliedFilter): APISearchAppliedFilter()
    /**
     * Payload-free singleton, so every UnknownType value is the same instance and compares equal
     * to any other.
     */
    object UnknownType : APISearchAppliedFilter()
}
