/*
 * Wraps an offer id string; equality compares only that string.
 */
package com.valvotra.api.model

data class APIProductOfferId(val value: String)
