/*
 * Holds a brand's code and label, each defaulting to empty.
 */
package pl.jaltavik.data.model.product

data class BrandValue(val code: String = "", val label: String = "")
