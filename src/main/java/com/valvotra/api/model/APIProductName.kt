/*
 * Wraps a product name string; data class equality compares only that string.
 */
package com.valvotra.api.model

data class APIProductName(val value: String)
