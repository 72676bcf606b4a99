/*
 * Enumerates client statuses, which Moshi reads by their @Json names.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIClientStatus(val value: String) {
    @Json(name = "ACTIVE") ACTIVE("ACTIVE"),
    @Json(name = "WAITING_FOR_CONSENT") WAITING_FOR_CONSENT("WAITING_FOR_CONSENT"),
    @Json(name = "BLOCKED") BLOCKED("BLOCKED"),
    @Json(name = "LEFT") LEFT("LEFT"),
    @Json(name = "NOT_REGISTERED") NOT_REGISTERED("NOT_REGISTERED"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
