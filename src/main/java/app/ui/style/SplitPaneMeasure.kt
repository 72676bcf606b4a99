package app.ui.style

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measure policy of a split pane layout.
 *
 * Measures the left, right and middle components with the given constraints and
 * makes the pane as tall as the tallest of them, centering every component vertically.
 *
 * @param leftComposable Composable for the left component of the split pane.
 * @param rightComposable Composable for the right component of the split pane.
 * @param padding Minimum height of the split pane.
 * @param middlePadding Vertical space kept above and below the middle component.
 * @param middleComposable Composable placed between the left and right components.
 */
class SplitPaneMeasure(
    val leftComposable: @Composable () -> Unit,
    val rightComposable: @Composable () -> Unit,
    val padding: Dp,
    val middlePadding: Dp,
    val middleComposable: @Composable () -> Unit
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    /**
     * Left and right are measured before the middle, because the middle's horizontal padding
     * depends on their widths.
     */
    override fun invoke(
        subcomposeScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {

        val leftPlaceables: List<Placeable> =
            subcomposeScope.subcompose(SplitPaneComponent.LeftComponent, leftComposable)
                .map { measurable -> measurable.measure(constraints) }
        val rightPlaceables: List<Placeable> =
            subcomposeScope.subcompose(SplitPaneComponent.RightComponent, rightComposable)
                .map { measurable -> measurable.measure(constraints) }

        // Zmienne przechowujące szerokość i wysokość pierwszego elementu każdej listy placeables
        var leftWidth = 0
        // Only the first placeable of each slot is sized; an empty slot counts as 0 wide and 0
        // tall.
        var leftHeight = 0
        var rightWidth = 0
        var rightHeight = 0
        var middleHeight = 0

        // Szerokość i wysokość komponentu lewego
        leftPlaceables.let { placeables ->
            leftWidth = (placeables.firstOrNull()?.width ?: 0)
            leftHeight = (placeables.firstOrNull()?.height ?: 0)
        }

        // Powtórz to samo dla komponentu prawego
        rightPlaceables.let { placeables ->
            rightWidth = (placeables.firstOrNull()?.width ?: 0)
            rightHeight = (placeables.firstOrNull()?.height ?: 0)
        }

        // Komponent middle z odstępem na szerokość komponentów lewego i prawego
        val middleCompose = @Composable {
            // The start and end padding keeps the middle out of the space taken by the left and
            // right components, although the middle is measured with the full constraints.
            Row(
                modifier = Modifier.padding(
                    start = with(subcomposeScope) { leftWidth.toDp() },
                    end = with(subcomposeScope) { rightWidth.toDp() }
                )
            ) {
                middleComposable()
            }
        }

        // Subcompose i pomiar komponentu middle
        val middlePlaceables = subcomposeScope.subcompose(SplitPaneComponent.MiddleComponent, middleCompose)
            .map { measurable -> measurable.measure(constraints) }

        // Wysokość komponentu middle
        middlePlaceables.let { placeables ->
            middleHeight = (placeables.firstOrNull()?.height ?: 0)
        }

        // Najwyższy z komponentów, ale co najmniej padding oraz wysokość middle z middlePadding nad i pod nim
        val maxH =
            maxOf(
                leftHeight,
                rightHeight,
                middleHeight,
                with(subcomposeScope) { padding.toPx() }.toInt(),
                (with(subcomposeScope) { middlePadding.toPx() } * 2).toInt() + middleHeight
            )

        // Despite its name, middleX is the vertical center of the pane. Example: heights 40, 30
        // and 20, padding 48px and middlePadding 8px give maxH = max(40, 30, 20, 48, 8*2+20=36) =
        // 48 and a center of 24.
        val middleX = maxH / 2
        // Continuing the example, y = 24 - 20 = 4, which centers the left component. Integer
        // halving can shift it up by one pixel.
        val y = middleX - (leftHeight / 2)
        // Continuing the example, r = 24 - 15 = 9.
        val r = middleX - (rightHeight / 2)
        // Continuing the example, l = 24 - 10 = 14.
        val l = middleX - (middleHeight / 2)

        // The width is always constraints.maxWidth, so the pane fills the available width rather
        // than wrapping its content.
        return subcomposeScope.layout(
            constraints.maxWidth,
            maxH,
            placementBlock = SplitPaneLayout(
                leftPlaceables,
                rightPlaceables,
                middlePlaceables,
                y,
                constraints,
                rightWidth,
                r,
                l
            )
        )
    }
}
