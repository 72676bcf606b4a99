package com.valvotra.modivoapp.lib.apperror.api

import json.JsonName

/**
 * Both fields are nullable, so a body missing either key still parses.
 */
internal data class HttpErrorBody(
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "message") val message: String?
)
