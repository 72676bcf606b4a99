/*
 * Draws a two-thumb range slider and turns horizontal drags and accessibility progress actions
 * into new value ranges. RangeSlider forwards to RangeSliderImpl, which keeps a pixel offset for
 * each thumb. A drag first picks the thumb nearer the press, then adds each horizontal delta to
 * that thumb's offset, clamps it against the other thumb and maps the result back into the value
 * range for onValueChange. Layout measures the thumbs and track and writes their widths into state
 * that the drag math reads, so the offsets are set from the value only after the first
 * measurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:JvmName("RangeSliderKt")

package app.ui.slider

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.RangeSliderComponents
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions as RangeSliderPositions
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Used as the minimum width and height of the whole slider.
 */
val ThumbDiameter = 20.0.dp

/**
 * Also the starting value of both thumb-width states until layout stores the measured widths.
 */
val ThumbWidth = ThumbDiameter

private val ThumbSize = DpSize(ThumbWidth, ThumbWidth)

val TrackStrokeWidth = 2.0.dp

/**
 * Forwards to RangeSliderImpl with the modifier moved to the front.
 */
@Composable
fun RangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: (() -> Unit)?,
    onDragStart: () -> Unit,
    onFocusRequested: () -> Unit,
    colors: SliderColors = SliderDefaults.colors(),
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    startThumb: @Composable (RangeSliderPositions) -> Unit,
    endThumb: @Composable (RangeSliderPositions) -> Unit,
    track: @Composable (RangeSliderPositions) -> Unit,
): Unit = RangeSliderImpl(
    modifier,
    value,
    onValueChange,
    enabled,
    valueRange,
    onValueChangeFinished,
    onDragStart,
    onFocusRequested,
    startInteractionSource,
    endInteractionSource,
    startThumb,
    endThumb,
    track
)

/**
 * The value and valueRange drive drawing and semantics, while rawOffsetStart and rawOffsetEnd
 * drive dragging; scaleValue links the two, both in onDrag and at first measurement.
 */
@Composable
fun RangeSliderImpl(
    modifier: Modifier,
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: (() -> Unit)?,
    onDragStart: () -> Unit,
    onFocusRequested: () -> Unit,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    startThumb: @Composable (RangeSliderPositions) -> Unit,
    endThumb: @Composable (RangeSliderPositions) -> Unit,
    track: @Composable (RangeSliderPositions) -> Unit,
) {
    // The slider moves continuously, without intermediate steps
    val steps = 0
    // Only ranges that differ from the current value reach onValueChange. rememberUpdatedState
    // lets the long-lived pointer coroutine always read the lambda built from the latest value.
    val onValueChangeState = rememberUpdatedState<(ClosedFloatingPointRange<Float>) -> Unit> {
        if (it != value) {
            onValueChange(it)
        }
    }
    // With zero steps this array is empty, so every snapToNearest call here returns its input
    // unchanged.
    val tickFractions = remember(steps) { FloatArray(steps) }
    val startThumbWidth = remember { mutableStateOf(ThumbWidth.value) }
    val endThumbWidth = remember { mutableStateOf(ThumbWidth.value) }
    // Stays 0 until the first layout pass writes the measured slider width.
    val totalWidth = remember { mutableStateOf(0) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val obtainedMeasurements = remember { mutableStateOf(false) }
    // Pixel positions of the thumb centres. Drag deltas add to these between layouts, so they can
    // run past the value's own position until clamped in onDrag.
    val rawOffsetStart = remember { mutableStateOf(0f) }
    val rawOffsetEnd = remember { mutableStateOf(0f) }
    // Both wrappers ignore the Boolean that says which thumb moved.
    val gestureEndAction = rememberUpdatedState<(Boolean) -> Unit> {
        onValueChangeFinished?.invoke()
    }
    val gestureStartAction = rememberUpdatedState<(Boolean) -> Unit> {
        onDragStart()
    }
    val onDrag = rememberUpdatedState<(Boolean, Float) -> Unit> { isStart, offset ->
        val maxPx = max(totalWidth.value - endThumbWidth.value / 2, 0f)
        val minPx = min(startThumbWidth.value / 2, maxPx)
        val offsetRange = if (isStart) {
            rawOffsetStart.value = rawOffsetStart.value + offset
            // The thumb not being dragged is re-derived from the current value, so only the
            // dragged thumb carries an accumulated offset.
            rawOffsetEnd.value = scaleValue(valueRange, minPx, maxPx, value.endInclusive)
            val offsetEnd = rawOffsetEnd.value
            // The start offset is clamped to at most the end offset, so the start thumb stops at
            // the end thumb rather than passing it.
            val offsetStart = snapToNearest(
                rawOffsetStart.value.coerceIn(minPx, offsetEnd),
                tickFractions,
                minPx,
                maxPx
            )
            offsetStart..offsetEnd
        } else {
            rawOffsetEnd.value = rawOffsetEnd.value + offset
            rawOffsetStart.value = scaleValue(valueRange, minPx, maxPx, value.start)
            val offsetStart = rawOffsetStart.value
            // The end offset is clamped to at least the start offset, the mirror of the
            // start-thumb rule.
            val offsetEnd = snapToNearest(
                rawOffsetEnd.value.coerceIn(offsetStart, maxPx),
                tickFractions,
                minPx,
                maxPx
            )
            offsetStart..offsetEnd
        }
        // Focus is requested on every drag update, not only at drag start.
        onFocusRequested()
        // Maps the pixel offsets back into the value range
        val pixelRange = minPx..maxPx
        // Example: with pixels 10..290 and values 0..100, offsets 80..150 map to 25..50.
        onValueChangeState.value.invoke(
            scaleValue(pixelRange, valueRange.start, valueRange.endInclusive, offsetRange.start)..
                scaleValue(pixelRange, valueRange.start, valueRange.endInclusive, offsetRange.endInclusive)
        )
    }
    val width = totalWidth.value
    // A disabled slider gets no press or drag handling.
    val pressDrag = if (enabled) {
        // A change to any key, such as a new measured width or a layout-direction switch, restarts
        // the gesture coroutine.
        Modifier.pointerInput(startInteractionSource, endInteractionSource, width, isRtl, valueRange) {
            coroutineScope {
                val interactionSources = startInteractionSource to endInteractionSource
                awaitEachGesture {
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val interaction = DragInteraction.Start()
                    // In right-to-left layouts the press is mirrored, so offsets always grow from
                    // the start side.
                    val posX = if (isRtl) width - down.position.x else down.position.x
                    // The thumb closest to the press is the one being dragged
                    val distanceStart = abs(rawOffsetStart.value - posX)
                    val distanceEnd = abs(rawOffsetEnd.value - posX)
                    // Returns null when the pointer lifts or is cancelled before passing touch
                    // slop, so a tap moves neither thumb.
                    val slop = awaitSlop(down.id, down.type)
                    if (slop != null) {
                        // overSlop is the signed distance moved past the slop, and it serves as
                        // the first drag delta.
                        val (change, overSlop) = slop
                        // On a tie the drag direction picks the thumb, so thumbs that sit together
                        // can be pulled apart either way.
                        val draggingStart = if (distanceStart == distanceEnd) {
                            (if (isRtl) -overSlop else overSlop) < 0
                        } else {
                            // Example: with thumbs at 80 and 150, a press at 100 is 20 from the
                            // start and 50 from the end, so the start thumb is dragged.
                            distanceStart < distanceEnd
                        }
                        gestureStartAction.value.invoke(draggingStart)
                        // Applying the over-slop distance at once keeps the thumb under the finger
                        // instead of lagging by that amount.
                        onDrag.value.invoke(draggingStart, if (isRtl) -overSlop else overSlop)
                        // The Start interaction is emitted in its own coroutine so that pointer
                        // handling is not suspended.
                        launch(block = RangeSliderThumbEffect(interactionSources, draggingStart, interaction))
                        // horizontalDrag returns true when the pointer lifts normally and false
                        // when the gesture is cancelled, which picks Stop or Cancel below.
                        val finished = horizontalDrag(change.id) { dragChange ->
                            val delta = dragChange.positionChange().x
                            onDrag.value.invoke(draggingStart, if (isRtl) -delta else delta)
                        }
                        val endInteraction = if (finished) {
                            DragInteraction.Stop(interaction)
                        } else {
                            DragInteraction.Cancel(interaction)
                        }
                        // Runs onValueChangeFinished after the drag, whether it ended or was
                        // cancelled.
                        gestureEndAction.value.invoke(draggingStart)
                        launch(block = RangeSliderThumbEffect(interactionSources, draggingStart, endInteraction))
                    }
                }
            }
        }
    } else {
        Modifier
    }
    val rangeStart = valueRange.start
    val rangeEnd = valueRange.endInclusive
    // An empty value range pins both ends to that one value. Otherwise each end is clamped to the
    // range and to the other end, so start never exceeds end for drawing.
    val coercedStart = if (rangeStart == rangeEnd) {
        rangeStart
    } else {
        value.start.coerceIn(rangeStart, value.endInclusive)
    }
    val coercedEnd = if (rangeStart == rangeEnd) {
        rangeEnd
    } else {
        value.endInclusive.coerceIn(value.start, rangeEnd)
    }
    val fractionStart = inverseLerp(rangeStart, rangeEnd, coercedStart)
    val rawFractionEnd = inverseLerp(rangeStart, rangeEnd, coercedEnd)
    // An empty value range puts the end thumb at the far end
    val fractionEnd = if (rangeStart == rangeEnd) rawFractionEnd + 1.0f else rawFractionEnd
    // Created once and then updated on every composition, so the thumb and track lambdas keep one
    // positions object.
    val positions = remember { RangeSliderPositions(fractionStart..fractionEnd, tickFractions) }
    positions.activeRange = fractionStart..fractionEnd
    positions.tickFractions = tickFractions
    // With zero steps both counts are 0. The start thumb's count scales with the end fraction, and
    // the end thumb's count with the space after the start.
    val startSteps = floor(steps * fractionEnd).toInt()
    val endSteps = floor((1.0f - fractionStart) * steps).toInt()
    // The start thumb's accessible range ends at the current end, so a progress action cannot move
    // it past the end thumb.
    val startThumbSemantics = sliderSemantics(
        coercedStart,
        startSteps,
        rangeStart..coercedEnd,
        { gestureEndAction.value.invoke(true) },
        { onValueChangeState.value.invoke(it..coercedEnd) },
        enabled
    )
    // The end thumb's accessible range begins at the current start.
    val endThumbSemantics = sliderSemantics(
        coercedEnd,
        endSteps,
        coercedStart..rangeEnd,
        { gestureEndAction.value.invoke(false) },
        { onValueChangeState.value.invoke(coercedStart..it) },
        enabled
    )
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .layoutId(RangeSliderComponents.STARTTHUMB)
                    .focusable(enabled, startInteractionSource)
                    .then(startThumbSemantics)
            ) {
                startThumb(positions)
            }
            Box(
                modifier = Modifier
                    .layoutId(RangeSliderComponents.ENDTHUMB)
                    .focusable(enabled, endInteractionSource)
                    .then(endThumbSemantics)
            ) {
                endThumb(positions)
            }
            Box(modifier = Modifier.layoutId(RangeSliderComponents.TRACK)) {
                track(positions)
            }
        },
        modifier = modifier
            .minimumInteractiveComponentSize()
            .requiredSizeIn(minWidth = ThumbDiameter, minHeight = ThumbDiameter)
            .then(pressDrag)
    ) { measurables, constraints ->
        val startThumbPlaceable = measurables.first { it.layoutId == RangeSliderComponents.STARTTHUMB }
            .measure(constraints)
        val endThumbPlaceable = measurables.first { it.layoutId == RangeSliderComponents.ENDTHUMB }
            .measure(constraints)
        // The average width of the two thumbs. Half of each thumb sticks out beyond the track's
        // ends.
        val thumbsWidth = (startThumbPlaceable.width + endThumbPlaceable.width) / 2
        // The track is measured that much narrower, with no minimum height, so the thumb centres
        // can reach both track ends.
        val trackPlaceable = measurables.first { it.layoutId == RangeSliderComponents.TRACK }
            .measure(constraints.offset(horizontal = -thumbsWidth).copy(minHeight = 0))
        // Example: a 300 px limit with two 20 px thumbs gives a 280 px track and a 300 px slider.
        val sliderWidth = trackPlaceable.width + thumbsWidth
        val sliderHeight = maxOf(trackPlaceable.height, startThumbPlaceable.height, endThumbPlaceable.height)
        startThumbWidth.value = startThumbPlaceable.width.toFloat()
        endThumbWidth.value = endThumbPlaceable.width.toFloat()
        totalWidth.value = sliderWidth
        // The raw offsets can only be derived from the value once the widths are known
        if (!obtainedMeasurements.value) {
            // Later layouts skip this, so the offsets then change only through drags and the
            // re-sync in onDrag.
            val maxPx = max(totalWidth.value - endThumbWidth.value / 2, 0f)
            val minPx = min(startThumbWidth.value / 2, maxPx)
            rawOffsetStart.value = scaleValue(valueRange, minPx, maxPx, value.start)
            rawOffsetEnd.value = scaleValue(valueRange, minPx, maxPx, value.endInclusive)
            obtainedMeasurements.value = true
        }
        // Example: a 280 px track at fraction 0.25 puts the start thumb's left edge at 70, its
        // centre at 80.
        val startThumbX = (trackPlaceable.width * fractionStart).roundToInt()
        // The extra term corrects for thumbs of unequal width and is 0 when both widths match.
        val endThumbX = (trackPlaceable.width * fractionEnd +
            (startThumbPlaceable.width - endThumbPlaceable.width) / 2).roundToInt()
        layout(sliderWidth, sliderHeight) {
            // The track is shifted by half the start thumb, so it begins at that thumb's centre.
            // placeRelative mirrors every placement in right-to-left layouts.
            trackPlaceable.placeRelative(startThumbPlaceable.width / 2, (sliderHeight - trackPlaceable.height) / 2)
            startThumbPlaceable.placeRelative(startThumbX, (sliderHeight - startThumbPlaceable.height) / 2)
            endThumbPlaceable.placeRelative(endThumbX, (sliderHeight - endThumbPlaceable.height) / 2)
        }
    }
}

/**
 * Example: range 0..100, pixels 10..290, value 25 gives fraction 0.25 and then 80. The same
 * function maps pixels back to values when its arguments are swapped.
 */
fun scaleValue(range: ClosedFloatingPointRange<Float>, min: Float, max: Float, fraction: Float): Float {
    return lerp(min, max, inverseLerp(range.start, range.endInclusive, fraction))
}

/** Waits for horizontal touch slop and returns the change together with the distance past the slop. */
suspend fun AwaitPointerEventScope.awaitSlop(
    id: PointerId,
    type: PointerType
): Pair<PointerInputChange, Float>? {
    // Captures the over-slop distance from the callback, because the call itself returns only the
    // change.
    var initialDelta = 0f
    // The change that crosses the slop is consumed, so other handlers do not also treat it as a
    // drag.
    val change = awaitHorizontalPointerSlopOrCancellation(id, type) { pointerInput, offset ->
        pointerInput.consume()
        initialDelta = offset
    }
    return if (change != null) change to initialDelta else null
}

/**
 * Returns 0 for an empty range to avoid dividing by zero. Otherwise the result is clamped, so for
 * 0..100 a value of 150 yields 1.
 */
fun inverseLerp(a: Float, b: Float, value: Float): Float {
    val range = b - a
    val fraction = if (range == 0f) 0f else (value - a) / range
    return fraction.coerceIn(0f, 1f)
}

/**
 * Builds one thumb's accessibility node. Its value is reported through progressSemantics, and
 * setProgress changes it.
 */
fun sliderSemantics(
    value: Float,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: () -> Unit,
    onValueChange: (Float) -> Unit,
    enabled: Boolean
): Modifier {
    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    return Modifier
        .semantics {
            if (!enabled) disabled()
            // The target is clamped to the thumb's allowed range before any snapping.
            setProgress { targetValue ->
                val newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
                val resolvedValue = if (steps > 0) {
                    // Snap to the nearest of the evenly spaced step positions
                    val fractions = FloatArray(steps + 2) { it.toFloat() / (steps + 1) }
                    // Example: 3 steps give fractions 0, 0.25, 0.5, 0.75 and 1 across the value
                    // range, and the target moves to the nearest of them.
                    snapToNearest(newValue, fractions, valueRange.start, valueRange.endInclusive)
                } else {
                    newValue
                }
                // Returning false tells accessibility services that the action had no effect when
                // the value would not change.
                if (resolvedValue == coerced) {
                    false
                } else {
                    onValueChange(resolvedValue)
                    // An accessibility change counts as a finished interaction, so the finished
                    // callback runs right after onValueChange.
                    onValueChangeFinished()
                    true
                }
            }
        }
        .progressSemantics(value, valueRange, steps)
}

/** Returns the tick position closest to [current], or [current] itself when there are no ticks. */
fun snapToNearest(current: Float, tickFractions: FloatArray, minPx: Float, maxPx: Float): Float {
    // Example: ticks 0, 0.5 and 1 over pixels 0..100 move 40 to 50. An empty array yields null
    // from minByOrNull, so current comes back unchanged.
    return tickFractions.minByOrNull { abs(lerp(minPx, maxPx, it) - current) }
        ?.run { lerp(minPx, maxPx, this) } ?: current
}
