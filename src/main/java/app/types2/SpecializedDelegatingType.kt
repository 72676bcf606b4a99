package app.types2

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Wraps a delegate type; a [kind] of 0 marks it as not nullable, any other value as nullable.
 */
class SpecializedDelegatingType(delegate: SimpleType, val kind: Int) : DelegatingSimpleTypeImpl(delegate) {

    override fun isMarkedNullable(): Boolean {
        return when (kind) {
            0 -> false
            else -> true
        }
    }

    /**
     * Any non-zero kind is rewrapped as 1, so kind 5 becomes 1.
     */
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return when (kind) {
            0 -> SpecializedDelegatingType(delegate, 0)
            else -> SpecializedDelegatingType(delegate, 1)
        }
    }
}
