package com.valvotra.api.model

import ud0.k_2

/**
 * The annotation name sets the wire string for each constant; value repeats it, so change both
 * together.
 */
enum class APIHeaderClientOrigin(val value: String) {
    @k_2(name = "mod-mobile-android") MOD_MOBILE_ANDROID("mod-mobile-android"),
    @k_2(name = "mod-mobile-ios") MOD_MOBILE_IOS("mod-mobile-ios"),
    @k_2(name = "eob-mobile-android") EOB_MOBILE_ANDROID("eob-mobile-android"),
    @k_2(name = "eob-mobile-ios") EOB_MOBILE_IOS("eob-mobile-ios"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
