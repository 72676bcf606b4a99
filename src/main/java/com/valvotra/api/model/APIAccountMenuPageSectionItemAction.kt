/*
 * Holds a menu item's action as a single wrapped string value.
 */
package com.valvotra.api.model

data class APIAccountMenuPageSectionItemAction(
    val value: String
)
