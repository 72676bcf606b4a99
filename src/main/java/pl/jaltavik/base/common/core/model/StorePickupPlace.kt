/*
 * Holds a pickup place's name plus an id that callers may omit.
 */
package pl.jaltavik.base.common.core.model

data class StorePickupPlace(
    val name: String,
    val id: String = "",
)
