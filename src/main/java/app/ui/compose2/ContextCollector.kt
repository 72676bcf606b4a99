/*
 * Copies each flow emission into a produce-state value, collecting in the given coroutine context
 * unless it is empty.
 */
package app.ui.compose2

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ContextCollector(
    val context: CoroutineContext, val source: Flow<Any?>,
    val state: ProduceStateScope<Any?>,
) {
    suspend fun run() {
        // An empty context adds nothing, so withContext is skipped.
        if (context == EmptyCoroutineContext) {
            source.collect { state.value = it }
        } else withContext(context) { StateCollector(source, state).run() }
    }
}
