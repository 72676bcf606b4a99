package app.banner

import android.media.AudioTimestamp
import android.media.AudioTrack
import androidx.compose.ui.graphics.Color
import app.colors.ColorPalette
import app.ui.cells.CellStyle
import app.ui.cells.CellStyleProps
import app.ui.celllist.CellListStyle
import app.ui.icons.RightIconStyleProvider
import app.ui.shadows.ShadowStyle

/**
 * Cell list style that combines a base cell style with three colors and a right icon style.
 *
 * The [kind] value records which constructor created the instance:
 *
 * - Kinds 0 and 1: [position], [start] and [end] return the values in the order they were passed.
 * - Kind 2: the three values are rotated; [position] returns the third, [start] the first and
 *   [end] the second.
 * - Kind 3: built from an [AudioTrack]; it holds the track and an [AudioTimestamp] and is not
 *   usable as a cell style.
 *
 * @param kind Which constructor created the instance.
 * @param source Either the [CellStyle] (kinds 0–2) or the [AudioTrack] (kind 3).
 * @param positionValue First value passed to the constructor.
 * @param startValue Second value passed to the constructor.
 * @param endValue Third value passed to the constructor.
 * @param timestamp Either the [RightIconStyle] (kinds 0–2) or an [AudioTimestamp] (kind 3).
 */
class PlaybackState
/**
 * Slots hold different types by kind, so each getter casts; a cast that does not match the kind
 * throws ClassCastException.
 */
private constructor(
	private val kind: Int,
	private val source: Any?,
	private val positionValue: Color,
	private val startValue: Color,
	private val endValue: Color,
	private val timestamp: Any,
) : CellListStyle
{
	constructor(
		baseStyle: CellStyle,
		position: Color,
		start: Color,
		end: Color,
		rightButtonIconStyle: RightIconStyle,
	) : this(kind = 0, source = baseStyle, positionValue = position, startValue = start, endValue = end, timestamp = rightButtonIconStyle)

	constructor(
		baseStyle: CellStyle,
		position: Color,
		start: Color,
		end: Color,
		rightButtonIconStyle: RightIconStyle,
		marker: Byte,
	) : this(kind = 1, source = baseStyle, positionValue = position, startValue = start, endValue = end, timestamp = rightButtonIconStyle)

	// The marker is not stored; its Char type only picks this overload, which gives kind 2.
	constructor(
		baseStyle: CellStyle,
		position: Color,
		start: Color,
		end: Color,
		rightButtonIconStyle: RightIconStyle,
		marker: Char,
	) : this(kind = 2, source = baseStyle, positionValue = position, startValue = start, endValue = end, timestamp = rightButtonIconStyle)

	/**
	 * Stores the given audio track together with a new [AudioTimestamp].
	 *
	 * @param audioTrack Audio track held by this instance.
	 */
	constructor(
		audioTrack: AudioTrack?,
	) : this(kind = 3, source = audioTrack, positionValue = Color(0UL), startValue = Color(0UL), endValue = Color(0UL), timestamp = AudioTimestamp())

	/** Forwards the underlying cell style. */
	override val style: CellStyleProps
		get() = (source as CellStyle).style

	/** Returns the first value for kinds 0 and 1, otherwise the third. */
	override val position: Color
		get() =
			when (kind)
			{
				// For kind 2 with values (a, b, c), position returns c, start returns a, and end
				// returns b.
				0, 1 -> positionValue
				else -> endValue
			}

	/** Forwards the underlying font palette. */
	override val font: ColorPalette
		get() = (source as CellStyle).font

	/** Returns the icon style attached at construction. */
	override val rightIcon: RightIconStyleProvider
		get() = timestamp as RightIconStyle

	/** Forwards the underlying left padding. */
	override val leftPadding: Long
		get() = (source as CellStyle).leftPadding

	/** Returns the second value for kinds 0 and 1, otherwise the first. */
	override val start: Color
		get() =
			when (kind)
			{
				// Kinds 2 and 3 go to the else branch; kind 3 holds Color(0UL) in every slot.
				0, 1 -> startValue
				else -> positionValue
			}

	/** Returns the third value for kinds 0 and 1, otherwise the second. */
	override val end: Color
		get() =
			when (kind)
			{
				// Returns the second value only for kinds 2 and 3.
				0, 1 -> endValue
				else -> startValue
			}

	/** Forwards the underlying shadow style. */
	override val shadow: ShadowStyle
		get() = (source as CellStyle).shadow

	/** Forwards the underlying border width. */
	override val border: Long
		get() = (source as CellStyle).border

	/** Forwards the underlying scale. */
	override val scale: Float
		get() = (source as CellStyle).scale

	/** Forwards the underlying corner radius. */
	override val radius: Long
		get() = (source as CellStyle).radius
}
