/*
 * Registers the privacy settings preferences route and connects its view model to BravoLorContent.
 * Navigation arguments are read through a delegate and handed to Koin as view-model parameters,
 * and intents go back to the model's onIntent.
 */
package app.bravolor

import androidx.compose.runtime.Composable
import app.compose.SideEffectOnStateAdapter
import app.flow.collectLifecycleState
import app.navigation.Screen
import app.navigation.args.NavArgsDelegates
import app.coroutine.BaseViewModel
import app.navigation3.BravoLorModel
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class BravoLorScreen : Screen() {
    private val args by NavArgsDelegates.navArgs(this)

    override val route = "privacy_settings_preferences"

    @Composable
    override fun Content() {
        val model = koinViewModel<BravoLorModel>(parameters = { parametersOf(args) })
        SideEffectOnStateAdapter(model, BaseViewModel::awaitState)

        // Exposes the mutable state read-only, collects it with lifecycle awareness and renders
        // its current value.
        BravoLorContent(model.mutableState.asStateFlow().collectLifecycleState().value, model::onIntent)
    }
}
