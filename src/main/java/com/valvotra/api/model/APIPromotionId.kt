/*
 * Wraps a promotion identifier string in its own type.
 */
package com.valvotra.api.model

data class APIPromotionId(
    val value: String
)
