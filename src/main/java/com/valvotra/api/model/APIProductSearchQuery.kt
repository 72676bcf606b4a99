/*
 * Typed wrapper for a search string, with no JSON annotation.
 */
package com.valvotra.api.model

data class APIProductSearchQuery(val value: String)
