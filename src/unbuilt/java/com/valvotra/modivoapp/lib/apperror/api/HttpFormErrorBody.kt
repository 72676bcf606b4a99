package com.valvotra.modivoapp.lib.apperror.api

import json.JsonName

internal data class HttpFormErrorBody(
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "fieldErrors") val fieldErrors: List<FieldError>
) {
    /**
     * One field can carry several error messages.
     */
    data class FieldError(@JsonName(name = "errors") val errors: List<String>)
}
