/*
 * Gives category id strings their own type, distinct from category names.
 */
package com.valvotra.api.model

data class APICategoryId(
    val value: String,
)
