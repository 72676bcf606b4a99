/*
 * Holds CMS text content: two texts, colours, regulations text and PDF, an optional counter window
 * and an image, all read by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so counterStartDate and counterEndDate need one registered;
 * only cmsType is required.
 */
data class APILegacyCmsTextComponent(
    @Json(name = "cmsType") val cmsType: APILegacyCmsComponentType,
    @Json(name = "firstText") val firstText: String?,
    @Json(name = "secondText") val secondText: String?,
    @Json(name = "textColor") val textColor: APIColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIColorHex?,
    @Json(name = "regulationsText") val regulationsText: String?,
    @Json(name = "regulationsPdf") val regulationsPdf: String?,
    @Json(name = "counterStartDate") val counterStartDate: Date?,
    @Json(name = "counterEndDate") val counterEndDate: Date?,
    @Json(name = "image") val image: APIMediaImageLink?,
    @Json(name = "tag") val tag: String?,
)
