/*
 * Adapts the payment view's callback interface to a single result lambda: a load error reported by
 * the view is wrapped in OnError and handed to onResult.
 */
package app.klarna2

import app.checkout.klarna.OnError
import app.checkout.klarna.BaseElementMarker as OnFinished
import app.klarna3.KlarnaPaymentScreenState
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError

class KlarnaPaymentCallbackAdapter(
    private val onResult: (OnFinished) -> Unit,
    private val paymentView: KlarnaPaymentView,
    private val screenState: KlarnaPaymentScreenState,
) : KlarnaPaymentViewCallback {

    /**
     * Receives the failing view and SDK error; only the error is carried forward to the caller.
     */
    override fun onLoadError(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        onResult.invoke(OnError(error))
    }
}
