/*
 * A shared do-nothing one-argument callback: it checks that its argument is a DrawScope or null,
 * then returns Unit.
 */
package app.lambdas

import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NoOpConsumerOne : Lambda<Any?>, Function1<Any?, Any?> {
    companion object {
        val INSTANCE = NoOpConsumerOne(1)
    }

    override fun invoke(p1: Any?): Any? {
        p1 as DrawingScope?
        return Unit
    }

    constructor(arity: Int) : super(arity)
}
