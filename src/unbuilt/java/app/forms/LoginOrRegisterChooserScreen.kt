/*
 * Navigation screen that builds its view model from the navigation arguments and renders the
 * login-or-register chooser content.
 */
package app.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics4.ComposeHelper
import app.backhandler.BackPressHandler
import app.common.navArgs
import app.navigation.Screen
import app.ui.ScreenContainer
import com.bumptech.glide.h
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class LoginOrRegisterChooserScreen : Screen() {
	override val route: String = "login_or_register"
	val args: LoginOrRegisterChooserArgs by navArgs()
	
	@Composable
	override fun Content() {
		// Koin receives the navigation arguments as view model parameters.
		val vm: LoginOrRegisterChooserViewModel = koinViewModel(parameters = { parametersOf(args) })
		h(vm.languageHelper)
		// remember keeps one selector-0 lambda across recompositions. Handed to
		// ComposeHelper.runOnce with the view model, that lambda signs the user out and logs
		// failures.
		val listener = remember { MappingLambda(0) }
		ComposeHelper.runOnce(vm, listener)
		BackPressHandler { vm.onBackClick() }
		ScreenContainer {
			LoginOrRegisterChooserContent(vm)
		}
	}

	companion object
}
