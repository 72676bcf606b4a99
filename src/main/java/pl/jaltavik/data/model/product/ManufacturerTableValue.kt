/*
 * Optional holder for ManufacturerTableValues; a missing values object is null.
 */
package pl.jaltavik.data.model.product

data class ManufacturerTableValue(val values: ManufacturerTableValues? = null)
