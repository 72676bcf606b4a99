/*
 * Turns the outcome of a Google Pay task into an OrderProcessed for the given payment. A
 * successful task reports its PaymentData. A resolvable error is not reported directly; it is
 * handed to the launcher, and the launcher's result callback reports it later. Any other failure
 * reports a null result.
 */
package app.payment

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import app.payment2.GooglePayPaymentResult
import app.payment2.GooglePayPaymentState
import checkout.action.OrderProcessed

class PaymentResultListener(
    val onResult: (OrderProcessed) -> Unit,
    val paymentToProcess: GooglePayPaymentState,
    val resolutionLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
) : OnCompleteListener<PaymentData> {

    override fun onComplete(completedTask: Task<PaymentData>) {
        when {
            completedTask.isSuccessful -> {
                onResult(
                    OrderProcessed(paymentToProcess, GooglePayPaymentResult(completedTask.result))
                )
            }

            // ResolvableApiException is a subclass of ApiException. This branch must therefore
            // come before the ApiException check, or resolvable errors would be reported as plain
            // failures.
            completedTask.exception is ResolvableApiException -> {
                val resolvableError = completedTask.exception as ResolvableApiException
                val intentSenderRequest = IntentSenderRequest.Builder(resolvableError.resolution).build()
                resolutionLauncher.launch(intentSenderRequest)
            }

            completedTask.exception is ApiException -> {
                onResult(
                    OrderProcessed(paymentToProcess, GooglePayPaymentResult(null))
                )
            }

            else -> {
                onResult(
                    OrderProcessed(paymentToProcess, GooglePayPaymentResult(null))
                )
            }
        }
    }
}
