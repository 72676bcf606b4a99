/*
 * Measures the icon, title and underline in separate subcomposition slots and hands the positions
 * to IconTextLayout. The button's height comes from the full maximum height, and its width is the
 * title width plus the spacing.
 */
package app.ui3

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.valvotra.thesign.resources.Image

// Measures the optional icon, the title and its underline, and centres the title vertically.
class MeasuredLayout(
    val icon: Image.ResourceImage?,
    val spacing: Dp,
    val style: CmsCounterComponent,
    val title: String,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        // The spacing is zero without an icon, so the text starts at x 0.
        val spacingPx = if (icon != null) spacing.toPx().toInt() else 0
        val iconPlaceable = if (icon != null) {
            // Each slot id is distinct. first() takes the single measurable that each slot emits.
            subcompose("IconMeasure") { ComposeWidgetsIcon(icon, style, Modifier) }
                .map { it.measure(constraints) }.first()
        } else {
            null
        }
        val textPlaceable = subcompose("TextMeasure") {
            // The title's maximum width is reduced by the spacing.
            ComposeWidgetsText(style, title, Modifier.widthIn(max = (constraints.maxWidth - spacingPx).toDp()))
        }.map { it.measure(constraints) }.first()
        val underlinePlaceable = subcompose("UnderlineMeasure") {
            // The underline is measured after the text because its width copies the text width.
            ComposeWidgetsBackground(style, Modifier.width(textPlaceable.width.toDp()))
        }.map { it.measure(constraints) }.first()
        // For example, with maxHeight 48, a text height of 20, an underline height of 2 and an
        // icon height of 16: textTop is 14, underlineTop is 34 and iconTop is 11 + 14 - 8 = 17.
        val textTop = constraints.maxHeight / 2 - textPlaceable.height / 2
        val underlineTop = textTop + textPlaceable.height
        // The icon is centred on the combined height of the title and the underline.
        val iconTop = if (iconPlaceable != null) {
            (textPlaceable.height + underlinePlaceable.height) / 2 + textTop - iconPlaceable.height / 2
        } else {
            null
        }
        // The icon is placed at x 0 and the text and underline at x spacingPx.
        layout(
            textPlaceable.width + spacingPx,
            constraints.maxHeight,
            placementBlock = IconTextLayout(
                iconPlaceable,
                iconTop,
                textPlaceable,
                spacingPx,
                textTop,
                underlinePlaceable,
                underlineTop,
            ),
        )
    }
}
