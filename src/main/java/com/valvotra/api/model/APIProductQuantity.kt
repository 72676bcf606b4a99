package com.valvotra.api.model

/**
 * Carries no `Json` annotation, unlike the neighbouring models, and the Int is unbounded.
 */
data class APIProductQuantity(
    val value: Int
)
