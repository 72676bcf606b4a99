/*
 * Tests whether an unwrapped type's constructor is a captured type constructor, as a singleton
 * usable wherever a predicate function is expected.
 */
package app.types.approximation

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object CapturedTypePredicate : Function1<UnwrappedType, Boolean> {
    override fun invoke(p: UnwrappedType): Boolean {
        return p.constructor is CapturedTypeConstructor
    }
}
