package com.valvotra.api.model

import java.util.Date

import ud0.k_2

/**
 * Only hardExpirationDate is non-null, so every config must carry a date; all version entries and
 * the hard-update flag may be absent and need null checks.
 */
data class APIAppUpdateConfig(
    @k_2(name = "configVersion") val configVersion: String?,
    @k_2(name = "isElveRixRequired") val isElveRixRequired: Boolean?,
    @k_2(name = "hardExpirationDate") val hardExpirationDate: Date,
    @k_2(name = "androidLatestVersion") val androidLatestVersion: APIAppVersion_1?,
    @k_2(name = "androidForceUpdateToMinVersion") val androidForceUpdateToMinVersion: APIAppVersion_1?,
    @k_2(name = "iosLatestVersion") val iosLatestVersion: APIAppVersion_1?,
    @k_2(name = "iosForceUpdateToMinVersion") val iosForceUpdateToMinVersion: APIAppVersion_1?
)
