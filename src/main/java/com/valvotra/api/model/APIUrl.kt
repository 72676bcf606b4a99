/*
 * Typed wrapper around a URL string, kept apart from plain strings.
 */
package com.valvotra.api.model

data class APIUrl(val value: String)
