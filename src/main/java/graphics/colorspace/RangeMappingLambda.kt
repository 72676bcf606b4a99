@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics.colorspace

import androidx.compose.ui.graphics.colorspace.Rgb

/**
 * Transfer function of [colorSpace] kept within its range: kind 0 clamps the input of the
 * EOTF, any other kind clamps the output of the OETF.
 */
class RangeMappingLambda(
    private val colorSpace: Rgb,
    private val kind: Int
) : (Double) -> Double {

    /**
     * The EOTF clamps its input before the call, while the OETF clamps its result. For a range of
     * 0 to 1, an input of 1.5 is treated as 1 before the EOTF runs.
     */
    override fun invoke(x: Double): Double = when (kind) {
        0 -> colorSpace.eotfOrig.invoke(x.coerceIn(colorSpace.getMinValue(0).toDouble(), colorSpace.getMaxValue(0).toDouble()))
        else -> colorSpace.oetfOrig.invoke(x).coerceIn(colorSpace.getMinValue(0).toDouble(), colorSpace.getMaxValue(0).toDouble())
    }
}
