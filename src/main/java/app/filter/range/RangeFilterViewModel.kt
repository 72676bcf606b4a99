/*
 * Backs a screen for picking a numeric range filter. Screen state starts from the arguments'
 * applied filter and range filter, and handleIntent replaces it with copies. selectedRange keeps
 * the integer bounds committed when a drag finishes, apart from the text shown while dragging.
 * Confirming or applying compares selectedRange with the earlier bounds and either goes back with
 * no result, pops a cleared filter, or pops the new bounds.
 */
package app.filter.range

import app.coroutine.BaseViewModel
import app.measure.formatRangeValue
import app.navigation5.ProductNavigator
import app.productlisting.filters.ApplyRangeFilter
import app.productlisting.filters.ConfirmRangeFilter
import app.productlisting.filters.OnRangeValueChangeFinished
import app.productlisting.filters.OnRangeValueChanged
import app.productlisting.filters.RangeFilterEvent as RangeFilterIntent
import app.productlisting.filters.ResetRangeFilter
import app.ui.input.InputComponentData
import app.ui.input.toInputValue
import app.address.AddressIdMapper
import app.filter.RangeAppliedFilter
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.RangeFilterScreenNavResult
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow

internal class RangeFilterViewModel(
    private val moduleNavigator: ProductNavigator,
    private val args: RangeScreenFilterArgs
) : BaseViewModel() {
    val state = MutableStateFlow(
        AddressIdMapper.createRangeFilterScreenState(args.appliedFilter, args.rangeFilter)
    )

    /**
     * These are the integer bounds applyRange reports; only a finished drag or a reset changes
     * them, never OnRangeValueChanged.
     */
    private lateinit var selectedRange: Pair<Int, Int>

    init {
        // A missing bound of an applied filter falls back to the filter's own limit: fromRange
        // null, toRange 250.5 and minRange 10.4 give (10, 251).
        args.appliedFilter?.let { appliedFilter ->
            selectedRange = (appliedFilter.fromRange ?: args.rangeFilter.minRange).setScale(0, RoundingMode.FLOOR).toInt() to
                (appliedFilter.toRange ?: args.rangeFilter.maxRange).setScale(0, RoundingMode.CEILING).toInt()
        } ?: run {
            // With no applied filter the selection starts at the full range, so applying untouched
            // values just navigates back.
            selectedRange = defaultRange()
        }
    }

    /**
     * Full range of the filter, built with the same roundings as applyRange (lower bound down, upper up) so equality
     * comparisons line up.
     */
    fun defaultRange(): Pair<Int, Int> = args.rangeFilter.minRange.setScale(0, RoundingMode.FLOOR).toInt() to
        args.rangeFilter.maxRange.setScale(0, RoundingMode.CEILING).toInt()

    /**
     * Only the two drag intents and reset change state, and confirm and apply share one path.
     */
    fun handleIntent(intent: RangeFilterIntent) {
        when (intent) {
            is OnRangeValueChangeFinished -> {
                // Example: values (12.7, 99.2) become selectedRange (12, 100), because toInt
                // truncates the lower bound.
                val newValues = intent.values
                // The upper bound rounds up, as defaultRange rounds it, so a field left at a fractional maximum keeps the dearest products.
                selectedRange = newValues.first.toInt() to ceil(newValues.second).toInt()
                val (minValue, maxValue) = selectedRange
                // The picker fields are rebuilt from the rounded integers, so the shown text
                // matches what applyRange will report.
                val updatedPicker = AddressIdMapper.createRangePickerData(
                    BigDecimal.valueOf(minValue.toLong()),
                    BigDecimal.valueOf(maxValue.toLong()),
                    args.rangeFilter
                )
                state.value = state.value.copy(
                    rangePickerData = state.value.rangePickerData.copy(
                        minValue = updatedPicker.minValue,
                        maxValue = updatedPicker.maxValue
                    )
                )
            }

            is OnRangeValueChanged -> {
                // While dragging, only the formatted text of both fields changes; selectedRange
                // waits for the drag to finish.
                val newValues = intent.values
                val currentState = state.value
                val rangeFilter = args.rangeFilter
                val decimalPlaces = rangeFilter.decimalPlaces
                val typeLabel = rangeFilter.valueTypeLabel
                // Each value goes through toLong before formatting, so 12.7 shows as 12, with the
                // filter's decimal places and unit label; the field's current input is carried
                // over.
                val updatedMin = InputComponentData.AddressIdAnalytics(
                    input = currentState.rangePickerData.minValue,
                    formattedValue = BigDecimal.valueOf(
                        newValues.first.toLong()
                    ).formatRangeValue(typeLabel, decimalPlaces).toInputValue()
                )
                val updatedMax = InputComponentData.AddressIdAnalytics(
                    input = currentState.rangePickerData.maxValue,
                    formattedValue = BigDecimal.valueOf(
                        newValues.second.toLong()
                    ).formatRangeValue(typeLabel, decimalPlaces).toInputValue()
                )
                state.value = currentState.copy(
                    rangePickerData = currentState.rangePickerData.copy(
                        minValue = updatedMin,
                        maxValue = updatedMax
                    )
                )
            }

            // Reset only rebuilds the state as though nothing were applied; nothing is reported
            // until a later confirm or apply.
            ResetRangeFilter -> {
                selectedRange = defaultRange()
                state.value = AddressIdMapper.createRangeFilterScreenState(
                    null,
                    args.rangeFilter
                )
            }

            ConfirmRangeFilter -> applyRange()
            ApplyRangeFilter -> applyRange()
        }
    }

    /**
     * Example: a full range of 0 to 499.99 gives default (0, 500); with 100 to 200 applied,
     * choosing (0, 500) pops a filter with both bounds null, while (50, 200) pops 50 and 200.
     */
    private fun applyRange() {
        // Both previous bounds use the same roundings as init and defaultRange, so an untouched
        // selection compares equal.
        val prevMinVal = (args.appliedFilter?.fromRange ?: args.rangeFilter.minRange).setScale(0, RoundingMode.FLOOR).toInt()
        val prevMaxVal = (args.appliedFilter?.toRange ?: args.rangeFilter.maxRange).setScale(0, RoundingMode.CEILING).toInt()
        val hasMinValueChanged = selectedRange.first != prevMinVal
        val hasMaxValueChanged = selectedRange.second != prevMaxVal
        when {
            // Nothing moved, so the screen closes without a result.
            !hasMinValueChanged && !hasMaxValueChanged -> moduleNavigator.navigateBack()

            // Going back to the full range clears the previously applied filter
            selectedRange == defaultRange() && args.appliedFilter != null -> {
                moduleNavigator.popWithResult(
                    NavigationResult(
                        RangeFilterScreenNavResult(
                            appliedFilter = RangeAppliedFilter(
                                id = args.rangeFilter.id,
                                fromRange = null,
                                toRange = null
                            )
                        )
                    )
                )
            }

            else -> {
                // Bounds are sent as whole numbers with scale 0, even when the filter has decimal
                // places.
                val minDecimal = BigDecimal.valueOf(selectedRange.first.toLong())
                val maxDecimal = BigDecimal.valueOf(selectedRange.second.toLong())
                moduleNavigator.popWithResult(
                    NavigationResult(
                        RangeFilterScreenNavResult(
                            appliedFilter = RangeAppliedFilter(
                                id = args.rangeFilter.id,
                                fromRange = minDecimal,
                                toRange = maxDecimal
                            )
                        )
                    )
                )
            }
        }
    }
}
