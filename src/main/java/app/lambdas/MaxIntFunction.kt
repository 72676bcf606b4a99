package app.lambdas

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class MaxIntFunction : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * A shared instance bound to kotlin.math's max (file facade MathKt) with the JVM signature
         * (II)I, taking two ints.
         */
        val MAX = MaxIntFunction(2, Class.forName("kotlin.math.MathKt"), "max", "max(II)I", 1)
    }

    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, owner, name, signature, flags)

    /**
     * Both arguments go through Number.toInt(), so a Long or Double is truncated before comparing.
     */
    override fun invoke(p1: Any?, p2: Any?) =
        Math.max((p1 as Number).toInt(), (p2 as Number).toInt())
}
