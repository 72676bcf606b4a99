/*
 * One function object with three roles chosen by mode: modes 0 and 1 handle focus changes of the
 * start and end text fields, other modes draw the track, the active segment and the ticks.
 * Constructor slots are reused per mode: in focus modes thumbSize is the fallback number and
 * sliderPositions the range callback. In draw mode the four states hold colors. A focus change
 * first updates the flag and field style, then commits the typed text, falling back on non-numeric
 * input.
 */
package app.ui.slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import endfield.commitEndValue
import fieldstyle.FieldStyle
import kotlin.math.roundToInt
import startfield.commitStartValue

/**
 * Mode 0 and 1 handle focus changes of the start and end value fields, any other mode draws the track and ticks.
 */
class SliderRangeHandler(
    private val focusedState: MutableState<*>,
    private val focusState: MutableState<*>,
    private val textState: MutableState<*>,
    private val thumbSize: Float,
    private val valueState: MutableState<*>,
    private val sliderPositions: Any,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Builds draw mode 2; the parameter order differs from the primary constructor, and the draw
     * branch reads every state passed here as a Color.
     */
    constructor(
        thumbSize: Float,
        focusedState: MutableState<*>,
        sliderPositions: SliderPositions,
        focusState: MutableState<*>,
        textState: MutableState<*>,
        valueState: MutableState<*>,
    ) : this(focusedState, focusState, textState, thumbSize, valueState, sliderPositions, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val text = textState as MutableState<String>
                val fallbackValue = thumbSize
                val range = valueState as MutableState<ClosedFloatingPointRange<Float>>
                val onRangeChange = sliderPositions as (Pair<Int, Int>) -> Unit
                val focused = p1 as Boolean
                val focus = focusedState as MutableState<Boolean>
                // Only a real change of focus acts, so repeated events with the same value neither
                // restyle the field nor commit the text twice.
                if (focus.value != focused) {
                    focus.value = focused
                    (focusState as MutableState<FieldStyle>).value = if (focused) FieldStyle.FOCUS else FieldStyle.BASE
                    try {
                        // Only a NumberFormatException thrown while committing leads to the
                        // fallback below; other exceptions propagate.
                        commitStartValue(focused, text, fallbackValue, range, onRangeChange)
                    } catch (e: NumberFormatException) {
                        // Restore the previous value when the text is not a number.
                        text.value = fallbackValue.roundToInt().toString()
                        // Reading the text back keeps the range start equal to the shown integer:
                        // a fallback of 12.6 gives text "13" and start 13.0, and the callback then
                        // receives (13, end rounded).
                        range.value = text.value.toFloat()..range.value.endInclusive
                        onRangeChange(Pair(range.value.start.roundToInt(), range.value.endInclusive.roundToInt()))
                    }
                }
            }

            1 -> {
                val text = textState as MutableState<String>
                val fallbackValue = thumbSize
                val range = valueState as MutableState<ClosedFloatingPointRange<Float>>
                val onRangeChange = sliderPositions as (Pair<Int, Int>) -> Unit
                val focused = p1 as Boolean
                val focus = focusedState as MutableState<Boolean>
                if (focus.value != focused) {
                    focus.value = focused
                    (focusState as MutableState<FieldStyle>).value = if (focused) FieldStyle.FOCUS else FieldStyle.BASE
                    try {
                        // Same flow as mode 0, except that the committed or restored value becomes
                        // the range end while the start is kept.
                        commitEndValue(focused, text, fallbackValue, range, onRangeChange)
                    } catch (e: NumberFormatException) {
                        // Restore the previous value when the text is not a number.
                        text.value = fallbackValue.roundToInt().toString()
                        range.value = range.value.start..text.value.toFloat()
                        onRangeChange(Pair(range.value.start.roundToInt(), range.value.endInclusive.roundToInt()))
                    }
                }
            }

            else -> {
                val positions = sliderPositions as SliderPositions
                val ctx = p1 as DrawScope
                // In right-to-left layouts start and end swap, so fractions are measured from the
                // right edge and sliderStartToEnd turns negative.
                val isRtl = ctx.layoutDirection == LayoutDirection.Rtl
                val sliderLeft = Offset(0f, ctx.center.y)
                val sliderRight = Offset(ctx.size.width, ctx.center.y)
                val sliderStart = if (isRtl) sliderRight else sliderLeft
                val sliderEnd = if (isRtl) sliderLeft else sliderRight
                val trackStrokeWidth = with(ctx) { TrackStrokeWidth.toPx() }
                val thumbPx = with(ctx) { Dp(thumbSize).toPx() }
                // The full inactive track is drawn first in focusedState's color, then the active
                // segment on top; both lines are thumbSize dp wide.
                ctx.drawLine(
                    focusedState.value as Color,
                    sliderStart,
                    sliderEnd,
                    thumbPx,
                    StrokeCap.Round
                )
                // Width 300 in RTL gives a start x of 300 and a span of -300, so an active range
                // of 0.2..0.5 is drawn from x 240 to x 150.
                val sliderStartToEnd = sliderEnd.x - sliderStart.x
                val sliderValueEnd = Offset(
                    sliderStart.x + (positions.getActiveRange().endInclusive * sliderStartToEnd),
                    ctx.center.y
                )
                val sliderValueStart = Offset(
                    sliderStart.x + (positions.getActiveRange().start * sliderStartToEnd),
                    ctx.center.y
                )
                ctx.drawLine(
                    focusState.value as Color,
                    sliderValueStart,
                    sliderValueEnd,
                    thumbPx,
                    StrokeCap.Round
                )
                val ticks = positions.tickFractionsState.value

                // Ticks outside the active range use a different color.
                val grouped = ticks.groupBy {
                    // A tick lying exactly on either end of the active range counts as inside.
                    it > positions.getActiveRange().endInclusive || it < positions.getActiveRange().start
                }

                for ((outsideRange, points) in grouped) {
                    // Each tick fraction is interpolated between the track ends to get x; y is
                    // always the vertical center.
                    val pointGroup = points.map { point ->
                        Offset(
                            Offset(
                                lerp(
                                    sliderStart.x,
                                    sliderEnd.x,
                                    point
                                ),
                                lerp(
                                    sliderStart.y,
                                    sliderEnd.y,
                                    point
                                )
                            ).x,
                            ctx.center.y
                        )
                    }
                    // Outside ticks take textState's color and inside ticks valueState's, so in
                    // draw mode both must hold Color values or the cast below throws.
                    val tickColor = if (outsideRange) textState.value else valueState.value

                    ctx.drawPoints(
                        points = pointGroup,
                        pointMode = PointMode.Points,
                        color = tickColor as Color,
                        strokeWidth = trackStrokeWidth
                    )
                }
            }
        }
    }
}
