package com.valvotra.api.model

/**
 * Carries no ApiField annotation, unlike the neighbouring models, and the Int is unbounded.
 */
data class APIProductQuantity(
    val value: Int
)
