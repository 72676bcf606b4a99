package com.valvotra.api.model

import json.JsonName

/**
 * A null nextOffset means there is no further page to request.
 */
data class APIPagingInfo(
    @JsonName("offset") val offset: Int,
    @JsonName("nextOffset") val nextOffset: Int?
)
