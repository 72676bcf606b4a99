/*
 * Wraps a store identifier string; equality and hashing compare only that string.
 */
package com.valvotra.api.model

data class APIStoreId(val value: String)
