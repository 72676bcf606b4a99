/*
 * Holds one product size text in a type of its own, with a single value property.
 */
package com.valvotra.api.model

data class APIProductSize(val value: String)
