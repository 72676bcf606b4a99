/*
 * Forwards a screen's lifecycle events to callbacks, and skips all of them when isPreview is true.
 * On resume it takes any pending navigation result from the ScreenNavigator found through Koin and
 * passes it to the current result callback. Pause, stop and destroy each run their own callback.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valvotra.modivoapp.android.navigation.NavigationResult
import org.koin.core.context.GlobalContext

class ResultLifecycleObserver(
    private val isPreview: Boolean,
    private val onResult: MutableState<(NavigationResult?) -> Unit>,
    private val onStop: (() -> Unit)?,
    private val onDestroy: (() -> Unit)?,
    private val onPause: MutableState<() -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!isPreview) {
                    // The callback is read through .value when the event fires, so the latest one
                    // in the state is used. consumeResult removes the stored result, so each
                    // result is delivered once.
                    onResult.value(GlobalContext.get().get<ScreenNavigator>().consumeResult())
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (!isPreview) {
                    onPause.value()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                if (!isPreview) {
                    onStop?.invoke()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                if (!isPreview) {
                    onDestroy?.invoke()
                }
            }

            else -> Unit
        }
    }
}
