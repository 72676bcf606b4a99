/*
 * Ties flow collection into a produce-state value to a lifecycle, through ContextCollector.
 */
package app.ui.compose2

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollector(
    val lifecycle: Lifecycle,
    val context: CoroutineContext,
    val source: Flow<Any?>,
) {
    suspend fun run(state: ProduceStateScope<Any?>) {
        // Runs the block each time STARTED is reached and cancels it below STARTED.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ContextCollector(context, source, state).run()
        }
    }
}
