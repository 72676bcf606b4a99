/*
 * Wraps a single ActionLabelValues in its values property.
 */
package pl.jaltavik.data.model.product

data class ActionLabel(val values: ActionLabelValues)
