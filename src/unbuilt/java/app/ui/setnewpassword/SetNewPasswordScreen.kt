/*
 * Shows the set-new-password page. It gets a SetNewPasswordViewModel from Koin, built with this
 * screen's navigation arguments, and draws SetNewPasswordPage from the view model's state. Each
 * edit of the two fields and each save click is sent back to the view model as an event. The state
 * is collected inside ContentContainer, so the page redraws whenever either input or the error
 * message changes.
 */
package app.ui.setnewpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.Screen
import app.product.AddressSource
import club.lanvotro.ArgsNavTypeSerializer
import com.valvotra.modivoapp.component.appnavigator.SetNewPasswordArgs
import effects.ObserveEffects
import navargs.NavArgsDelegates
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.ContentContainer

class SetNewPasswordScreen() : Screen() {
    init {
        AddressSource.Account
    }

    override val route: String = "set_new_password"

    /**
     * Handed to Koin as the view model's construction parameter when Content first runs.
     */
    val args: SetNewPasswordArgs by NavArgsDelegates.screenArgs(this)

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<SetNewPasswordViewModel> { parametersOf(args) }

        // The effect handler is empty, so effects the view model emits cause no action on this
        // screen.
        ObserveEffects(viewModel) { }

        ContentContainer {
            val state by viewModel.state.collectAsState()
            SetNewPasswordPage(
                onInputBoxChanged = { viewModel.onEvent(OnPasswordInputTextChanged(it)) },
                onRepeatedInputBoxChanged = {
                    viewModel.onEvent(OnRepeatedPasswordInputTextChanged(it))
                },
                inputText = state.inputPassword,
                inputRepeatedText = state.inputRepeatedPassword,
                inputBoxErrorMessage = state.inputBoxErrorMessage,
                onSaveButtonClick = { viewModel.onEvent(PasswordEvent.OnSavePasswordButtonClick) }
            )
        }
    }

    companion object {
        val argsType = ArgsNavTypeSerializer(16)
    }
}
