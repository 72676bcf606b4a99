package app.text7

import androidx.compose.runtime.Composable
import app.textinput.ColorSource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import sg0.u_2
import app.ui.common.AnchorInfo

/**
 * Holder whose fields are read according to [kind]:
 * 0 - circular int queue ([capacity] is the head, [gapStart] the tail, [gapEnd] the capacity mask,
 *     [buffer] an IntArray),
 * 1 - delegate to another [ColorSource] held in [buffer],
 * 2 - selection info over the text layout in [buffer] (start, end and previous offset),
 * 3 - character gap buffer over the CharArray in [buffer].
 */
public final class TextGapBuffer private constructor(
    val kind: Int,
    var capacity: Int,
    var gapStart: Int,
    var gapEnd: Int,
    var buffer: Any?
) : ColorSource {

    /**
     * Creates a circular queue backed by a primitive int array.
     */
    public constructor() : this(0, 0, 0, 0, null) {
        // The mask in gapEnd, capacity minus 1, wraps indices with a single and, so capacity must
        // be a power of two; 8 already is one, so no rounding happens.
        var initialCapacity: Int = 8
        if (java.lang.Integer.bitCount(8) != 1) {
            val highestOneBit: Int = Integer.highestOneBit(8 - 1)
            initialCapacity = highestOneBit shl 1
        }
        this.gapEnd = initialCapacity - 1
        this.buffer = IntArray(initialCapacity)
    }

    /**
     * Creates a gap buffer backed by a character array.
     */
    public constructor(buffer: CharArray, gapStart: Int, gapEnd: Int) : this(3, buffer.size, gapStart, gapEnd, buffer)

    /**
     * Creates a wrapper that delegates to another color source.
     */
    public constructor(delegate: ColorSource) : this(1, delegate.minLines, delegate.rows, delegate.maxLines, delegate)

    /**
     * Creates selection info for a range of a text layout.
     */
    public constructor(start: Int, end: Int, previousOffset: Int, layoutResult: TextLayoutResult) :
        this(2, start, end, previousOffset, layoutResult)

    /**
     * For the delegate kind, these return values copied from the delegate at construction, not its
     * current ones.
     */
    override val minLines: Int
        get() = capacity

    override val rows: Int
        get() = gapStart

    override val maxLines: Int
        get() = gapEnd

    @Composable
    override fun measureStart(): Float = (buffer as ColorSource).measureStart()

    @Composable
    override fun measureEnd(): Float = (buffer as ColorSource).measureEnd()

    @Composable
    override fun startIcon(): TextStyle = (buffer as ColorSource).startIcon()

    @Composable
    override fun measureTop(): Float = (buffer as ColorSource).measureTop()

    @Composable
    override fun measureBottom(): Float = (buffer as ColorSource).measureBottom()

    @Composable
    override fun measureWidth(): Float = (buffer as ColorSource).measureWidth()

    @Composable
    override fun measureHeight(): Float = (buffer as ColorSource).measureHeight()

    @Composable
    override fun measureCenter(): Float = (buffer as ColorSource).measureCenter()

    @Composable
    override fun measureOffset(): Float = (buffer as ColorSource).measureOffset()

    @Composable
    override fun endIcon(): TextStyle = (buffer as ColorSource).endIcon()

    /**
     * Unlike the other measures, this ignores buffer.
     */
    @Composable
    override fun measureInset(): Float = 56f

    @Composable
    override fun measureBaseline(): Float = (buffer as ColorSource).measureBaseline()

    public fun pushInt(i: Int) {
        val elements = buffer as IntArray
        val tail = gapStart
        elements[tail] = i
        // Advance the tail and wrap it: with capacity 8, a tail of 7 becomes 8 and 7 = 0.
        gapStart = gapEnd and (tail + 1)
        val head = capacity
        // The tail reaching the head after a push means every slot is filled, so the queue never
        // stays full.
        if (gapStart == head) {
            // Full. Resize.
            val oldCapacity: Int = elements.size
            val headLength = oldCapacity - head
            val newCapacity: Int = oldCapacity shl 1
            // Doubling past Int.MAX_VALUE wraps to a negative size.
            if (newCapacity < 0) {
                throw RuntimeException("Max array capacity exceeded")
            }
            val newArray = IntArray(newCapacity)
            // Move the elements from the head to the end of the old array to the front.
            elements.copyInto(newArray, 0, head, oldCapacity)
            // Then the elements that wrapped around to the start.
            (buffer as IntArray).copyInto(newArray, headLength, 0, capacity)
            // The head is reset only after both copies, because the second copy reads the old head
            // from capacity. Example: capacity 8 with head 3 moves slots 3..7 to 0..4 and slots
            // 0..2 to 5..7, and the tail becomes 8.
            buffer = newArray
            capacity = 0
            gapStart = oldCapacity
            gapEnd = newCapacity - 1
        }
    }

    public fun spanAt(i: Int): AnchorInfo {
        return AnchorInfo(u_2.g(buffer as TextLayoutResult, i), i, 1L)
    }

    public fun appendTo(builder: StringBuilder) {
        // The part before the gap is followed by the part after it, so gap slots never reach the
        // builder.
        builder.append(buffer as CharArray, 0, gapStart)
        builder.append(buffer as CharArray, gapEnd, capacity - gapEnd)
    }

    public fun gapLength(): Int = gapEnd - gapStart

    public fun charAt(i: Int): Char {
        // Offsets at or past the gap start skip the gap: with gapStart 2 and gapEnd 5, offset 3
        // reads slot 6.
        if (i < gapStart) {
            return (buffer as CharArray)[i]
        } else {
            return (buffer as CharArray)[i - gapStart + gapEnd]
        }
    }

    override fun toString(): String {
        when (kind) {
            2 -> {
                val layoutResult = buffer as TextLayoutResult
                return "SelectionInfo(id=1, range=($capacity-${u_2.g(layoutResult, capacity)}," +
                    "$gapStart-${u_2.g(layoutResult, gapStart)}), prevOffset=$gapEnd)"
            }
            3 -> return ""
        }
        return super.toString()
    }

    public fun textLength(): Int = capacity - gapLength()

    /**
     * Replaces the characters between start and end with the given text.
     */
    public fun replaceRange(start: Int, end: Int, text: String) {
        val diff: Int = text.length - (end - start)
        // Growth happens only when the replacement adds more characters than the gap can hold.
        if (diff > gapLength()) {
            val requiredIncrease: Int = diff - gapLength()
            var newCapacity: Int = capacity
            // Capacity doubles until the added space covers the shortfall. Example: capacity 10
            // with gap 1, inserting 5 characters over an empty range, needs 4 more, and 20 gives
            // 10.
            do {
                newCapacity = newCapacity shl 1
            } while ((newCapacity - capacity) < requiredIncrease)
            val newArray: CharArray = CharArray(newCapacity)
            // Copy characters before the gap as is.
            (buffer as CharArray).copyInto(newArray, 0, 0, gapStart)
            // Copy characters after the gap to the end of the new array.
            val tailLength: Int = capacity - gapEnd
            // Text after the gap stays aligned to the array end, so all new space joins the gap.
            val newGapEnd: Int = newCapacity - tailLength
            (buffer as CharArray).copyInto(newArray, newGapEnd, gapEnd, tailLength + gapEnd)
            buffer = newArray
            capacity = newCapacity
            gapEnd = newGapEnd
        }
        val currentGapStart: Int = gapStart
        // start and end are text offsets, not array indices. Each branch moves the gap to begin at
        // start and to swallow the characters up to end.
        if (start < currentGapStart && end <= currentGapStart) {
            // Move the characters between end and the gap start to just before the gap end.
            val shift: Int = currentGapStart - end
            val chars = buffer as CharArray
            chars.copyInto(chars, gapEnd - shift, end, currentGapStart)
            gapStart = start
            gapEnd -= shift
        } else if (start < currentGapStart && end >= currentGapStart) {
            // The range covers the gap start, so the gap only widens.
            gapEnd = gapLength() + end
            // This must follow the gapEnd update, because gapLength() reads the old gapStart
            // there.
            gapStart = start
        } else {
            // Move the characters between the gap end and start in front of the gap.
            val startInBuffer: Int = gapLength() + start
            val endInBuffer: Int = gapLength() + end
            val oldGapEnd: Int = gapEnd
            val chars = buffer as CharArray
            chars.copyInto(chars, gapStart, oldGapEnd, startInBuffer)
            gapStart += startInBuffer - oldGapEnd
            gapEnd = endInBuffer
        }

        // The gap now begins at start and holds at least text.length slots, so the write fits.
        text.toCharArray(buffer as CharArray, gapStart, 0, text.length)
        gapStart += text.length
    }
}
