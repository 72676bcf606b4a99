/*
 * Suspending job that ignores its coroutine scope and passes the captured requester and state to
 * q_2.g.
 */
package app.bringintoview

import androidx.compose.runtime.p_2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.q_2

class RequesterScrollJob(
    val requester: ResponderNode,
    val state: p_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        q_2.g(requester, state)
    }
}
