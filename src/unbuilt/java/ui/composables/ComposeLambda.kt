/*
 * Packs two captured values and an int into one two-argument function object, and caseIndex picks
 * what invoke does with them. Every case except 5 calls a composable with the captures cast to its
 * parameter types, p1 as the Composer and p2 unused, mostly passing updateChangedFlags(flags or
 * 1). Case 5 is instead a measuring step: p1 is the measure scope, p2 wraps the constraints, and
 * flags holds the total number of buttons. Each capture must match the type its case casts to, or
 * invoke throws ClassCastException.
 */
package ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.buttons.ActionButtonKt
import app.club2.AppVersionMapper
import app.colorswatch.ColorSwatchPalette
import app.colorswatch.ProgressSpec
import app.colorswatch.SizeRange
import app.items.ItemModel
import app.lambdas.ContentInsets
import app.lambdas.PlacementStep
import app.lambdas.ResetScaleStep
import app.links.MarketLink
import app.rows.RowItem
import app.screen.ScreenContentKt
import app.sections.PrimarySection
import app.sections.SecondarySection
import app.sections.TertiarySection
import app.state.ScreenState
import app.ui.celllist.CellListStyle
import app.ui.cells.CellListKt
import app.ui.helper.ComposeUiHelper
import app.ui.model.UiModel
import app.ui.product.MarketLinkMapper
import app.views.ClickableViewsKt
import app.views.ItemViewsKt
import com.valvotra.thesign.resources.Image
import app.lambdas.b2_2
import app.lambdas.w0_2
import app.collections.f0_2

class ComposeLambda(
    @JvmField val secondCapture: Any?,
    @JvmField val firstCapture: Any?,
    @JvmField val flags: Int,
    @JvmField val caseIndex: Int,
) : (Any?, Any?) -> Any {

    /**
     * The parameters are reordered into the primary constructor's order; ignoredFlags is dropped
     * and the case is fixed at 2.
     */
    constructor(firstCapture: h1.r_2, secondCapture: e3.f_2, ignoredFlags: Int, flags: Int) :
        this(secondCapture, firstCapture, flags, 2)

    constructor(secondCapture: ProgressSpec, flags: Int, firstCapture: d1.b_2) :
        this(secondCapture, firstCapture, flags, 5)

    constructor(secondCapture: MarketLink, firstCapture: String, flags: Int, ignoredFlags: Int) :
        this(secondCapture as Any?, firstCapture, flags, 6)

    /**
     * Any caseIndex outside 0 to 11 falls through to the final insets branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (caseIndex) {
        0 -> ScreenContentKt.ScreenContent(
            secondCapture as ScreenState, firstCapture as h1.r_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        1 -> ActionButtonKt.ActionButton(
            secondCapture as () -> Any?, firstCapture as o1.r_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        // Unlike most cases, this one passes updateChangedFlags(1) and hands flags over as a
        // separate trailing argument.
        2 -> AppVersionMapper.SectionFrame(
            firstCapture as h1.r_2, secondCapture as e3.f_2, p1 as Composer, updateChangedFlags(1), flags
        )
        3 -> ItemViewsKt.ItemView(
            secondCapture as ItemModel, firstCapture as () -> Any?, p1 as Composer, updateChangedFlags(flags or 1)
        )
        4 -> ClickableViewsKt.ClickableView(
            secondCapture as () -> Any?, firstCapture as h1.r_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        5 -> {
            val buttons = secondCapture as ProgressSpec
            val textContent = firstCapture as d1.b_2
            val measureScope = p1 as b2_2
            val constraints = (p2 as e3.a_2).a
            val total = flags

            // Shrink the visible count until it fits the width left beside the overflow part.
            var visibleCount = ColorSwatchPalette.fittingCount(measureScope, buttons, total, e3.a_2.h(constraints))
            // When not every button fits, the width of the overflow part for the hidden ones is
            // subtracted and the count fitted again; if that changes the count, the overflow is
            // measured for the new remainder and, only when it is wider, fitted once more.
            // Example: total 8 and 6 fit; room for the 2 hidden leaves space for 5, and the
            // overflow for 3 being wider gives a final refit against that width.
            if (total > visibleCount) {
                val overflow = ColorSwatchPalette.overflowWidth(measureScope, constraints, buttons, total - visibleCount)
                val reducedCount = ColorSwatchPalette.fittingCount(measureScope, buttons, total, e3.a_2.h(constraints) - overflow)
                visibleCount = if (reducedCount != visibleCount) {
                    val nextOverflow = ColorSwatchPalette.overflowWidth(measureScope, constraints, buttons, total - reducedCount)
                    if (nextOverflow > overflow) {
                        ColorSwatchPalette.fittingCount(measureScope, buttons, total, e3.a_2.h(constraints) - nextOverflow)
                    } else {
                        reducedCount
                    }
                } else {
                    reducedCount
                }
            }

            // The range pairs how many buttons are shown with the total, for the content step to
            // lay out.
            val buttonsConstraints = SizeRange(visibleCount, total)

            val subcompose = measureScope.j("content", d1.b_2(1040017669, ResetScaleStep(textContent, buttonsConstraints), true))
            val placeable = f0_2.H(subcompose.map { it.M(constraints) })

            w0_2.r(measureScope, placeable.a_4, placeable.b, PlacementStep(placeable, 7))
        }

        // Here flags is passed as a plain argument, with updateChangedFlags(1) last.
        6 -> MarketLinkMapper.MarketLinkContent(
            secondCapture as MarketLink, firstCapture as String, flags, p1 as Composer, updateChangedFlags(1)
        )
        7 -> AppVersionMapper.TertiarySectionItem(
            secondCapture as TertiarySection, firstCapture as d1.b_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        8 -> AppVersionMapper.PrimarySectionItem(
            secondCapture as PrimarySection, firstCapture as d1.b_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        9 -> AppVersionMapper.SecondarySectionItem(
            secondCapture as SecondarySection, firstCapture as d1.b_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        10 -> AppVersionMapper.RowSectionItem(
            secondCapture as RowItem, firstCapture as d1.b_2, p1 as Composer, updateChangedFlags(flags or 1)
        )
        11 -> CellListKt.CellList(
            secondCapture as CellListStyle, firstCapture as Image, p1 as Composer, updateChangedFlags(flags or 1)
        )
        else -> ComposeUiHelper.InsetsContent(
            secondCapture as ContentInsets, firstCapture as UiModel, p1 as Composer, updateChangedFlags(flags or 1)
        )
    }
}
