package com.valvotra.api.model

import json.JsonName

/**
 * Each constant's value and JsonName match its own name exactly, so renaming a constant must keep
 * both strings unchanged or the JSON mapping breaks. ALL covers errors not tied to a single field.
 * UNKNOWN_TYPE is an explicit member, yet nothing here maps unlisted names onto it.
 */
enum class APIFieldName(val value: String) {
    @JsonName(name = "ALL")
    ALL("ALL"),
    @JsonName(name = "EMAIL")
    EMAIL("EMAIL"),
    @JsonName(name = "PASSWORD")
    PASSWORD("PASSWORD"),
    @JsonName(name = "FIRST_NAME")
    FIRST_NAME("FIRST_NAME"),
    @JsonName(name = "LAST_NAME")
    LAST_NAME("LAST_NAME"),
    @JsonName(name = "PRODUCT_ID")
    PRODUCT_ID("PRODUCT_ID"),
    @JsonName(name = "SIZES")
    SIZES("SIZES"),
    @JsonName(name = "SALES_PLACE_ID")
    SALES_PLACE_ID("SALES_PLACE_ID"),
    @JsonName(name = "PHONE_NUMBER")
    PHONE_NUMBER("PHONE_NUMBER"),
    @JsonName(name = "REASON")
    REASON("REASON"),
    @JsonName(name = "AGREEMENT")
    AGREEMENT("AGREEMENT"),
    @JsonName(name = "PROMO_CODE")
    PROMO_CODE("PROMO_CODE"),
    @JsonName(name = "STREET")
    STREET("STREET"),
    @JsonName(name = "BUILDING_NUMBER")
    BUILDING_NUMBER("BUILDING_NUMBER"),
    @JsonName(name = "LOCAL_NUMBER")
    LOCAL_NUMBER("LOCAL_NUMBER"),
    @JsonName(name = "POST_CODE")
    POST_CODE("POST_CODE"),
    @JsonName(name = "CITY")
    CITY("CITY"),
    @JsonName(name = "COMPANY_NAME")
    COMPANY_NAME("COMPANY_NAME"),
    @JsonName(name = "VAT_ID")
    VAT_ID("VAT_ID"),
    @JsonName(name = "GIFT_CARD_NUMBER")
    GIFT_CARD_NUMBER("GIFT_CARD_NUMBER"),
    @JsonName(name = "GIFT_CARD_PIN")
    GIFT_CARD_PIN("GIFT_CARD_PIN"),
    @JsonName(name = "GIFT_CARD_VALUE_TO_USE")
    GIFT_CARD_VALUE_TO_USE("GIFT_CARD_VALUE_TO_USE"),
    @JsonName(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
