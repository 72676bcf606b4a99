package pl.jaltavik.base.common.core.model

/** Created option code */
const val PRODUCT_SORTING_OPTION_CREATED_CODE = "created"

/** Price option code */
const val PRODUCT_SORTING_OPTION_PRICE_CODE = "price"

/** Ascending order code */
const val PRODUCT_SORTING_OPTION_ASC_ORDER = "asc"

/** Descending order code */
const val PRODUCT_SORTING_OPTION_DESC_ORDER = "desc"
