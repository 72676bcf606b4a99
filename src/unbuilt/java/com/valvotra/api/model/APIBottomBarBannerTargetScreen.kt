package com.valvotra.api.model

import ud0.k_2

/**
 * UNKNOWN_TYPE is the only constant that names no screen, leaving a slot for screen names the app
 * does not list.
 */
enum class APIBottomBarBannerTargetScreen(val value: String) {
    @k_2(name = "HOME") HOME("HOME"),
    @k_2(name = "SEARCH") SEARCH("SEARCH"),
    @k_2(name = "FAVOURITES") FAVOURITES("FAVOURITES"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
