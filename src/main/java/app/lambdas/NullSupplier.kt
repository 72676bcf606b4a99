/*
 * A zero-argument function whose every invocation yields null, reusable through its INSTANCE
 * field.
 */
package app.lambdas

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullSupplier : Lambda<Any?>, Function0<Any?> {
    companion object {
        val INSTANCE = NullSupplier(0)
    }

    override fun invoke(): Any? {
        return null
    }

    constructor(arity: Int) : super(arity)
}
