package com.valvotra.api.model

import ud0.k_2

/**
 * Every field is nullable, so callers must handle a response missing branch, commit or version.
 */
data class APIAppVersion(
    @k_2(name = "branch") val branch: String?,
    @k_2(name = "commit") val commit: String?,
    @k_2(name = "commit_short") val commit_short: String?,
    @k_2(name = "version") val version: String?
)
