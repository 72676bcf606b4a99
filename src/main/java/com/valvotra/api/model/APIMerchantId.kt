/*
 * Holds a merchant id as a single String value in its own type.
 */
package com.valvotra.api.model

data class APIMerchantId(
	val value : String
)
