/*
 * A do-nothing function that returns Unit and can be used as a Kotlin Function0; instance is a
 * shared object built with arity 0.
 */
package app.browser2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class UnitFunction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {

    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = UnitFunction(0)
    }
}
