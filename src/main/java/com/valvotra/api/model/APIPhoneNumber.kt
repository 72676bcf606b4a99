/*
 * Wraps a phone number string in a distinct type, with no validation or formatting.
 */
package com.valvotra.api.model

data class APIPhoneNumber(val value: String)
