/*
 * Measure policy that subcomposes a button, an optional restyled copy of it, and an input field,
 * then stacks the button over the input's right end. The regular button is measured first because
 * its width fixes the overlay's width. The chosen overlay placeable is handed into InputComponent
 * before the input is measured against the incoming constraints. The final layout takes the
 * input's width and height.
 */
package app.textinput

import compose.style.ActiveStyle
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.ui.button.ButtonStyle
import inputstate.InputState
import inputstyle.LabelTextStyle
import label.LabelText

class ButtonOverlayLayout(
    val buttonOverlayStyle: ButtonStyle?,
    val style: CategoryRepositoryFactory,
    val buttonStyle: ActiveStyle,
    val buttonText: String,
    val onButtonClicked: () -> Unit,
    val placeholder: String,
    val onValueChange: (String) -> Unit,
    val labelTextValue: LabelText?,
    val inputLabel: InputState?,
    val labelTextStyle: LabelTextStyle?,
    val stringValue: String?,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    override fun invoke(subcomposeScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The first measurable of the slot is measured with the parent constraints; the !! throws
        // if the slot emits nothing.
        val buttonPlaceable = subcomposeScope.subcompose("ButtonComponent") {
            ButtonComponent(style, buttonStyle, buttonText, onButtonClicked)
        }.map { it.measure(constraints) }.firstOrNull()!!

        // The overlay button is measured to exactly the width of the regular button.
        val overlayButtonPlaceable = buttonOverlayStyle?.let { overlayStyle ->
            subcomposeScope.subcompose("ButtonOverlayComponent") {
                // With no overlay style, or an overlay slot that emits nothing, the regular button
                // placeable itself becomes the overlay and is the only button placed.
                ButtonComponent(style, overlayStyle, buttonText, onButtonClicked)
            }.map {
                val width = buttonPlaceable.width
                it.measure(Constraints.fixedWidth(width))
            }.firstOrNull() ?: buttonPlaceable
        } ?: buttonPlaceable

        val inputPlaceable = subcomposeScope.subcompose("InputComponent") {
            InputComponent(
                subcomposeScope,
                overlayButtonPlaceable,
                style,
                placeholder,
                onValueChange,
                labelTextValue,
                inputLabel,
                labelTextStyle,
                stringValue
            )
        }.map { it.measure(constraints) }.firstOrNull()!!

        val width = inputPlaceable.width
        // Example: an input 300 wide and a button 80 wide give an offset of 220, so the button's
        // right edge lines up with the input's right edge.
        val overlayOffset = width - overlayButtonPlaceable.width
        return subcomposeScope.layout(width, inputPlaceable.height) {
            inputPlaceable.place(0, 0)
            overlayButtonPlaceable.place(overlayOffset, 0)
        }
    }
}
