/*
 * Maps each captured type constructor back to the projection it captured, so substituting through
 * it replaces captured types.
 */
package app.types.approximation

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

internal class CapturedTypeSubstitution : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        // A null result leaves every other constructor unsubstituted.
        if (key !is CapturedTypeConstructor) return null

        // A star projection is widened to an out projection of its type, so `*` becomes `out T`,
        // where T is the star projection's type.
        return if (key.projection.isStarProjection())
            TypeProjectionImpl(Variance.OUT_VARIANCE, key.projection.getType())
        else
            key.projection
    }
}
