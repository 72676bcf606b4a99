/*
 * Typed wrapper around one campaign identifier string; equality compares only that string.
 */
package com.valvotra.api.model

data class APICmsCampaignId(
    val value: String
)
