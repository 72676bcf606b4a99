package app.types2

import app.types2.o_2
import app.types2.p_2
import org.jetbrains.kotlin.types.SimpleType

/**
 * Wraps a delegate type; a [kind] of 0 marks it as not nullable, any other value as nullable.
 */
class SpecializedDelegatingType(delegate: SimpleType, val kind: Int) : p_2(delegate) {

    override fun u0(): Boolean {
        return when (kind) {
            0 -> false
            else -> true
        }
    }

    /**
     * Any non-zero kind is rewrapped as 1, so kind 5 becomes 1.
     */
    override fun E0(delegate: SimpleType): o_2 {
        return when (kind) {
            0 -> SpecializedDelegatingType(delegate, 0)
            else -> SpecializedDelegatingType(delegate, 1)
        }
    }
}
