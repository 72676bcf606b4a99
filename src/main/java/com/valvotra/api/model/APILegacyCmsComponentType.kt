package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each constant's `Json` and value hold the same string, so the wire name and the value
 * read in code stay equal. Renaming a constant without both breaks parsing or lookups.
 */
enum class APILegacyCmsComponentType(val value: String) {
    @Json(name = "PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL")
    PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL( "PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL" ),

    @Json(name = "PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL")
    PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL( "PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL" ),

    @Json(name = "MAIN_BANNER_PROMO_CAROUSEL")
    MAIN_BANNER_PROMO_CAROUSEL( "MAIN_BANNER_PROMO_CAROUSEL" ),

    @Json(name = "TEXT")
    TEXT( "TEXT" ),

    @Json(name = "CATEGORIES")
    CATEGORIES( "CATEGORIES" ),

    @Json(name = "CATEGORY")
    CATEGORY( "CATEGORY" ),

    @Json(name = "CAROUSEL_LARGE")
    CAROUSEL_LARGE( "CAROUSEL_LARGE" ),

    @Json(name = "BOX_PHOTOS")
    BOX_PHOTOS( "BOX_PHOTOS" ),

    @Json(name = "BOX_PHOTO")
    BOX_PHOTO( "BOX_PHOTO" ),

    @Json(name = "BOX_BENEFITS")
    BOX_BENEFITS( "BOX_BENEFITS" ),

    @Json(name = "BOX_BENEFIT")
    BOX_BENEFIT( "BOX_BENEFIT" ),

    @Json(name = "HEADER_MARKETING_BAR")
    HEADER_MARKETING_BAR( "HEADER_MARKETING_BAR" ),

    /**
     * UNKNOWN_TYPE is the only constant without a payload-bearing counterpart, pairing with
     * APILegacyCmsComponent.UnknownType.
     */
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE( "UNKNOWN_TYPE" ),
}
