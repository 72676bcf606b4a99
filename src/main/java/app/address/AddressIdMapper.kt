package app.address

import app.filter.RangeAppliedFilter
import app.filter.RangeSearchFilter
import app.measure.formatRangeValue
import app.rangefilter.RangeFilterScreenState
import app.rangepicker.RangePickerData
import app.ui.input.InputComponentData
import app.ui.input.toInputValue
import com.valvotra.thesign.resources.Label
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The range filter screen's state builders.
 */
object AddressIdMapper {

    /**
     * The screen for a range filter: its label as title, the applied bounds (a missing bound is
     * the filter's own), and the clear button with a count of one when a range is applied.
     */
    fun createRangeFilterScreenState(appliedFilter: RangeAppliedFilter?, rangeFilter: RangeSearchFilter): RangeFilterScreenState =
        RangeFilterScreenState(
            title = Label.fromText(rangeFilter.label),
            rangePickerData = createRangePickerData(
                appliedFilter?.fromRange ?: rangeFilter.minRange,
                appliedFilter?.toRange ?: rangeFilter.maxRange,
                rangeFilter,
            ),
            showClearFiltersButton = appliedFilter != null,
            selectedItemsCount = if (appliedFilter != null) 1 else null,
        )

    /**
     * The picker's two fields for the given bounds, formatted as the filter formats its values: the lower bound
     * rounded down and the upper up to its decimal places, as the view model rounds the range, so fields left as
     * they show keep the whole range.
     */
    fun createRangePickerData(minValue: BigDecimal, maxValue: BigDecimal, rangeFilter: RangeSearchFilter): RangePickerData =
        RangePickerData(
            minValue = InputComponentData.AddressIdAnalytics(
                null, minValue.setScale(rangeFilter.decimalPlaces, RoundingMode.FLOOR).formatRangeValue(rangeFilter.valueTypeLabel, rangeFilter.decimalPlaces).toInputValue()
            ),
            maxValue = InputComponentData.AddressIdAnalytics(
                null, maxValue.setScale(rangeFilter.decimalPlaces, RoundingMode.CEILING).formatRangeValue(rangeFilter.valueTypeLabel, rangeFilter.decimalPlaces).toInputValue()
            ),
        )
}
