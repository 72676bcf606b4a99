/*
 * Fills a slider's semantics configuration. It marks the slider disabled when enabled is false,
 * and always installs a SetProgress accessibility action backed by a StepSnapHandler built from
 * the range, step count, radius and both callbacks.
 */
package app.ui.slider

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties

class SemanticsSliderBinder(
    private val radius: Float,
    private val steps: Int,
    private val padding: ClosedFloatingPointRange<Float>,
    private val onSemanticsAction: () -> Unit,
    private val onValueChange: (Float) -> Unit,
    private val enabled: Boolean,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val config = p1 as SemanticsConfiguration
        if (!enabled) {
            val value = Unit
            val key = SemanticsProperties.Disabled

            config.set(key, value)
        }
        val newPadding = StepSnapHandler(
            padding,
            steps,
            radius,
            onValueChange,
            onSemanticsAction
        )
        val key2 = SemanticsActions.SetProgress

        // The handler is cast to (Float) -> Boolean, so StepSnapHandler has to implement that
        // function type or the cast throws ClassCastException; the action label is null.
        config.set(key2, AccessibilityAction(null, newPadding as (Float) -> Boolean))
    }

}
