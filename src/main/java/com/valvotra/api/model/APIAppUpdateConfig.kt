/*
 * Describes app update requirements for Android and iOS, with each property read from the JSON key
 * named in its Moshi annotation.
 */
package com.valvotra.api.model

import java.util.Date

import com.squareup.moshi.Json

/**
 * Only hardExpirationDate is non-null, so a payload missing it fails to decode, while every other
 * field may be absent.
 */
data class APIAppUpdateConfig(
    @Json(name = "configVersion") val configVersion: String?,
    @Json(name = "isElveRixRequired") val isElveRixRequired: Boolean?,
    @Json(name = "hardExpirationDate") val hardExpirationDate: Date,
    @Json(name = "androidLatestVersion") val androidLatestVersion: APIAppVersion_1?,
    @Json(name = "androidForceUpdateToMinVersion") val androidForceUpdateToMinVersion: APIAppVersion_1?,
    @Json(name = "iosLatestVersion") val iosLatestVersion: APIAppVersion_1?,
    @Json(name = "iosForceUpdateToMinVersion") val iosForceUpdateToMinVersion: APIAppVersion_1?
)
