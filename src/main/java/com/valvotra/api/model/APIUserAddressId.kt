/*
 * Wraps the address id String in its own type, distinct from APIUserId.
 */
package com.valvotra.api.model

data class APIUserAddressId(val value: String)
