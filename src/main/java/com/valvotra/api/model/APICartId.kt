/*
 * A distinct type for cart ids, so the compiler rejects an APICartItemId or a plain string where
 * one is expected.
 */
package com.valvotra.api.model

data class APICartId(val value: String)
