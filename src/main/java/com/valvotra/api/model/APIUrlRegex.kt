/*
 * Typed wrapper that holds a regular expression pattern as a string.
 */
package com.valvotra.api.model

data class APIUrlRegex(val value: String)
