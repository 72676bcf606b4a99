package com.valvotra.api.model

import ud0.k_2

/**
 * Both versionName and version are required; a partial entry cannot be built.
 */
data class APIAppVersion_1(
    @k_2(name = "versionName") val versionName: String,
    @k_2(name = "version") val version: String
)
