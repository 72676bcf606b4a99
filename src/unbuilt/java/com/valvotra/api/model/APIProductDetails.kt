package com.valvotra.api.model

import json.JsonName

/**
 * Product details as an ordered list of sections; the list itself is required.
 */
data class APIProductDetails(
    @JsonName("sections") val sections: List<APIProductDetailsSection>
)
