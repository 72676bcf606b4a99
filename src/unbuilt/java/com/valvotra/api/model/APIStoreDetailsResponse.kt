package com.valvotra.api.model

import serialization.FieldName

/**
 * Store details payload: a store name plus its ordered sections.
 */
data class APIStoreDetailsResponse(
    @FieldName(name = "storeName") val storeName: String,
    @FieldName(name = "sections") val sections: List<APIStoreDetailsSection>
)
