@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics.colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

/**
 * Base of the color spaces: a non-empty [name], a packed color [model] and an [id]
 * between -1 and 63.
 */
abstract class ColorSpace internal constructor(
    @JvmField val name: String,
    @JvmField val model: Long,
    @JvmField val id: Int
) {
    /**
     * The name must be non-empty and the id must fall in -1..63, or construction throws
     * IllegalArgumentException.
     */
    init {
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * @param component The index of the component to query
     * @return The minimum value of the component
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * @param component The index of the component to query
     * @return The maximum value of the component
     */
    abstract fun getMaxValue(component: Int): Float

    /**
     * @return True if this color space is a wide-gamut color space; false unless overridden.
     */
    open fun isWideGamut(): Boolean {
        return false
    }

    abstract fun fromLinearExtendedRgb(
        component0: Float, component1: Float, component2: Float,
        alpha: Float, colorSpace: ColorSpace
    ): Long

    abstract fun luminance(component0: Float, component1: Float, component2: Float): Float

    abstract fun pack(component0: Float, component1: Float, component2: Float): Long

    /**
     * Two color spaces of the same class are equal if their ids ([id]), names ([name])
     * and color models ([model]) are equal.
     *
     * @param o The object to compare this color space with
     *
     * @return True if the specified object is a color space equal to this color space
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing classes exactly means a subclass never equals its parent class, even with the
        // same id, name and model.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ColorSpace
        if (id != that.id) return false
        if (name != that.name) return false
        // Models are compared as Compose ColorModel values (equal when their packed longs are equal).
        return ColorModel(model) == ColorModel(that.model)
    }

    override fun hashCode(): Int {
        // The hash mixes name, model and id with the usual 31 multiplier, so spaces that are equal
        // by this rule also get equal hashes when their models are equal as longs.
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    final override fun toString(): String {
        return "$name (id=$id, model=${ColorModel(model)})"
    }
}
