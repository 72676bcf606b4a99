package com.valvotra.api.model

import ud0.k_2

/**
 * Store entry in an availability response, keyed by in-store id rather than the plain store id.
 * Opening hours may be absent and arrive as free text.
 */
data class APIFenteRoV2(
    @k_2(name = "storeId")
    val storeId: APIInStoreId,
    @k_2(name = "name")
    val name: String,
    @k_2(name = "availability")
    val availability: APIProductAvailabilityInStoreV2,
    @k_2(name = "openingHours")
    val openingHours: String?
)
