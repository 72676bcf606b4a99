package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each constant's value and `Json` match its own name exactly, so renaming a constant must keep
 * both strings unchanged or the JSON mapping breaks. ALL covers errors not tied to a single field.
 * UNKNOWN_TYPE is an explicit member, yet nothing here maps unlisted names onto it.
 */
enum class APIFieldName(val value: String) {
    @Json(name = "ALL")
    ALL("ALL"),
    @Json(name = "EMAIL")
    EMAIL("EMAIL"),
    @Json(name = "PASSWORD")
    PASSWORD("PASSWORD"),
    @Json(name = "FIRST_NAME")
    FIRST_NAME("FIRST_NAME"),
    @Json(name = "LAST_NAME")
    LAST_NAME("LAST_NAME"),
    @Json(name = "PRODUCT_ID")
    PRODUCT_ID("PRODUCT_ID"),
    @Json(name = "SIZES")
    SIZES("SIZES"),
    @Json(name = "SALES_PLACE_ID")
    SALES_PLACE_ID("SALES_PLACE_ID"),
    @Json(name = "PHONE_NUMBER")
    PHONE_NUMBER("PHONE_NUMBER"),
    @Json(name = "REASON")
    REASON("REASON"),
    @Json(name = "AGREEMENT")
    AGREEMENT("AGREEMENT"),
    @Json(name = "PROMO_CODE")
    PROMO_CODE("PROMO_CODE"),
    @Json(name = "STREET")
    STREET("STREET"),
    @Json(name = "BUILDING_NUMBER")
    BUILDING_NUMBER("BUILDING_NUMBER"),
    @Json(name = "LOCAL_NUMBER")
    LOCAL_NUMBER("LOCAL_NUMBER"),
    @Json(name = "POST_CODE")
    POST_CODE("POST_CODE"),
    @Json(name = "CITY")
    CITY("CITY"),
    @Json(name = "COMPANY_NAME")
    COMPANY_NAME("COMPANY_NAME"),
    @Json(name = "VAT_ID")
    VAT_ID("VAT_ID"),
    @Json(name = "GIFT_CARD_NUMBER")
    GIFT_CARD_NUMBER("GIFT_CARD_NUMBER"),
    @Json(name = "GIFT_CARD_PIN")
    GIFT_CARD_PIN("GIFT_CARD_PIN"),
    @Json(name = "GIFT_CARD_VALUE_TO_USE")
    GIFT_CARD_VALUE_TO_USE("GIFT_CARD_VALUE_TO_USE"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
