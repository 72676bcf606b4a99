/*
 * Code and label are both nullable and have no defaults, so every caller must pass them.
 */
package pl.jaltavik.data.model.product

data class Group(
    val code: String?,
    val label: String?
)
