/*
 * Builds the error screen's view model from the app module with a recording navigator, then checks
 * the button label for every action value and the navigator calls that the actions trigger.
 * Navigator calls are recorded as the method name followed by the arguments' text, so calls that
 * take arguments are compared against the arguments' toString.
 */
package apperror

import android.app.Application
import bff.calling
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.apperror.AppErrorArgs
import erroraction.AppErrorAction
import errors.AppErrorNoConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator

/** The error screen's button reads as its action, and each action leads where it says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppErrorViewModelTest {

    @Test
    fun eachActionNavigatesAndTheButtonNamesIt() {
        val calls = mutableListOf<String>()
        // The proxy records each call as the method name with its arguments joined by commas; a
        // one-argument call such as openLoginOrRegisterChooser becomes the name plus that
        // argument's toString.
        val navigator = calling<AppNavigator> { method, args -> calls += method.name + args.joinToString() }
        val koin = koinApplication {
            // The extra module registers the recording proxy, so the view model resolves it as its
            // AppNavigator.
            modules(AppErrorModules.appModule, module { single { navigator } })
        }.koin
        val entity = AppErrorViewEntityMapper.create(AppErrorNoConnection())
        val viewModel = koin.get<AppErrorViewModel> {
            parametersOf(AppErrorArgs(entity, AppErrorAction.OPEN_APP_SETTINGS))
        }

        assertEquals("Open settings", viewModel.uiState.value.buttonText.resolve(RuntimeEnvironment.getApplication()))
        assertEquals(entity.title, viewModel.uiState.value.title)
        // The expected labels follow the declaration order of AppErrorAction.values(), so adding
        // or reordering actions changes this list.
        assertEquals(listOf("Back", "Log in", "Try again", "Open settings", "Log in"), AppErrorAction.values().map {
            koin.get<AppErrorViewModel> { parametersOf(AppErrorArgs(entity, it)) }.uiState.value.buttonText.resolve(RuntimeEnvironment.getApplication())
        })

        // Every action goes to the one view model built with OPEN_APP_SETTINGS, so the navigation
        // must follow the action passed, not the action in the args.
        AppErrorAction.values().forEach(viewModel::onAction)
        val login = LoginOrRegisterChooserArgs(PostLoginDestination.Home)
        assertEquals(
            listOf("navigateBack", "openLoginOrRegisterChooser$login", "navigateBack", "openSettings",
                "openLoginOrRegisterChooser$login"),
            calls
        )
    }
}
