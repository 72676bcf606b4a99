/*
 * Wraps an international size string in its own type, compared by that string.
 */
package com.valvotra.api.model

data class APIProductInternationalSize(val value: String)
