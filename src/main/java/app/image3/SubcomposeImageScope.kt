/*
 * Bundles the inputs of one image's content slot (the Box scope, a Coil AsyncImagePainter, its
 * description, alignment, scaling, alpha and colour filter) into a value object that also acts as
 * that Box's scope. Box scope calls go through delegation to parentScope. Equality, hashing and
 * text form cover every field plus a clipToBounds flag that is fixed at true.
 */
package app.image3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

class SubcomposeImageScope(
    val parentScope: BoxScope,
    val painter: AsyncImagePainter,
    val contentDescription: String?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) : BoxScope by parentScope {

    /**
     * Runs parentScope's own align extension inside its receiver, so alignment inside this scope
     * resolves exactly as it would in the enclosing Box.
     */
    override fun Modifier.align(alignment: Alignment) = parentScope.run { align(alignment) }

    /**
     * Alpha is compared with compareTo rather than ==, so NaN equals NaN and 0f differs from -0f,
     * matching the Float hashCode used for alpha below.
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
     * Each step adds one field's hash to the running total and multiplies by 31, starting from
     * parentScope, so field order changes the result; null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = parentScope.hashCode() * 31
        result = (painter.hashCode() + result) * 31
        result = (result + (contentDescription?.hashCode() ?: 0)) * 31
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        result = (alpha.hashCode() + result) * 31
        result = (result + (colorFilter?.hashCode() ?: 0)) * 31
        // clipToBounds is always true
        return true.hashCode() + result
    }

    /**
     * The printed name and the clipToBounds=true entry are fixed text, not read from any field.
     */
    override fun toString() = "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, " +
        "contentDescription=$contentDescription, alignment=$alignment, contentScale=$contentScale, " +
        "alpha=$alpha, colorFilter=$colorFilter, clipToBounds=true)"
}
