/*
 * Acts as the placement block that TextMeasureContent mode 0 passes to layout; when placement
 * runs, it subcomposes the content container, then measures and places it. The contentWidth
 * computed during measurement is passed on as the spacing argument of the mode 1
 * TextMeasureContent it composes.
 */
package app.labelui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.valvotra.thesign.resources.Label
import app.state.ContentSource

internal class LayoutContentLambda(

    private val textMeasureScope: SubcomposeMeasureScope,
    private val style: ContentSource,
    private val label: Label,
    private val contentSize: IntSize,
    private val textStyle: TextStyle,
    private val modifier: Modifier,
    private val contentWidth: Dp,
    private val constraints: Constraints
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(layout: Placeable.PlacementScope) {

        val contentMeasurable = textMeasureScope.subcompose(
            "contentContainer", TextMeasureContent(
                style, label, contentSize, textStyle,
                modifier, contentWidth
            )
        )

        // Every measurable from the slot gets the same incoming constraints and is placed at the
        // origin, so several would overlap.
        contentMeasurable.map { container ->
            with(layout) {
                container.measure(constraints).place(0, 0)
            }
        }
    }

}
