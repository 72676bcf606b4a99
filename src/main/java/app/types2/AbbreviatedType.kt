/*
 * Wraps a simple type so that it behaves as its delegate while still carrying the abbreviation it
 * was written as. Each replace or make method builds a new instance instead of changing this one.
 */
package app.types2

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * A type that keeps, next to its delegate, the abbreviation it was written as.
 */
class AbbreviatedType(private val delegate: SimpleType, val abbreviation: SimpleType) : DelegatingSimpleType() {
    override fun getDelegate(): SimpleType {
        return delegate
    }

    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return AbbreviatedType(delegate, abbreviation)
    }

    /**
     * New attributes go only to the delegate; the abbreviation keeps its own.
     */
    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        return AbbreviatedType(delegate.replaceAttributes(newAttributes), abbreviation)
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): AbbreviatedType {
        // Nullability changes on both types, so the abbreviation stays in step with the type it
        // stands for.
        return AbbreviatedType(delegate.makeNullableAsSpecified(newNullability), abbreviation.makeNullableAsSpecified(newNullability))
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedType {
        // Refinement hands both types back unchanged.
        return AbbreviatedType(delegate, abbreviation)
    }
}
