package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * The `Json` name on each entry matches its `value` string; changing one without the other makes
 * them disagree.
 */
enum class APISearchFilterType(val value: String) {
    @Json(name = "QUERY")
    QUERY("QUERY"),

    @Json(name = "PRICE")
    PRICE("PRICE"),

    @Json(name = "CATEGORY")
    CATEGORY("CATEGORY"),

    /**
     * PRODUCT_LIST has no matching subclass in APISearchFilter.
     */
    @Json(name = "PRODUCT_LIST")
    PRODUCT_LIST("PRODUCT_LIST"),

    @Json(name = "COLOR")
    COLOR("COLOR"),

    @Json(name = "TOGGLE")
    TOGGLE("TOGGLE"),

    @Json(name = "MULTISELECT")
    MULTISELECT("MULTISELECT"),

    @Json(name = "RANGE")
    RANGE("RANGE"),

    @Json(name = "AGGREGATED")
    AGGREGATED("AGGREGATED"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),

}
