package com.valvotra.api.model

import ud0.SerializedName

/**
 * Each constant's SerializedName and value hold the same string, so the wire name and the value
 * read in code stay equal. Renaming a constant without both breaks parsing or lookups.
 */
enum class APILegacyCmsComponentType(val value: String) {
    @SerializedName(name = "PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL")
    PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL( "PRODUCTS_BANNER_PHOTO_LARGE_CAROUSEL" ),

    @SerializedName(name = "PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL")
    PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL( "PRODUCTS_BANNER_PHOTO_SMALL_CAROUSEL" ),

    @SerializedName(name = "MAIN_BANNER_PROMO_CAROUSEL")
    MAIN_BANNER_PROMO_CAROUSEL( "MAIN_BANNER_PROMO_CAROUSEL" ),

    @SerializedName(name = "TEXT")
    TEXT( "TEXT" ),

    @SerializedName(name = "CATEGORIES")
    CATEGORIES( "CATEGORIES" ),

    @SerializedName(name = "CATEGORY")
    CATEGORY( "CATEGORY" ),

    @SerializedName(name = "CAROUSEL_LARGE")
    CAROUSEL_LARGE( "CAROUSEL_LARGE" ),

    @SerializedName(name = "BOX_PHOTOS")
    BOX_PHOTOS( "BOX_PHOTOS" ),

    @SerializedName(name = "BOX_PHOTO")
    BOX_PHOTO( "BOX_PHOTO" ),

    @SerializedName(name = "BOX_BENEFITS")
    BOX_BENEFITS( "BOX_BENEFITS" ),

    @SerializedName(name = "BOX_BENEFIT")
    BOX_BENEFIT( "BOX_BENEFIT" ),

    @SerializedName(name = "HEADER_MARKETING_BAR")
    HEADER_MARKETING_BAR( "HEADER_MARKETING_BAR" ),

    /**
     * UNKNOWN_TYPE is the only constant without a payload-bearing counterpart, pairing with
     * APILegacyCmsComponent.UnknownType.
     */
    @SerializedName(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE( "UNKNOWN_TYPE" ),
}
