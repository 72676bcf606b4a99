/*
 * A screen named "promotion_details" that gets a PromotionViewModel from Koin, with the navigation
 * arguments as its parameter, and renders the view model's state through
 * PromotionComposables.PromotionScreen. User intents reach the view model through
 * ReviewsIntentHandler, and closing goes through NavigationFinishAction.
 */
package app.notification

import account.screens.NavigationFinishAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.ui.screens2.ReviewsIntentHandler
import com.valvotra.modivoapp.feature.account.promotion.PromotionArgs
import common.AppUtils
import navargs.NavArgsDelegates
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class PromotionDetailsScreen() : Screen() {
  override val screenName: String = "promotion_details"
  private val args: PromotionArgs by NavArgsDelegates.provide(this)

  companion object {
    private val argsFactory: AppUtils.() -> PromotionDetailsParams =
      { PromotionDetailsParams(getNavArgsHolder().getOrThrow()) }
  }

  @Composable
  override fun Content() {
    val viewModel = koinViewModel<PromotionViewModel>(parameters = { parametersOf(args) })
    // Reading value here makes Content recompose on each new state.
    val screenState = viewModel.state.collectAsState().value
    // The remember keys keep the handler and finish action across recompositions and rebuild them
    // only when the view model or screen instance changes.
    PromotionComposables.PromotionScreen(
      screenState = screenState,
      actionHandler = remember(viewModel) { ReviewsIntentHandler(viewModel) },
      finishAction = remember(this) { NavigationFinishAction(this) },
    )
  }
}
