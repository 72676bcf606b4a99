/*
 * Typed wrapper around a short product name string; data class equality compares the wrapped
 * value.
 */
package com.valvotra.api.model

data class APIShortProductName(val value: String)
