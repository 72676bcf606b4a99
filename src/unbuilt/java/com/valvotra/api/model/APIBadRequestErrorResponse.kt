package com.valvotra.api.model

import ud0.k_2

/**
 * Every field is nullable, so callers must handle missing text; messages may be null as well as
 * empty.
 */
data class APIBadRequestErrorResponse(
    @k_2(name = "title") val title: String?,
    @k_2(name = "message") val message: String?,
    @k_2(name = "messages") val messages: List<String>?,
    @k_2(name = "type") val type: String?,
    @k_2(name = "technicalTitle") val technicalTitle: String?

)
