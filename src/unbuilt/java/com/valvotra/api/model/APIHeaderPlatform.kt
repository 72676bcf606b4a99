package com.valvotra.api.model

import ud0.k_2

/**
 * Each annotation name and value must stay equal per constant.
 */
enum class APIHeaderPlatform(val value: String) {
    @k_2(name = "android") ANDROID("android"),
    @k_2(name = "apple-iphone") APPLE_IPHONE("apple-iphone"),
    @k_2(name = "apple-ipad") APPLE_IPAD("apple-ipad"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
