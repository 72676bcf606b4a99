/*
 * Wraps a hex color string in its own type; no format check is done.
 */
package com.valvotra.api.model

data class APIColorHex(val value: String)
