package com.valvotra.api.model

import serialization.FieldName

/**
 * Badge text always present; either colour may be null and absent independently.
 */
data class APIStoreInfoBadge(
    @FieldName(name = "text") val text: String,
    @FieldName(name = "textColor") val textColor: APIThemeColorHex?,
    @FieldName(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
)
