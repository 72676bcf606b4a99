/*
 * Lists the CMS component kinds; Moshi maps the cmsType strings on block classes such as
 * APICmsBenefitList to these constants.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APICmsComponentType(val value: String) {
    @Json(name = "MAIN_CATEGORIES_PAGER")
    MAIN_CATEGORIES_PAGER("MAIN_CATEGORIES_PAGER"),
    @Json(name = "HEADER")
    HEADER("HEADER"),
    @Json(name = "BANNER")
    BANNER("BANNER"),
    @Json(name = "IMAGE_CAROUSEL")
    IMAGE_CAROUSEL("IMAGE_CAROUSEL"),
    @Json(name = "CAROUSEL_LARGE")
    CAROUSEL_LARGE("CAROUSEL_LARGE"),
    @Json(name = "CAROUSEL_SMALL")
    CAROUSEL_SMALL("CAROUSEL_SMALL"),
    @Json(name = "MENU_LIST")
    MENU_LIST("MENU_LIST"),
    @Json(name = "BANNER_WITH_SMALL_CAROUSEL")
    BANNER_WITH_SMALL_CAROUSEL("BANNER_WITH_SMALL_CAROUSEL"),
    @Json(name = "BANNER_WITH_LARGE_CAROUSEL")
    BANNER_WITH_LARGE_CAROUSEL("BANNER_WITH_LARGE_CAROUSEL"),
    @Json(name = "SMALL_IMAGE_GRID")
    SMALL_IMAGE_GRID("SMALL_IMAGE_GRID"),
    @Json(name = "LARGE_IMAGE_GRID")
    LARGE_IMAGE_GRID("LARGE_IMAGE_GRID"),
    @Json(name = "BENEFIT_LIST")
    BENEFIT_LIST("BENEFIT_LIST"),
    @Json(name = "MARKETING_BAR")
    MARKETING_BAR("MARKETING_BAR"),
    @Json(name = "SOCIAL_MEDIA")
    SOCIAL_MEDIA("SOCIAL_MEDIA"),
    @Json(name = "MAIN_CATEGORY_SWITCHER_LIST")
    MAIN_CATEGORY_SWITCHER_LIST("MAIN_CATEGORY_SWITCHER_LIST"),
    @Json(name = "MESSAGE_ICON_BANNER")
    MESSAGE_ICON_BANNER("MESSAGE_ICON_BANNER"),
    @Json(name = "ENABLE_NOTIFICATIONS_BANNER")
    ENABLE_NOTIFICATIONS_BANNER("ENABLE_NOTIFICATIONS_BANNER"),
    /**
     * Under Moshi's default enum handling, a cmsType string not listed here fails decoding, so
     * this constant is chosen only when the JSON literally holds UNKNOWN_TYPE.
     */
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
