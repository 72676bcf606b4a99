package app.ui.effects

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation.ScreenNavigator
import com.valvotra.modivoapp.android.navigation.NavigationResult
import org.koin.compose.koinInject

/**
 * System back runs onBack while enabled.
 */
@Composable
fun ScreenBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled, onBack)
}

/**
 * Each time the screen resumes, a result that a closed screen handed back to it is taken from
 * the back stack and passed to onResult.
 */
@Composable
fun NavigationLifecycleEffect(onResult: (NavigationResult) -> Unit) {
    val navigator = koinInject<ScreenNavigator>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnResult = rememberUpdatedState(onResult)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                navigator.consumeResult()?.let { currentOnResult.value(it) }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
