/*
 * Measures the primary and secondary buttons to decide whether they fit side by side, then reports
 * the layout size and hands placement to ButtonsLayout. Each button is subcomposed under its own
 * slot and measured with the incoming constraints, and only the first placeable of each is used.
 * The stacked flag chosen here travels into ButtonsLayout, which composes the final content under
 * a separate slot. The reported width is always the full maximum width; only the height depends on
 * stacking.
 */
package app.dialog

import account.DispatchingComposeLambda
import app.lambdas.LayoutDirectionProvider
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import composable.ShapeHolder
import units.Constraints2
import theme.CardTheme
import androidx.compose.ui.Modifier
import unnamed.ScreenContentLambda

class ButtonsMeasurePolicy(
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val style: CardTheme,
    private val primaryLabel: String,
    private val onPrimaryClick: () -> Unit,
    private val primaryModifier: Modifier,
    private val secondaryModifier: Modifier,
    private val secondaryLabel: String,
    private val onSecondaryClick: () -> Unit,
    private val tertiaryLabel: String,
    private val supportingText: String
) : (SubcomposeMeasureScope, Constraints2) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints2
    ): MeasureResult {

        val primaryContent = ScreenContentLambda(
            style = style,
            primaryLabel = primaryLabel,
            onPrimaryClick = onPrimaryClick,
            primaryModifier = primaryModifier,
            secondaryModifier = secondaryModifier
        )

        val primaryMeasurables = scope.subcompose(
            "PrimaryButtonMeasure",
            ShapeHolder(-333171099, primaryContent, true)
        )

        val primaryPlaceables = mutableListOf<Placeable>()
        val iterator1 = primaryMeasurables.iterator()
        while (iterator1.hasNext()) {
            val placeable = iterator1.next().measure(constraints.value)
            primaryPlaceables.add(placeable)
        }

        // first throws if the primary content emitted nothing, so that content must produce at
        // least one measurable.
        val primaryPlaceable = primaryPlaceables.first()

        val secondaryContent = DispatchingComposeLambda(
            style,
            12,
            secondaryLabel,
            onSecondaryClick
        )

        val secondaryMeasurables = scope.subcompose(
            "SecondaryButtonMeasure",
            ShapeHolder(-239108265, secondaryContent, true)
        )

        val secondaryPlaceables = mutableListOf<Placeable>()
        val iterator2 = secondaryMeasurables.iterator()
        while (iterator2.hasNext()) {
            val placeable = iterator2.next().measure(constraints.value)
            secondaryPlaceables.add(placeable)
        }

        val secondaryPlaceable = secondaryPlaceables.first()

        // Despite its name, this holds only the primary button's width.
        val totalWidth = primaryPlaceable.width
        val secondaryWidth = secondaryPlaceable.width
        val spacing = scope.roundToPx(horizontalSpacing)
        val combinedWidth = totalWidth + spacing + secondaryWidth
        val maxWidth = Constraints2.maxWidth(constraints.value)

        // For example, a primary width of 120, spacing of 8 and secondary width of 100 give 228,
        // which stacks when the maximum width is 200.
        val stacked = combinedWidth > maxWidth

        // Stacked buttons add their heights plus vertical spacing, so heights 40 and 36 with
        // spacing 8 give 84; side by side they take the taller, 40.
        val contentHeight =
            if (stacked) {
            val spacingHeight = scope.roundToPx(verticalSpacing)
            val totalHeight =
                primaryPlaceable.height +
                spacingHeight +
                secondaryPlaceable.height
            totalHeight
        } else {
            maxOf(primaryPlaceable.height, secondaryPlaceable.height)
        }

        // The measured placeables are not placed; ButtonsLayout subcomposes and places the final
        // content under its own slot.
        return LayoutDirectionProvider.layout(
            scope,
            Constraints2.maxWidth(constraints.value),
            contentHeight,
            ButtonsLayout(
                scope,
                stacked,
                primaryLabel,
                primaryModifier,
                secondaryModifier,
                style,
                onPrimaryClick,
                secondaryLabel,
                tertiaryLabel,
                supportingText,
                onSecondaryClick,
                constraints
            )
        )
    }
}
