package com.valvotra.api.model

import ud0.k_2

/**
 * The `k_2` name on each entry matches its `value` string; changing one without the other makes
 * them disagree.
 */
internal enum class APISearchFilterType(val value: String) {
    @k_2(name = "QUERY")
    QUERY("QUERY"),

    @k_2(name = "PRICE")
    PRICE("PRICE"),

    @k_2(name = "CATEGORY")
    CATEGORY("CATEGORY"),

    /**
     * PRODUCT_LIST has no matching subclass in APISearchFilter.
     */
    @k_2(name = "PRODUCT_LIST")
    PRODUCT_LIST("PRODUCT_LIST"),

    @k_2(name = "COLOR")
    COLOR("COLOR"),

    @k_2(name = "TOGGLE")
    TOGGLE("TOGGLE"),

    @k_2(name = "MULTISELECT")
    MULTISELECT("MULTISELECT"),

    @k_2(name = "RANGE")
    RANGE("RANGE"),

    @k_2(name = "AGGREGATED")
    AGGREGATED("AGGREGATED"),

    @k_2(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),

}
