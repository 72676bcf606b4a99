/*
 * A navigation screen under route promotions that gets PromotionsViewModel from Koin, collects its
 * screen state and hands it to PromotionsScreenContent. Events go to the view model's receiver,
 * and back presses go to finish.
 */
package app.promotions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation.Screen
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel

class PromotionsScreen : Screen() {
    override val route: String = "promotions"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<PromotionsViewModel>()
        val state = viewModel.screenState.asStateFlow().collectAsState()

        PromotionsScreenContent(
            screenState = state.value,
            callback = viewModel::receiver,
            onBackPressed = this::finish,
        )
    }
}
