/*
 * Substitution forwarding replacement, emptiness, annotation filtering and top-level preparation
 * to its delegate, so wrapping EMPTY still reports empty; captured and star-projection checks keep
 * the base false.
 */
package app.types2

import app.annotations.Annotations

class WrappedTypeSubstitution(val delegate: TypeSubstitution) : TypeSubstitution() {
    override fun getReplacement(key: KotlinType2) = delegate.getReplacement(key)
    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun filterAnnotations(annotations: Annotations): Annotations =
        delegate.filterAnnotations(annotations)

    override fun prepareTopLevelType(topLevelType: KotlinType2, position: Variance): KotlinType2 =
        delegate.prepareTopLevelType(topLevelType, position)
}
