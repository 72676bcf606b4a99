package com.valvotra.api.model

/**
 * Unlike the other models here, value carries no `Json` annotation.
 */
data class APIAccountExistenceStatus(
    val value: Boolean
)
