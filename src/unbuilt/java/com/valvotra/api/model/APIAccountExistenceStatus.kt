package com.valvotra.api.model

/**
 * Unlike the other models here, value carries no JsonName annotation.
 */
data class APIAccountExistenceStatus(
    val value: Boolean
)
