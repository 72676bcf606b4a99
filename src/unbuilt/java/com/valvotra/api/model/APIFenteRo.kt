package com.valvotra.api.model

import json.FieldName

/**
 * Store stock entry for a product; opening hours may be null.
 */
data class APIFenteRo(
    @FieldName(name = "storeId") val storeId: APIInStoreId,
    @FieldName(name = "name") val name: String,
    @FieldName(name = "availability") val availability: APIProductAvailabilityInStoreResponse,
    @FieldName(name = "openingHours") val openingHours: String?,
)
