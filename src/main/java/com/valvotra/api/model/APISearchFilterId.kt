/*
 * Wraps the filter id string in its own type; equality compares the wrapped value.
 */
package com.valvotra.api.model

data class APISearchFilterId(val value: String)
