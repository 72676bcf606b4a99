package pl.jaltavik.notificationsdiscount.presentation.summary

import com.ixlera.sdk.ey1
import com.ixlera.sdk.fw
import com.ixlera.sdk.hA2

import kotlinx.coroutines.launch

/**
 * A screen showing summary of notifications discount.
 */
class NotificationsDiscountSummaryViewModel(
    private val setNotificationDiscountSummaryDisplayedUseCase: hA2
) : fw() {

    /**
     * Runs once per instance, so the summary is marked displayed as soon as the view model is
     * created.
     */
    init {
        // The coroutine is tied to this view model's scope, so it stops if the view model is
        // cleared before it finishes.
        ey1.w0(this).launch {
            setNotificationDiscountSummaryDisplayedUseCase()
        }
    }
}
