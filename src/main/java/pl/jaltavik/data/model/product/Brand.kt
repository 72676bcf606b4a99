/*
 * Wraps a BrandValue, defaulting to one with empty code and label.
 */
package pl.jaltavik.data.model.product

data class Brand(val value: BrandValue = BrandValue())
