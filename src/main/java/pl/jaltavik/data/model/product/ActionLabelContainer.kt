/*
 * Maps string keys to ActionLabel entries, empty by default.
 */
package pl.jaltavik.data.model.product

data class ActionLabelContainer(val value: Map<String,ActionLabel> = mapOf())
