/*
 * Holds an optional list item name and id, both defaulting to null.
 */
package pl.jaltavik.base.common.core.model

data class ListInfo(
    val listItemName: String? = null,
    val listItemId: String? = null,
)
