/*
 * Moshi model of a social media CMS component with one on/off switch per network.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each disable flag is a nullable Boolean, so null stays distinct from false and any default for
 * it is chosen by whatever reads the model.
 */
data class APICmsSocialMediaComponent(

    @Json(name = "cmsType")
    val cmsType: APICmsComponentType,
    @Json(name = "disableFacebook")
    val disableFacebook: Boolean?,
    @Json(name = "disableYoutube")
    val disableYoutube: Boolean?,
    @Json(name = "disableInstagram")
    val disableInstagram: Boolean?,
    @Json(name = "disableTikTok")
    val disableTikTok: Boolean?,
    @Json(name = "visibleRules")
    val visibleRules: APICmsVisibleRules?,
)
