/*
 * A single function class whose kind picks one of four reflection lookups on a Type or Class, with
 * one shared instance per kind in the companion.
 */
package app.reflect.types

import kotlin.reflect.jvm.internal.impl.name.Name as FieldRef
import java.lang.reflect.ParameterizedType

class CityComponentType(@JvmField val kind: Int) : Function1<Any?, Any?> {
    // kind selects the conversion applied to the argument
    override fun invoke(p1: Any?): Any? {
        // A wrong argument type throws ClassCastException from the cast.
        return when (kind) {
            // Gives null when the owner is absent or is not itself parameterized.
            0 -> (p1 as ParameterizedType).getOwnerType() as? ParameterizedType
            1 -> (p1 as ParameterizedType).getActualTypeArguments().asSequence()
            // True for anonymous classes, whose simple name is empty.
            2 -> (p1 as Class<*>).getSimpleName().isEmpty()
            else -> (p1 as Class<*>).getSimpleName().takeIf(FieldRef::isValidIdentifier)?.let(FieldRef::identifier)
        }
    }

    /**
     * Kind 3 and any other value take the else branch, giving null when the simple name is not a
     * valid identifier.
     */
    companion object {
        @JvmField
        val ownerTypeAccessor = CityComponentType(0)

        @JvmField
        val typeArgumentsAccessor = CityComponentType(1)

        @JvmField
        val anonymityCheck = CityComponentType(2)

        @JvmField
        val simpleNameAccessor = CityComponentType(3)
    }
}
