package account

import app.welleto.OnAppearanceModeSelected
import app.welleto.WelleToViewModel
import app.welleto.selectAppearance

/**
 * Hands the appearance settings screen's intents to [viewModel]: a picked mode runs its
 * selectAppearance effect in the view model's scope.
 */
class IntentHandlerAdapter(private val viewModel: WelleToViewModel) : (OnAppearanceModeSelected) -> Unit {
    override fun invoke(intent: OnAppearanceModeSelected) {
        intent.selectAppearance().launchIn(viewModel)
    }
}
