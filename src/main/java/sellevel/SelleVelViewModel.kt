/*
 * Drives the discount screen. Its state starts from the discount passed in the args, and onIntent
 * handles loading, going back and link taps. LoadIntent either uses the held discount or fetches
 * one by coupon id. Both paths track a promo-code view and, for the "discountPush" id, store the
 * current time as the last-shown time. Navigation intents are passed to moduleNavigator.
 */
package sellevel

import analytics.event.PromoCodeViewEvent
import androidx.lifecycle.viewModelScope
import app.common.safeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.account3.PreferenceFlagChecker
import analytics.tracking.AnalyticsTracker
import discount3.CouponLookup
import app.coroutine.BaseViewModel
import java.util.Date
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs

internal class SelleVelViewModel(
    private val args: SelleVelArgs,
    private val moduleNavigator: NavigatorHolder,
    private val getSelleVelUseCase: CouponLookup,
    private val enableNotificationDiscountShowedRepository: PreferenceFlagChecker,
) : BaseViewModel() {
    val isLoading = MutableStateFlow(false)
    /**
     * A discount passed in the args is shown at once, so the first LoadIntent needs no fetch.
     */
    val screenState = MutableStateFlow(SelleVelScreenState(args.discount, null))

    fun onIntent(intent: SelleVelIntent) {
        when (intent) {
            // When a discount is already held, nothing is fetched: only the shown-time record and
            // the analytics event run, and the state is left unchanged.
            LoadIntent ->
                if (screenState.value.discount != null) {
                    screenState.value.discount?.let {
                        if (it.id == "discountPush") {
                            viewModelScope.launch {
                                // Date().time is the current time in milliseconds since the epoch.
                                enableNotificationDiscountShowedRepository.updateLastDiscountShownTime(Date().time)
                            }
                        }
                        val promoCodeViewEvent = PromoCodeViewEvent(coupon = it.code, couponName = it.title)
                        AnalyticsTracker.track(promoCodeViewEvent)
                    }
                } else {
                    // isLoading is handed to safeLaunch together with the success and error
                    // blocks.
                    safeLaunch({
                        val discount = getSelleVelUseCase.findCouponById(args.couponId)
                        if (discount.id == "discountPush") {
                            viewModelScope.launch {
                                enableNotificationDiscountShowedRepository.updateLastDiscountShownTime(Date().time)
                            }
                        }

                        val promoCodeViewEvent = PromoCodeViewEvent(coupon = discount.code, couponName = discount.title)
                        AnalyticsTracker.track(promoCodeViewEvent)

                        // On success the whole state is replaced, which clears any earlier error.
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
