package app.rangepicker

import app.ui.input.InputComponentData

/**
 * The range picker's two fields: the lower and the upper value.
 */
data class RangePickerData(
    val minValue: InputComponentData,
    val maxValue: InputComponentData,
)
