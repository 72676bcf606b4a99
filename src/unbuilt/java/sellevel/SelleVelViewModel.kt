package sellevel

import analytics.event.PromoCodeViewEvent
import androidx.lifecycle.viewModelScope
import extensions.launchWithResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.PreferenceStorageDelegate
import analytics.tracking.AnalyticsTracker
import discount3.CouponLookup
import app.coroutine.BaseViewModel
import java.util.Date
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs

internal class SelleVelViewModel(
    private val args: SelleVelArgs,
    private val moduleNavigator: CategoriesViewModel,
    private val getSelleVelUseCase: CouponLookup,
    private val enableNotificationDiscountShowedRepository: PreferenceStorageDelegate,
) : BaseViewModel() {
    val isLoading = MutableStateFlow(false)
    /**
     * Starts from the discount passed in the arguments, so LoadIntent can skip the fetch.
     */
    val screenState = MutableStateFlow(SelleVelScreenState(args.discount, null))

    fun onIntent(intent: SelleVelIntent) {
        when (intent) {
            // Either path records the "discountPush" display time and tracks a promo code view
            // event.
            LoadIntent ->
                if (screenState.value.discount != null) {
                    screenState.value.discount?.let {
                        // Store when a push discount was shown; the write runs in its own
                        // coroutine and does not block tracking.
                        if (it.title == "discountPush") {
                            viewModelScope.launch {
                                enableNotificationDiscountShowedRepository.set(Date().time)
                            }
                        }
                        val promoCodeViewEvent = PromoCodeViewEvent(promoCode = it.code, source = it.title)
                        AnalyticsTracker.track(promoCodeViewEvent)
                    }
                } else {
                    // Fetch by coupon id; isLoading is passed in to track the request, and on
                    // failure the error replaces any earlier state.
                    launchWithResult({
                        val discount = getSelleVelUseCase.findCouponById(args.couponId)
                        if (discount.title == "discountPush") {
                            viewModelScope.launch {
                                enableNotificationDiscountShowedRepository.set(Date().time)
                            }
                        }

                        val promoCodeViewEvent = PromoCodeViewEvent(promoCode = discount.code, source = discount.title)
                        AnalyticsTracker.track(promoCodeViewEvent)

                        // Replaces the whole state, clearing any previous error.
                        screenState.value = SelleVelScreenState(discount)
                    }, { error ->
                        screenState.value = SelleVelScreenState(error = error)
                    }, isLoading)
                }

            BackIntent -> {
                moduleNavigator.onBackPressed()
            }

            is OnLinkClick -> {
                moduleNavigator.onLinkClick(intent.url)
            }
        }
    }
}
