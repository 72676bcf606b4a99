/*
 * Bundles eleven captured-lambda bodies behind one (Any?) -> Any? type. The private primary
 * constructor stores a case number and three untyped captures, and invoke casts those captures and
 * its argument to the types the selected case expects. The secondary constructors either fix the
 * case for the auto-size (6), field-update (4) and fling-frame (9) bodies, or accept any case with
 * the captures in a reordered parameter list. The bodies cover lifecycle observer registration,
 * saveable-registry entries, job failure handling, lazy grid and list content, text field updates
 * and drawing, text auto-sizing, link taps, animated scrolling and drag-end velocity. Cases 0 and
 * 1 return a removal object built from what they registered, and the rest return Unit.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.z2_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n_2
import app.animation.AnimationFrame
import app.animation.content.ItemAppearance
import app.animation.content.ItemContentLambda
import app.animation.content.ItemKeyLambda
import app.autosize.AutoSizeSpec
import app.brush.Decoration
import app.brush.UnsetForeground
import app.composable.RestartableLambda
import app.compose.draw.DrawingScope
import app.compose.draw.FillStyle
import app.dispatch.LazyListBuilder
import app.effects.ObserverRemoval
import app.flow2.MutableFlowState
import app.footer.FooterLambda
import app.graphics.paint.ColorValue
import app.graphics.paint.DrawCanvas
import app.graphics.paint.ShadowSpec
import app.grid.GridBuilder
import app.grid.GridInterval
import app.hosting.HostLookup
import app.input.FieldValue
import app.input.OffsetMap
import app.links.OpenLinkAction
import app.listing.ListingModel
import app.listing.ListingRowContent
import app.logging.LogDispatcher
import app.navigation.LifecycleDisposable
import app.node.AttachedNode
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import app.pointer.VelocityTracking
import app.saveable.EntryRemoval
import app.saveable.RegistryEntry
import app.saveable.StateHolderStore
import app.scroll.DragStopped
import app.scroll.DraggableNode
import app.scroll.FlingDefaults
import app.scroll.FlingSettings
import app.scroll.ScrollPerformer
import app.shared.IndexedKeyLambda
import app.text5.TextDrawing
import app.text6.AnnotatedText
import app.text6.LayoutResult
import app.text6.ParagraphGroup
import app.text6.TaggedRange
import app.text6.TextSpanRange
import androidx.compose.foundation.text.input.TextFieldState
import app.units.PackedUnit
import app.units.VelocityValue
import app.util.GeometryUtils
import app.velocity.VelocityPacking
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.FloatRef

/** One function class for several captured lambdas; [caseId] selects which body runs. */
class ComposeLambda private constructor(
    @JvmField val caseId: Int,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture1: Any?,
) : (Any?) -> Any? {

    /**
     * Case 6: the first state is the ready flag and the second is the current text size, so they
     * are stored as capture1 and capture2 to match how case 6 reads them.
     */
    constructor(capture1: MutableState<*>, capture2: MutableState<*>, capture3: AutoSizeSpec) :
        this(6, capture2, capture3, capture1)

    /**
     * Accepts any case. capture1 comes last here, so callers must place each capture where the
     * chosen case reads it.
     */
    constructor(capture2: Any?, caseId: Int, capture3: Any?, capture1: Any?) :
        this(caseId, capture2, capture3, capture1)

    /**
     * Case 4: the function receives new text, capture1 receives each FieldValue, and capture3
     * remembers the last text seen.
     */
    constructor(capture2: Function1<*, *>, capture1: MutableState<*>, capture3: MutableState<*>) :
        this(4, capture2, capture3, capture1)

    /**
     * Case 9: the first FloatRef holds the last animated value applied, and the third receives the
     * current velocity.
     */
    constructor(capture2: FloatRef, capture3: ScrollPerformer, capture1: FloatRef, flingSettings: FlingSettings) :
        this(9, capture2, capture3, capture1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(next: Any?): Any? {
        // Any caseId outside 0 to 9 runs the drag-end body in the else branch.
        when (caseId) {

            0 -> {
                val owner = capture2 as LifecycleOwner
                val event = capture3 as n_2
                val onResult = capture1 as MutableState<*>
                // Builds an observer from the captured event and state, adds it to the owner's
                // lifecycle, and returns the ObserverRemoval holding that same owner and observer
                // instance.
                val observer = LifecycleDisposable(1, event, onResult)
                owner.lifecycle.a(observer)
                return ObserverRemoval(2, owner, observer)
            }

            1 -> {
                val store = capture2 as StateHolderStore
                val entry = capture1 as RegistryEntry
                val key = capture3
                val registries = store.registries
                // Only one registry may hold a key at a time. For example, two holders both
                // registering key "a" before either removal makes the second call throw.
                if (registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Saved state for the key is discarded before the live entry is put, so the map
                // holds the entry and no saved copy.
                store.savedStates.remove(key)
                registries.put(key, entry)
                return EntryRemoval(store, 0, key, entry)
            }

            2 -> {
                val onCancel = capture3 as () -> Any?
                val onError = capture1 as (Any?) -> Any?
                val error = next as Throwable
                (capture2 as MutableFlowState).updateState(null, java.lang.Boolean.FALSE)
                // Cancellation is logged and sent to the cancel callback instead of the error
                // callback, so a cancelled job never reaches onError.
                if (error is CancellationException) {
                    LogDispatcher.log(4, "Job launchCatching is cancelled", error)
                    onCancel.invoke()
                } else {
                    onError.invoke(error)
                }
                return Unit
            }

            3 -> {
                val items = capture2 as ArrayList<*>
                val appearance = capture3 as ItemAppearance
                val onItemClick = capture1 as (Any?) -> Any?
                val grid = next as GridBuilder
                // The count is read once here, so the single interval covers the list size at this
                // moment. Its key and content lambdas both read the same list.
                val size = items.size
                val keyLambda = ItemKeyLambda(0, items)
                val content = ItemContentLambda(items, appearance, items, onItemClick)
                val composable = RestartableLambda(1229287273, content, true)
                val intervals = grid.intervals
                val span = GridBuilder.defaultSpan
                intervals.a(size, GridInterval(span, keyLambda, composable))
                return Unit
            }

            4 -> {
                val focusManager = capture2 as (Any?) -> Any?
                val fieldState = capture1 as MutableState<Any?>
                val lastProcessedActionId = capture3 as MutableState<Any?>
                val nextAction = next as FieldValue
                // The state receives every value, including ones that only move the selection.
                fieldState.value = nextAction
                // The comparison uses the remembered text before it is overwritten, so the
                // callback fires only when the text differs from the previous call. For example,
                // moving the cursor inside "abc" leaves unchanged true and skips the callback.
                val unchanged = (lastProcessedActionId.value as String?) == nextAction.annotatedText.text
                val action = nextAction.annotatedText
                lastProcessedActionId.value = action.text
                if (!unchanged) {
                    focusManager.invoke(action.text)
                }
                return Unit
            }

            5 -> {
                val textFieldState = capture2 as TextFieldState
                val value = capture3 as FieldValue
                val offsetMap = capture1 as OffsetMap
                val scope = next as DrawingScope
                // Nothing is drawn until the field state has a layout.
                val layoutHolder = textFieldState.layoutResult()
                if (layoutHolder != null) {
                    val canvas = scope.drawContext().canvas()
                    val highlight = ((textFieldState.highlightRange as z2_2).value as TextSpanRange).packed
                    val dimmed = ((textFieldState.dimmedRange as z2_2).value as TextSpanRange).packed
                    val layout = layoutHolder.layout
                    val input = layout.input
                    val paragraphs = layout.paragraphs
                    val paint = textFieldState.highlightPaint
                    val selectionColor = textFieldState.selectionColor
                    // At most one range is painted, checked in this order: highlight range, dimmed
                    // range, then the value's selection. A collapsed range is passed over.
                    if (!TextSpanRange.isCollapsed(highlight)) {
                        paint.applyColor(selectionColor)
                        // Both ends are mapped to transformed-text offsets so the path lines up
                        // with the displayed text. If the two ends map to the same offset, no path
                        // is drawn.
                        val start = offsetMap.toTransformed(TextSpanRange.min(highlight))
                        val end = offsetMap.toTransformed(TextSpanRange.max(highlight))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextSpanRange.isCollapsed(dimmed)) {
                        val textColor = input.style.textColor()
                        var color: ColorValue? = ColorValue(textColor)
                        // 16 marks an unspecified color
                        if (textColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.packed else ColorValue.DEFAULT
                        // The dimmed range uses the text color at a fifth of its alpha, so alpha
                        // 1.0 becomes 0.2. When the style's color is unspecified, the default
                        // color is used instead.
                        paint.applyColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2f))
                        val start = offsetMap.toTransformed(TextSpanRange.min(dimmed))
                        val end = offsetMap.toTransformed(TextSpanRange.max(dimmed))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextSpanRange.isCollapsed(value.selection)) {
                        paint.applyColor(selectionColor)
                        val selection = value.selection
                        val start = offsetMap.toTransformed(TextSpanRange.min(selection))
                        val end = offsetMap.toTransformed(TextSpanRange.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    val size = layout.size
                    // Clip to the layout size when the text does not fit and overflow is not 3
                    val clip = ((size shr 32).toInt() < paragraphs.width || paragraphs.exceededMaxLines ||
                        (size and 0xffffffffL).toInt() < paragraphs.height) && input.overflow != 3
                    if (clip) {
                        // The size packs width in the high 32 bits and height in the low 32 bits.
                        // Each is turned into float bits and repacked in the same order as the far
                        // corner of a rect at origin 0. For example, width 100 and height 40
                        // become the bits of 100f high and 40f low.
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = GeometryUtils.rectFrom(
                            0L,
                            (size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL or (widthBits shl 32)
                        )
                        // The canvas is saved only when clipping, and the finally block restores
                        // only under the same flag, so save and restore stay paired even if
                        // painting throws.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val attributes = input.style.attributes
                    val decoration = attributes.decoration
                    val foreground = attributes.foreground
                    // A missing decoration, shadow or paint mode is replaced by NONE or fill
                    // before painting.
                    val decorationOrNone = decoration ?: Decoration.NONE
                    val shadow = attributes.shadow
                    val shadowOrNone = shadow ?: ShadowSpec.NONE
                    val paintMode = attributes.paintMode
                    val paintModeOrFill = paintMode ?: FillStyle.INSTANCE
                    try {
                        val brush = foreground.brush()
                        val unset = UnsetForeground.INSTANCE
                        // A brush takes precedence over a flat color. With the unset foreground,
                        // the brush paints at alpha 1.0 and the color path uses the default color.
                        if (brush != null) {
                            TextDrawing.paintWithBrush(
                                paragraphs, canvas, brush,
                                if (foreground !== unset) foreground.alpha else 1.0f,
                                shadowOrNone, decorationOrNone, paintModeOrFill
                            )
                        } else {
                            val color = if (foreground !== unset) foreground.color() else ColorValue.DEFAULT
                            ParagraphGroup.paintColored(paragraphs, canvas, color, shadowOrNone, decorationOrNone, paintModeOrFill)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val ready = capture1 as MutableState<Any?>
                val textSize = capture2 as MutableState<Any?>
                val spec = capture3 as AutoSizeSpec
                val layout = next as LayoutResult
                val paragraphs = layout.paragraphs
                // The step ends when the text fits, meaning it has not exceeded max lines and the
                // layout height is not below the paragraphs' height. It also ends when ready is
                // already true. Otherwise the size shrinks by one step.
                if (!paragraphs.exceededMaxLines && !((0xffffffffL and layout.size).toInt() < paragraphs.height) || ready.value as Boolean) {
                    // Ready is only ever set here, never cleared, so once true, later layouts stop
                    // shrinking.
                    ready.value = java.lang.Boolean.TRUE
                } else {
                    val current = (textSize.value as Number).toFloat()
                    val step = spec.step
                    val minimum = spec.minimum
                    // Shrink by one step until the minimum is reached
                    val reduced = current - PackedUnit.valueOf(step)
                    // Taking the step and minimum as 2 and 12, a size of 20 goes to 18, 16 and 14,
                    // then 14 - 2 = 12 reaches the minimum. At that point 12 is stored and ready
                    // is set.
                    if (reduced <= PackedUnit.valueOf(minimum)) {
                        textSize.value = PackedUnit.valueOf(minimum)
                        ready.value = java.lang.Boolean.TRUE
                    } else {
                        textSize.value = reduced
                    }
                }
                return Unit
            }

            7 -> {
                val model = capture2 as ListingModel
                val onSupportClick = capture3 as Function2<*, *, *>?
                val onCardClick = capture1 as (Any?) -> Any?
                val lazyColumn = next as LazyListBuilder
                val items = model.items
                val size = items.size
                val contentType = IndexedKeyLambda(items, 2)
                val row = ListingRowContent(items, onCardClick)
                // Adds one row per model item with a null key, a content-type lambda over the same
                // list, and row content that receives the card callback.
                lazyColumn.items(size, null, contentType, RestartableLambda(-1091073711, row, true))
                // The footer is appended after the rows only when a support callback was captured.
                if (onSupportClick != null) {
                    val footer = FooterLambda(onSupportClick, 3)
                    LazyListBuilder.addItem(lazyColumn, null, RestartableLambda(1332081292, footer, true), 3)
                }
                return Unit
            }

            8 -> {
                val annotatedText = capture2 as AnnotatedText
                val onLinkClick = capture3 as (Any?) -> Any?
                val routeForExternalSettings = capture1 as String
                val offset = next as Int
                // Annotations are queried at the tapped offset as a zero-width range. The loop
                // keeps the first one tagged TERMS_AND_CONDITION_LINK_TAG, and a null result does
                // nothing.
                val ranges = annotatedText.annotationsInRange(offset, offset)
                if (ranges != null) {
                    var result: Any? = null
                    for (element in ranges) {
                        if ((element as TaggedRange).tag == "TERMS_AND_CONDITION_LINK_TAG") {
                            result = element
                            break
                        }
                    }
                    val link = result as TaggedRange?
                    if (link != null && (link.item as String?) != null) {
                        onLinkClick.invoke(OpenLinkAction(routeForExternalSettings))
                    }
                }
                return Unit
            }

            9 -> {
                val lastScroll = capture2 as FloatRef
                val scroller = capture3 as ScrollPerformer
                val currentVelocity = capture1 as FloatRef
                val frame = next as AnimationFrame
                // The delta is the new animated value minus the last one applied. For example,
                // values 10 then 25 scroll by 15.
                val dy = ((frame.valueState as z2_2).value as Number).toFloat() - lastScroll.element
                val consumed = scroller.scrollBy(dy)
                // The last value is advanced to the full animated value even when the scroll
                // consumed less. The velocity is converted from the frame's velocity vector.
                lastScroll.element = ((frame.valueState as z2_2).value as Number).toFloat()
                currentVelocity.element = (frame.converter.fromVector.invoke(frame.velocityVector) as Number).toFloat()
                // Stop when the scroll could not consume the delta
                if (Math.abs(dy - consumed) > 0.5f) {
                    // For example, a delta of 15 with 14 consumed leaves 1, which is above 0.5, so
                    // the frame is cancelled.
                    frame.cancel()
                }
                return Unit
            }

            else -> {
                // Drag end: the final pointer change is added to the tracker, velocity is capped
                // on both axes by the host's maximum fling velocity, and the tracker is reset
                // before the next drag.
                val tracker = capture2 as VelocityTracking
                val draggable = capture1 as DraggableNode
                GeometryUtils.trackPointer(tracker, next as PointerChange, 0L)
                val node = capture3 as AttachedNode
                val maxVelocity = HostLookup.requireHost(node).viewSettings.maxFlingVelocity()
                val velocity = tracker.velocityWithin(VelocityPacking.pack(maxVelocity, maxVelocity))
                tracker.reset()
                val eventChannel = draggable.eventChannel
                // No DragStopped event is posted when the node has no event channel.
                if (eventChannel != null) {
                    val defaultSpec = FlingDefaults.spec
                    // NaN components are sent as zero
                    val packed = VelocityPacking.pack(
                        if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
                        if (!VelocityValue.y(velocity).isNaN()) VelocityValue.y(velocity) else 0.0f
                    )
                    eventChannel.post(DragStopped(packed))
                }
                return Unit
            }
        }
    }
}
