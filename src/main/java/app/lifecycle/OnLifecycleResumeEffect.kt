/*
 * Watches the lifecycle owner for ON_RESUME while composed; leaving composition or an owner change
 * removes the observer, then calls the dispose callback.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onResume] each time the screen's lifecycle resumes, and [onDispose] when it leaves composition. */
@Composable
fun OnLifecycleResumeEffect(onResume: () -> Unit, onDispose: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // The onResume captured here stays in use until the owner changes; later lambdas are
        // ignored.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume() }
        lifecycleOwner.lifecycle.addObserver(observer)
        this.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            onDispose()
        }
    }
}
