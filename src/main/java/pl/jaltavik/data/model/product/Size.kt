package pl.jaltavik.data.model.product

/**
 * One row of the manufacturer's size chart: its values.
 */
data class Size(val values: SizeValues = SizeValues())
