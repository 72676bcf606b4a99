/*
 * Hosts the enable-notifications sheet. It gets a view model built from this screen's args,
 * renders its screen and loading state, and sends the sheet's intents to handleIntent. On every
 * resume it posts a Confirm intent to the main looper. On dispose it removes that pending post, so
 * a queued Confirm doesn't run once the effect has left.
 */
package app.di17

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import composeutils.ObserveEvents as HandleViewModelEvents
import app.lifecycle.OnLifecycleResumeEffect
import app.navigation.Screen
import app.navigation.args.screenArgs
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class EnableNotificationScreen : Screen() {

    override val route: String = "enable_notification"

    private val args: EnableNotificationsArgs by screenArgs()

    @Composable
    override fun Content() {
        val viewModel: EnableNotificationsViewModel = koinViewModel { parametersOf(args) }
        val screenState = viewModel.screenState.collectAsState()
        val loadingState = viewModel.loadingState.collectAsState()

        HandleViewModelEvents(viewModel) { }

        EnableNotificationsSheet(
            state = screenState.value,
            isLoading = loadingState.value,
            onIntent = viewModel::handleIntent,
        )

        // Re-checks the notification state each time the screen is resumed
        val handler = remember { Handler(Looper.getMainLooper()) }
        // Remembering keeps one Runnable instance across recompositions. removeCallbacks needs
        // that same instance to cancel the post.
        val resumeRunnable = remember {
            Runnable { viewModel.handleIntent(EnableNotificationsIntent.Confirm) }
        }

        OnLifecycleResumeEffect(
            onResume = { handler.post(resumeRunnable) },
            onDispose = { handler.removeCallbacks(resumeRunnable) },
        )
    }

    companion object
}
