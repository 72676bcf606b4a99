package com.valvotra.api.model

import ud0.k_2

/**
 * Only type is required; id, email and hasPhoneNumber may be absent.
 */
data class APIJalreNoData(
    @k_2(name = "id") val id: String?,
    @k_2(name = "email") val email: APIEmail?,
    @k_2(name = "type") val type: APIJalreNoType,
    @k_2(name = "hasPhoneNumber") val hasPhoneNumber: Boolean?
)
