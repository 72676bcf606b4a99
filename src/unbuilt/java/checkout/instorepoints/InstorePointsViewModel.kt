/*
 * Builds the in-store point list screen state from the navigation arguments. When the view model
 * is created, init launches a block that reads the selected market and sorts the argument points
 * by name with a Collator for that market's locale. The block maps each point to a view entity,
 * then replaces the empty initial list in the lazy state flow. The state flow is created on first
 * access of lazyState, and the block's cast is what ties its type to InstorePointsScreenState.
 */
package checkout.instorepoints

import androidx.lifecycle.ViewModel
import androidx.lifecycle.i1_2
import android.icu.text.Collator
import app.di.modules2.CheckoutNavigator
import app.market.selection.SelectedMarketRepositoryHolder
import com.valvotra.thesign.resources.Label
import com.valvotra.modivoapp.feature.checkout.common.InstorePointsScreenArgs
import instore.points.InstorePointViewEntity
import instore.points.InstorePointsScreenState
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import navargs.NavArgsDelegates

class InstorePointsViewModel(
  val args: InstorePointsScreenArgs,
  val moduleNavigator: CheckoutNavigator,
  val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
) : ViewModel() {

  /**
   * Starts the screen with an empty point list until loading finishes (branch 1 of the merged
   * `checkout.address.PreviewStateSupplier`).
   */
  val lazyState: Lazy<Any?> = lazy { MutableStateFlow(InstorePointsScreenState(emptyList())) }

  init {
    NavArgsDelegates.launch(
      this,
      block = {
        val selectedMarket = getSelectedMarketUseCase.selectedMarketRepository.getSelectedMarket()
        val locale = Locale.forLanguageTag(selectedMarket.locale)

        @Suppress("UNCHECKED_CAST")
        val state = lazyState.value as MutableStateFlow<InstorePointsScreenState>

        val instorePoints = args.points

        // Points are ordered by name using the selected market's locale.
        val instorePointsViewEntities = instorePoints
          .sortedWith(compareBy(Collator.getInstance(locale)) { it.details.name })
          .map {
            // selected is true only where the id equals args.selectedPoint, so with an unknown
            // selected id no entry is marked.
            InstorePointViewEntity(
              id = it.details.id,
              title = Label.fromText(it.details.name),
              selected = it.details.id == args.selectedPoint,
              paymentDeliveryType = args.paymentDeliveryType,
            )
          }

        state.value = InstorePointsScreenState(instorePointsViewEntities)
      },
      onError = i1_2(this, 2),
    )
  }
}
