/*
 * Wraps an item id string in its own type; equal strings give equal ids.
 */
package com.valvotra.api.model

data class APISearchFilterItemId(val value: String)
