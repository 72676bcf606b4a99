/*
 * Screen that handles a deeplink. It builds DeeplinkLoaderViewModel from navigation arguments and
 * starts each Intent the model emits as an activity. It draws ErrorScreen from the model's state.
 * On each lifecycle start it posts a runnable to the main looper, which leaves the screen unless
 * an error entity is present. On stop, that pending runnable is removed.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.intent.DeeplinkLoaderViewModel
import app.navigation.Screen
import com.valvotra.modivoapp.component.appnavigator.DeeplinkLoaderArgs
import handlers.bindIntentHandler
import lifecycle.LifecycleEffect
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.ScreenContainer
import util.pool.NavArgsDelegates

class DeeplinkLoaderScreen : Screen() {
    private val screenKey: String = "deeplink_loader"

    private val args: DeeplinkLoaderArgs by NavArgsDelegates.navArgs(this)

    @Composable
    override fun Content() {
        val context: Context = LocalContext.current
        val viewModel: DeeplinkLoaderViewModel = koinViewModel(parameters = { parametersOf(args) })

        // Intents from the view model are launched through the current Compose context.
        bindIntentHandler(viewModel) { intent: Intent -> context.startActivity(intent) }

        val screenState by viewModel.state.collectAsState()
        ScreenContainer {
            ErrorScreen(
                screenState = screenState,
                onBackPressed = { navigateBack() },
            )
        }

        val handler = remember { Handler(Looper.getMainLooper()) }
        // Remembered so that postDelayed and removeCallbacks refer to the same Runnable; a new
        // instance on each recomposition would let removeCallbacks miss the one that was posted.
        val finishRunnable =
            remember {
                Runnable {
                    if (screenState.appErrorViewEntity == null) {
                        navigateBack()
                    }
                }
            }

        // A zero delay still defers the check to a later pass of the main loop, after the start
        // callback returns.
        LifecycleEffect(
            onStart = { handler.postDelayed(finishRunnable, 0L) },
            onStop = { handler.removeCallbacks(finishRunnable) },
        )
    }

    override fun getRoute(): String = screenKey

    companion object
}
