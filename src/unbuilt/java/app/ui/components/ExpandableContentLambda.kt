/*
 * A single function object that dispatches on kind to one of four behaviours, each reading its
 * three untyped captured values and the isCompact flag with the casts that branch expects. Kind 0
 * is the measure callback used by ExpandableButton: it records overflow once and chooses a line
 * limit. Kind 1 hands an item index and a content wrapper to a two-argument callback, and kind 2
 * fills a lazy list with a header, the items and a footer. Any other kind, such as the one the
 * path constructor sets, draws the content and then a path, optionally mirrored.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import composable.ComposableBlock
import config.ItemConfig
import footers.FooterLambda
import graphics.PathShape
import graphics.PathStyle
import headers.HeaderLambda
import keys.IndexedKeyLambda
import lazylist.ListScope
import measure.MeasureData
import rows.ItemRowLambda
import screen.ScreenState
import selectors.KeySelector
import shared.ItemContentLambda
import transform.Transformer
import types.ContentTypeLambda
import uinode.NodeDrawScope

class ExpandableContentLambda : Function1<Any?, Any?> {

    val kind: Int

    val first: Any?

    val second: Any?

    val third: Any?

    val isCompact: Boolean

    /**
     * Nothing ties the values to kind, so a mismatch shows up only as a ClassCastException when
     * invoke runs.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, isCompact: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.isCompact = isCompact
    }

    /**
     * Sets kind 3, which reaches the drawing branch. The flag comes second in this parameter list,
     * while the path and style fill the second and third fields.
     */
    constructor(first: Function0<*>, isCompact: Boolean, second: PathShape, third: PathStyle) : this(kind = 3, first = first, second = second, third = third, isCompact = isCompact)

    constructor(first: Function2<*, *, *>, second: ItemConfig, third: Function1<*, *>, isCompact: Boolean) : this(kind = 1, first = first, second = second, third = third, isCompact = isCompact)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val measured = this.first as MutableState<Boolean>
                val overflowing = this.second as MutableState<Boolean>
                val maxLines = this.third as MutableState<Int?>

                val measureData = input as MeasureData

                // Only the first measurement decides whether the text overflows
                if (!measured.value) {
                    // Example: overflow with isCompact false gives maxLines 2, while overflow with
                    // isCompact true, or no overflow at all, gives null.
                    overflowing.value = measureData.hasOverflow
                    if (overflowing.value && !isCompact) {
                        maxLines.value = 2
                    } else {
                        maxLines.value = null
                    }
                    // Setting this last makes later measurements no-ops until the owner replaces
                    // this state, which ExpandableButton does when the element count or
                    // description changes.
                    measured.value = true
                }
                return Unit
            }

            1 -> {
                val content = this.first as Function2<Any?, Any?, Any?>
                val config = this.second as ItemConfig
                val onEvent = this.third as Function1<*, *>
                val index = input as Int

                content.invoke(
                    index,
                    ItemContentLambda(config, onEvent, isCompact)
                )

                return Unit
            }

            2 -> {
                val state = this.first as ScreenState
                val onItemClick = this.second as Function1<*, *>
                val onItemAction = this.third as Function2<*, *, *>
                val scope = input as ListScope

                // Null content or items give a count of 0, and the list below falls back to empty,
                // so only the header and footer are added.
                val itemCount = state.content?.items?.size ?: 0

                val header = HeaderLambda(19, state, onItemClick)
                // The header, the items and the footer are added in this order, which is the order
                // they take in the list.
                ListScope.item(scope, null, ComposableBlock(1150060791, header, true), 3)

                val list: List<*> = state.content?.items ?: emptyList<Any?>()

                val keySelector = KeySelector(1)
                val size = list.size
                val keyLambda = IndexedKeyLambda(17, keySelector, list)
                val typeLambda = ContentTypeLambda(list, 3)
                val itemLambda = ItemRowLambda(list, isCompact, state, itemCount, onItemClick, onItemAction)
                scope.items(size, keyLambda, typeLambda, ComposableBlock(-1091073711, itemLambda, true))

                val footer = FooterLambda(state, isCompact, onItemClick)
                ListScope.item(scope, null, ComposableBlock(-136595872, footer, true), 3)

                return Unit
            }

            else -> {
                val shouldDraw = this.first as Function0<*>
                val path = this.second as PathShape
                val style = this.third as PathStyle
                val nodeScope = input as NodeDrawScope

                nodeScope.drawContent()

                val canvasScope = nodeScope.canvasScope

                // The content is always drawn first, and the path is drawn over it only when
                // shouldDraw returns true. A result that is not a Boolean throws.
                if (!(shouldDraw.invoke() as Boolean)) {
                    return Unit
                } else {
                    if (isCompact) {
                        // Mirror horizontally around the center while drawing
                        val pivot = canvasScope.center()
                        val drawContext = canvasScope.drawContext
                        val previousSize = drawContext.x()
                        drawContext.v().m()
                        try {
                            (drawContext.c as Transformer).scale(-1.0f, 1.0f, pivot)
                            canvasScope.drawShape(path, style)
                        } finally {
                            drawContext.v().i()
                            drawContext.H(previousSize)
                        }
                    } else {
                        canvasScope.drawShape(path, style)
                    }
                    return Unit
                }
            }
        }
    }
}
