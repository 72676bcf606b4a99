/*
 * Base type for layout elements with a fixed width and height and a mutable kind. Subclasses
 * supply layout as an extension on m_2, and createNode returns null unless it is overridden.
 */
package app.version2

import androidx.compose.runtime.p2_2
import androidx.datastore.preferences.protobuf.m_2
import saveable.SaveableHolder
import tracking.ChangeTracker

// The byte parameter only tells this constructor apart from the defaulted one.
abstract class LayoutElement(
    width: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
    height: Int,
    kind: Int,
) {
    /**
     * Defaults both sizes to 0 and kind to 1, so elements built this way print their simple class
     * name.
     */
    constructor(width: Int = 0, height: Int = 0) : this(width, 0, height, 1)

    // Kind 1 prints the class name in toString.
    var kind: Int = kind

    val width: Int = width
    val height: Int = height

    abstract fun m_2.layout(
        target: androidx.compose.runtime.c_2,
        writer: p2_2,
        holder: SaveableHolder,
        tracker: ChangeTracker,
    )

    open fun createNode(context: m_2): androidx.compose.runtime.a_2? = null

    /**
     * Anonymous subclasses have no simple name and so print an empty string.
     */
    override fun toString(): String = if (kind == 1) {
        this::class.simpleName.orEmpty()
    } else super.toString()

    companion object {
        // Puts the sum of width and height in the first argument, so a 3 by 4 element gives 7,
        // while the other arguments match empty().
        @JvmStatic
        fun fromTotalSize(element: LayoutElement): SimpleLayoutElement =
            SimpleLayoutElement(element.width + element.height, 0, 1, 0)

        @JvmStatic
        fun empty(): SimpleLayoutElement = SimpleLayoutElement(0, 0, 1, 0)
    }
}
