/*
 * Places the final buttons content once the measure policy has picked the layout size. When
 * invoked during layout, it builds the banner content from its stored labels, modifiers, style,
 * click handlers and stacked flag, then subcomposes it in the scope captured at construction. It
 * measures each result with the stored constraints. Every placeable goes at the origin, so
 * arranging the buttons stacked or side by side is left to the composed content.
 */
package app.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import composable.ShapeHolder
import units.Constraints2
import theme.CardTheme
import androidx.compose.ui.Modifier

class ButtonsLayout(
    private val scope: SubcomposeMeasureScope,
    private val stacked: Boolean,
    private val primaryLabel: String,
    private val primaryModifier: Modifier,
    private val secondaryModifier: Modifier,
    private val style: CardTheme,
    private val onPrimaryClick: () -> Unit,
    private val secondaryLabel: String,
    private val tertiaryLabel: String,
    private val supportingText: String,
    private val onSecondaryClick: () -> Unit,
    private val constraints: Constraints2
) : (MeasureScope) -> Unit {

    override fun invoke(layoutScope: MeasureScope) {
        val contentLambda = BannerContentLambda(
            stacked,
            primaryLabel,
            primaryModifier,
            secondaryModifier,
            style,
            onPrimaryClick,
            secondaryLabel,
            tertiaryLabel,
            supportingText,
            onSecondaryClick
        )
        val dispatcher = ShapeHolder(1136938292, contentLambda, true)

        // Uses its own slot id, apart from the measuring slots, so this composition is kept
        // separate from them.
        val buttonsMeasurables = scope.subcompose(
            slotId = "ButtonsComponent",
            content = dispatcher
        )

        val measurables = buttonsMeasurables as Iterable<Measurable>
        for (measurable in measurables) {
            val placeable = measurable.measure(constraints.value)
            MeasureScope.place(
                layoutScope,
                placeable,
                0,
                0
            )
        }
    }
}
