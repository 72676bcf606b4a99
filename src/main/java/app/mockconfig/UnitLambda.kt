/*
 * A zero-effect Unit lambda of a given arity; invoke ignores method, so EMPTY and NOOP behave the
 * same when called.
 */
package app.mockconfig

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, val method: Int) : Lambda<Unit>(arity), Function0<Unit> {

    companion object {
        @JvmField
        val EMPTY = UnitLambda(0, 0)

        @JvmField
        val NOOP = UnitLambda(0, 1)
    }

    override fun invoke() {
        when (method) {
            0 -> Unit
            else -> Unit
        }
    }
}
