/*
 * A single callable runs one of three jobs, selected by variant and fed by three untyped slots
 * plus offset, all fixed at construction. Variant 0 places each measured child at its stored
 * main-axis position and at an aligned cross-axis position. Variant 1 records, for a derived state
 * calculation, the lowest relative nesting level at which each tracked state is read. Any other
 * variant updates a horizontal scroller from the cursor rectangle and places the content shifted
 * by the scroll offset. The slots must hold the types the chosen branch casts to, or invoke throws
 * a ClassCastException.
 */
package app.callbacks

import app.collection.IntValueMap
import androidx.compose.foundation.gestures.Orientation
import app.lambdas.LayoutDirectionProvider
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.snapshot.IntCell
import app.state.TrackedState
import app.text.HorizontalScrollLayout
import app.text.TextFieldLayout
import app.text.TextLayoutResultHolder
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

class ChildPlacer : (Any?) -> Any? {
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val offset: Int

    constructor(first: Any?, second: Any?, third: Any?, offset: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.offset = offset
    }

    /**
     * Typed shortcut for variant 0; sizes holds each child's x position, indexed in the same order
     * as placeables.
     */
    constructor(
        placeables: Array<Placeable?>,
        policy: ArrangementPolicy,
        offset: Int,
        sizes: IntArray
    ) {
        variant = 0
        first = placeables
        second = policy
        this.offset = offset
        third = sizes
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        when (variant) {
            0 -> {
                val measurements = first as Array<Placeable?>
                val policy = second as ArrangementPolicy
                val sizes = third as IntArray
                val placementScope = scope as MeasureScope
                var i = 0
                for (placeable in measurements) {
                    val next = i + 1
                    // Every slot must have been filled by measuring before placement runs; a null
                    // slot throws here.
                    placeable!!
                    val crossAxisAlignment = (placeable.parentData as? LayoutParentData)?.crossAxisAlignment
                    // A child's own cross-axis alignment wins over the policy's; both get the free
                    // space offset minus height, so offset 40 with a 30-high child leaves 10 to
                    // distribute.
                    val y = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(offset - placeable.height, LayoutDirection.Ltr)
                    } else {
                        policy.verticalAlignment.align(0, offset - placeable.height)
                    }
                    // sizes[i] is used directly as the x coordinate, so i must advance in step
                    // with the placeables.
                    MeasureScope.place(placementScope, placeable, sizes[i], y)
                    i = next
                }
                return Unit
            }
            1 -> {
                val derivedState = first as androidx.compose.runtime.j0_2
                val nesting = second as IntCell
                val readLevels = third as IntValueMap
                // A calculation that reads its own state would make its result depend on itself,
                // so that read is rejected.
                if (scope === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (scope is TrackedState) {
                    // Example: nesting 3 and offset 1 give level 2; a state already stored at 1
                    // keeps 1, while an unseen state compares against Int.MAX_VALUE and stores 2.
                    val level = nesting.value - offset
                    val index = readLevels.indexOf(scope)
                    readLevels.set(scope, min(level, if (index >= 0) readLevels.values[index] else Int.MAX_VALUE))
                }
                return Unit
            }
            else -> {
                val layout = first as HorizontalScrollLayout
                val measureScope = second as LayoutDirectionProvider
                val placeable = third as Placeable
                val placementScope = scope as MeasureScope
                val cursorOffset = layout.cursorOffset
                val scrollerPosition = layout.scrollerPosition
                val transformedText = layout.transformedText
                val textLayoutResult = layout.textLayoutResultProvider.invoke() as TextLayoutResultHolder?
                val cursorRect = TextFieldLayout.cursorRect(
                    placementScope, cursorOffset, transformedText, textLayoutResult?.value,
                    measureScope.layoutDirection == LayoutDirection.Rtl, placeable.width
                )
                val orientation = Orientation.Horizontal
                val width = placeable.width
                scrollerPosition.update(orientation, cursorRect, offset, width)
                // The scroll offset is negated and rounded so content moves left as it scrolls;
                // offset 12.6 places the content at x = -13.
                MeasureScope.placeRelative(placementScope, placeable, Math.round(-scrollerPosition.offset), 0)
                return Unit
            }
        }
    }
}
