@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.lambdas

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SkipIfUnchangedLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    companion object {
        val INSTANCE = SkipIfUnchangedLambda(2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The low two bits set to 2 mean that no parameter changed. Any other value means the body
        // may need to run.
        val shouldRun = (changed and 3) != 2
        val changedBit = changed and 1
        // Skip the rest of the group when the composer says nothing needs to run.
        if (!composer.shouldExecute(shouldRun, changedBit)) {
            // Reached only when shouldExecute reports that the group can be skipped.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    constructor(arity: Int) : super(arity)
}
