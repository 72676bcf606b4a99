package com.valvotra.api.model

import ud0.k_2

/**
 * Every field is nullable, so an unauthorized response may omit any of title, message, type or
 * technicalTitle.
 */
data class APIUnauthorizedErrorResponse(
    @k_2(name = "title")
    val title: String?,
    @k_2(name = "message")
    val message: String?,
    @k_2(name = "type")
    val type: String?,
    @k_2(name = "technicalTitle")
    val technicalTitle: String?,
)
