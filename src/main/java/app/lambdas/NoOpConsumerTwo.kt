/*
 * A shared do-nothing callback that checks its argument is a PlacementScope or null and returns
 * Unit.
 */
package app.lambdas

import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NoOpConsumerTwo : Lambda<Any?>, Function1<Any?, Any?> {
    companion object {
        val INSTANCE = NoOpConsumerTwo(1)
    }

    override fun invoke(p1: Any?): Any? {
        p1 as PlacementScope?
        return Unit
    }

    constructor(arity: Int) : super(arity)
}
