/*
 * Base for type substitutions whose defaults change nothing: annotations and top-level types pass
 * through unchanged, and only getReplacement must be supplied.
 */
package app.types2

import app.annotations.Annotations

abstract class TypeSubstitution {
    /**
     * True only for EmptyTypeSubstitution instances unless a subclass overrides it.
     */
    open fun isEmpty(): Boolean = this is EmptyTypeSubstitution
    open fun filterAnnotations(annotations: Annotations): Annotations = annotations
    fun toSubstitutor(): TypeSubstitutor = TypeSubstitutor.create(this)
    open fun prepareTopLevelType(topLevelType: KotlinType2, position: Variance): KotlinType2 =
        topLevelType

    open fun isCapturedType(): Boolean = false
    open fun isStarProjectionType(): Boolean = false

    abstract fun getReplacement(key: KotlinType2): TypeProjection?

    companion object {
        @JvmField
        val EMPTY: EmptyTypeSubstitution = EmptyTypeSubstitution()
    }
}
