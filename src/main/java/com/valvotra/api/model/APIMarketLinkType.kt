/*
 * Lists the market link kinds that Moshi reads and writes by name, from contact, regulations and
 * privacy paths to career and club links.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * value repeats the constant name, e.g. CAREER_URL.value is "CAREER_URL", matching its JSON name.
 */
enum class APIMarketLinkType(val value: String) {
    @Json(name = "CONTACT_PATH")
    CONTACT_PATH("CONTACT_PATH"),
    @Json(name = "REGULATIONS_PATH")
    REGULATIONS_PATH("REGULATIONS_PATH"),
    @Json(name = "PRIVACY_POLICY_PATH")
    PRIVACY_POLICY_PATH("PRIVACY_POLICY_PATH"),
    @Json(name = "DATA_ADMINISTRATOR_PATH")
    DATA_ADMINISTRATOR_PATH("DATA_ADMINISTRATOR_PATH"),
    @Json(name = "PRESS_OFFICE_URL")
    PRESS_OFFICE_URL("PRESS_OFFICE_URL"),
    @Json(name = "RETURN_PATH")
    RETURN_PATH("RETURN_PATH"),
    @Json(name = "STORE_LIST_PATH")
    STORE_LIST_PATH("STORE_LIST_PATH"),
    @Json(name = "CAREER_URL")
    CAREER_URL("CAREER_URL"),
    @Json(name = "VALVOTRA_CLUB")
    VALVOTRA_CLUB("VALVOTRA_CLUB"),
    @Json(name = "VALVOTRA_CLUB_CUSTOMER")
    VALVOTRA_CLUB_CUSTOMER("VALVOTRA_CLUB_CUSTOMER"),
    /**
     * Its annotation matches only the exact JSON string UNKNOWN_TYPE.
     */
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
