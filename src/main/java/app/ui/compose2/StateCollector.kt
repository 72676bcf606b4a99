/*
 * Suspends while collecting a flow, writing each emitted value into a produce-state scope.
 */
package app.ui.compose2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

class StateCollector(
    val source: Flow<Any?>, val state: ProduceStateScope<Any?>,
) {
    suspend fun run() {
        source.collect { state.value = it }
    }
}
