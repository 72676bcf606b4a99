/*
 * Wraps one Int in a data class, giving equality by value.
 */
package com.valvotra.api.model

data class APIPoints(
    val value: Int,
)
