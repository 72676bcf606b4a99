/*
 * Wraps the user id String in its own type, distinct from APIUserAddressId.
 */
package com.valvotra.api.model

data class APIUserId(val value: String)
