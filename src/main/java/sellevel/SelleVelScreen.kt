/*
 * Hosts the discount screen as a navigation route. It builds SelleVelViewModel through Koin with
 * the screen's SelleVelArgs, collects the view model's state and loading flows, and renders
 * SelleVelContent from them. User actions go to the view model's onIntent, while back closes the
 * screen directly.
 */
package sellevel

import account.NavigationFinisher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs
import composeutils.ObserveEvents
import app.navigation.args.screenArgs
import kotlinx.coroutines.flow.asStateFlow
import app.lifecycle.collectIntent
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

internal class SelleVelScreen : Screen() {
  override val route: String = "account_discount"

  private val args: SelleVelArgs by screenArgs()

  @Composable
  override fun Content() {
    val viewModel: SelleVelViewModel = koinViewModel {
      parametersOf(args)
    }

    ObserveEvents(viewModel) { event ->
    }

    val screenState by viewModel.screenState.asStateFlow().collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // The first load, once per view model: the handed-in discount is recorded as seen, a coupon id is fetched.
    viewModel.collectIntent { it.onIntent(LoadIntent) }

    // Back skips BackIntent and finishes the screen here through NavigationFinisher.
    SelleVelContent(screenState = screenState, callback = viewModel::onIntent, isLoading = isLoading, onBackPressed = {
      NavigationFinisher(this)()
    })
  }
}
