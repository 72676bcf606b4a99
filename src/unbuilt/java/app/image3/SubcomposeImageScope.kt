package app.image3

import coil.compose.AsyncImagePainter

class SubcomposeImageScope(
    val parentScope: a0.u_2,
    val painter: AsyncImagePainter,
    val contentDescription: String?,
    val alignment: h1.e_2,
    val contentScale: e2.l_2,
    val alpha: Float,
    val colorFilter: o1.s_2?,
) : a0.u_2 {

    /**
     * Alignment requests are forwarded to the wrapped parent scope, so this scope lays out exactly
     * like its parent.
     */
    override fun h1.r_2.a(alignment: h1.e_2) = parentScope.run { a(alignment) }

    /**
     * Alpha is compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs from
     * -0.0f, keeping equals consistent with hashCode.
     */
    override fun equals(other: Any?) = this === other || (other is SubcomposeImageScope &&
        parentScope == other.parentScope &&
        painter == other.painter &&
        contentDescription == other.contentDescription &&
        alignment == other.alignment &&
        contentScale == other.contentScale &&
        alpha.compareTo(other.alpha) == 0 &&
        colorFilter == other.colorFilter)

    /**
     * Each field is folded in with a multiplier of 31 in the same order equals checks them; a null
     * contentDescription or colorFilter contributes 0.
     */
    override fun hashCode(): Int {
        var result = parentScope.hashCode() * 31
        result = (painter.hashCode() + result) * 31
        result = (result + (contentDescription?.hashCode() ?: 0)) * 31
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        // Alpha is mixed through a helper call that takes the float, the running result and the
        // multiplier 31.
        result = org.bouncycastle.jcajce.provider.asymmetric.a_2.a(alpha, result, 31)
        result = (result + (colorFilter?.hashCode() ?: 0)) * 31
        // clipToBounds is always true
        return true.hashCode() + result
    }

    /**
     * The text always reports clipToBounds=true, matching the constant folded into hashCode.
     */
    override fun toString() = "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, " +
        "contentDescription=$contentDescription, alignment=$alignment, contentScale=$contentScale, " +
        "alpha=$alpha, colorFilter=$colorFilter, clipToBounds=true)"
}
