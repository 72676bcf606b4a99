/*
 * Navigation screen for the gift-card value editor. It gets its view model from Koin with the
 * screen arguments as parameters and renders EditGiftCardValueContent from the collected state.
 * Events go to vm.onEvent, and back closes the screen with finish().
 */
package app.visibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.Screen
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.navigation.args.screenArgs
import app.navigation.args.withArgs

class EditGiftCardValueScreen : Screen() {

    override val route: String = "edit_gift_card_value"

    private val args: EditGiftCardValueScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        val vm = koinViewModel<EditGiftCardValueViewModel>(parameters = { parametersOf(args) })
        // The view model's state is read as a flow and collected, so every new state recomposes
        // the content.
        val state by vm.state.asStateFlow().collectAsState()
        EditGiftCardValueContent(
            screenState = state,
            callback = vm::onEvent,
            onBackPressed = { finish() }
        )
    }

    companion object {
        /**
         * Creates the screen and attaches the given arguments through withArgs.
         */
        fun newInstance(args: EditGiftCardValueScreenArgs): EditGiftCardValueScreen = EditGiftCardValueScreen().withArgs(args)
    }
}
