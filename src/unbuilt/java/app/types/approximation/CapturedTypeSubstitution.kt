package app.types.approximation

import app.types2.TypeConstructor
import app.types2.TypeProjection
import app.types2.TypeProjectionImpl
import app.types2.TypeSubstitution
import app.types2.Variance
import captured.CapturedTypeConstructor

internal class CapturedTypeSubstitution : TypeSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        // Constructors that are not captured are left unsubstituted.
        if (key !is CapturedTypeConstructor) return null

        // A star projection becomes its type with out variance. Any other projection is returned
        // unchanged.
        return if (key.projection.isStarProjection())
            TypeProjectionImpl(key.projection.getType(), Variance.OUT_VARIANCE)
        else
            key.projection
    }
}
