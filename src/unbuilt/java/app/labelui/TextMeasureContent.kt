/*
 * Packs three Compose callbacks into one Function2, chosen by the mode that each secondary
 * constructor fixes. In mode 0, used as a SubcomposeLayout measure block, it measures the label in
 * one slot and derives a width. It then hands that width to LayoutContentLambda, which composes a
 * mode 1 instance using the width as its spacing. Modes 1 and 2 forward every stored value, along
 * with the composer, to com.bumptech.glide.c_2.e.
 */
package app.labelui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.valvotra.thesign.resources.Label
import app.state.ContentSource

/**
 * Mode 0 measures the label text and lays out the content container,
 * mode 1 composes the content and mode 2 restarts that composition.
 */
internal class TextMeasureContent private constructor(
    private val mode: Int,
    private val style: ContentSource,
    private val label: Label,
    private val contentSize: IntSize,
    private val textStyle: TextStyle,
    private val modifier: Modifier,
    private val spacing: Dp
) : Function2<Any?, Any?, Any?> {

    constructor(
        spacing: Dp,
        label: Label,
        contentSize: IntSize,
        textStyle: TextStyle,
        style: ContentSource,
        modifier: Modifier
    ) : this(0, style, label, contentSize, textStyle, modifier, spacing)

    constructor(
        style: ContentSource,
        label: Label,
        contentSize: IntSize,
        textStyle: TextStyle,
        modifier: Modifier,
        spacing: Dp
    ) : this(1, style, label, contentSize, textStyle, modifier, spacing)

    constructor(
        style: ContentSource,
        label: Label,
        contentSize: IntSize,
        textStyle: TextStyle,
        modifier: Modifier,
        spacing: Dp,
        changed: Int
    ) : this(2, style, label, contentSize, textStyle, modifier, spacing)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // The casts expect a SubcomposeMeasureScope and Constraints; any other arguments
                // throw ClassCastException.
                val textMeasureScope = first as SubcomposeMeasureScope
                val constraints = second as Constraints

                // Only the first measurable's width is used, and an empty subcomposition makes
                // first() throw. Example: minWidth 200px, text 180px and spacing 30px leave 20 <
                // 30, so the width becomes 170px; with text of 150px the width stays 150px, before
                // converting to dp.
                val textWidth =
                    textMeasureScope.subcompose("textComponentMeasure", LabelContentLambda(label, contentSize, textStyle))
                        .map { it.measure(constraints) }.first().width

                // Keep room for the spacing when the text leaves too little of the width
                val contentWidth = with(textMeasureScope) {
                    (if (constraints.minWidth - textWidth < spacing.toPx()) {
                        (constraints.minWidth - spacing.toPx()).toInt()
                    } else {
                        textWidth
                    }).toDp()
                }

                // The reported size is the minimum constraints rather than the measured text, so
                // the parent's min width and height decide this layout's size.
                return textMeasureScope.layout(
                    constraints.minWidth, constraints.minHeight, placementBlock = LayoutContentLambda(
                        textMeasureScope, style, label, contentSize, textStyle, modifier, contentWidth, constraints
                    )
                )
            }

            1 -> {
                val composer = first as Composer
                val changed = second as Int
                // When changed and 3 equals 2, the caller reports no parameter change, so the
                // composer may skip the body and jump to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    com.bumptech.glide.c_2.e(style, label, contentSize, textStyle, modifier, spacing, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The restart path always composes, using the composer from first and flags built
                // by updateChangedFlags(1); second is not read.
                com.bumptech.glide.c_2.e(
                    style, label, contentSize, textStyle, modifier, spacing, first as Composer, updateChangedFlags(1)
                )
                return Unit
            }
        }
    }
}
