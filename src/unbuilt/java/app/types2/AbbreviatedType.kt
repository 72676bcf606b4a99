package app.types2

import app.types2.l0_2
import app.types2.o_2
import ki0.f_2
import org.jetbrains.kotlin.types.SimpleType

/**
 * A type that keeps, next to its delegate, the abbreviation it was written as.
 */
class AbbreviatedType(val delegate: SimpleType, val abbreviation: SimpleType) : o_2() {
    override fun C0(): SimpleType {
        return delegate
    }

    /**
     * Swapping the delegate keeps the same abbreviation.
     */
    override fun E0(delegate: SimpleType): o_2 {
        return AbbreviatedType(delegate, abbreviation)
    }

    /**
     * New attributes go only to the delegate, and the abbreviation is kept as is.
     */
    override fun B0_2(newAttributes: l0_2): SimpleType {
        return AbbreviatedType(delegate.B0_2(newAttributes), abbreviation)
    }

    /**
     * Nullability is applied to both types so the delegate and abbreviation stay in step.
     */
    override fun A0_2(newNullability: Boolean): AbbreviatedType {
        return AbbreviatedType(delegate.A0_2(newNullability), abbreviation.A0_2(newNullability))
    }

    override fun D0_2(kotlinTypeRefiner: f_2): AbbreviatedType {
        // Refinement hands both types back unchanged.
        return AbbreviatedType(delegate, abbreviation)
    }
}
