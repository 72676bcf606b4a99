/*
 * Defines the error screen: its arguments are set before it is shown, then Content gets an
 * AppErrorViewModel built with those arguments and renders AppErrorContent inside a screen
 * container.
 */
package apperror

import androidx.compose.runtime.Composable
import app.layout.ScreenContainer
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.style.ContainerStyle
import com.valvotra.modivoapp.feature.apperror.AppErrorArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class AppErrorScreen : Screen() {

    var args: AppErrorArgs by screenArgs()

    override val route: String
        get() = "error"

    val isBottomBarVisible: Boolean
        get() = false

    @Composable
    override fun Content() {
        // The args passed here are the view model's only source of AppErrorArgs, so they must
        // already be set.
        val viewModel = koinViewModel<AppErrorViewModel>(
            parameters = {
                parametersOf(
                    args
                )
            }
        )

        ScreenContainer(ContainerStyle(true)) {
            AppErrorContent(viewModel)
        }
    }

    companion object {
        /**
         * Use this factory so args are assigned before Content reads them through the screenArgs
         * delegate.
         */
        fun newInstance(newArgs: AppErrorArgs) = AppErrorScreen().apply { args = newArgs }
    }
}
