/*
 * Compose UI for the BLIK code dialog and the Google Pay step of checkout. BlikDialogContent only
 * shows the BlikDialogState it is given and reports every edit, Done key press or confirm tap
 * through a single callback; the caller validates and stores the state. ProcessPaymentEffect
 * passes a GooglePayPaymentState to PaymentResultEffect. That effect attaches a
 * PaymentResultListener to the state's task and keeps an activity-result launcher ready for
 * resolvable errors. Both routes end with an OrderProcessed passed to the callback.
 */
package app.payment

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.google.android.gms.wallet.PaymentData
import pl.jaltavik.eobuwieapp.R
import checkout.summary.BlikDialogState
import app.payment2.GooglePayPaymentResult
import app.payment2.GooglePayPaymentState
import checkout.action.OrderProcessed
import app.textinput.InputField
import app.textinput.message.InputMessage
import app.textinput.model.InputFieldVariant
import app.textinput.model.TrailingAction
import app.textinput.state.InputState
import app.ui.button.ButtonWithVariant
import app.ui.button.local.LocalButtonVariants
import button.ButtonState
import app.ui.spacer.VerticalSpacer
import app.ui.testing.semanticsTestTag
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme

/**
 * A null state is drawn as an empty field: no value, base input state, no clear action and no
 * error.
 */
@Composable
fun BlikDialogContent(state: BlikDialogState?, callback: (BlikDialogState) -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = stringResource(id = R.string.checkout_summary_screen_blik_dialog_description),
            modifier = Modifier.padding(start = 8.dp),
            style = LocalAppTheme.current.typography.body.regular
        )
        VerticalSpacer(16.dp)

        // Only the presence of errorMessage selects the error look. Each edit builds a new
        // BlikDialogState from the typed code alone, so its other fields take the constructor
        // defaults instead of being copied from the current state. Done sends the current state,
        // or a default one when it is null.
        InputField(
            inputState = if (state?.errorMessage != null) InputState.ERROR else InputState.BASE,
            placeholder = stringResource(id = R.string.checkout_summary_screen_blik_dialog_input_placeholder),
            onValueChange = { callback(BlikDialogState(blikCode = it)) },
            variant = InputFieldVariant.Regular,
            // the trailing action is only offered once something has been typed
            trailingAction = if (!state?.blikCode.isNullOrEmpty()) TrailingAction.Clear else null,
            value = state?.blikCode,
            error = state?.errorMessage?.let { InputMessage(it, false) },
            testTag = "checkoutSummaryScreenBlikInput",
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = { callback(state ?: BlikDialogState()) }),
        )

        VerticalSpacer(24.dp)

        // The button is always active and sends the same value as the Done key, so empty or
        // partial codes also reach the callback.
        ButtonWithVariant(
            modifier = Modifier.fillMaxWidth().semanticsTestTag("checkoutSummaryScreenBlikConfirmAndPayButton"),
            variant = LocalButtonVariants.current.primary,
            label = stringResource(id = R.string.checkout_summary_screen_blik_dialog_button_label),
            onClick = {
                callback(
                    state ?: BlikDialogState()
                )
            },
            state = ButtonState.ACTIVE,
        )
    }
}

/**
 * Must be given the same GooglePayPaymentState whose task carries the payment result, because both
 * the listener and the launcher report against it.
 */
@Composable
private fun PaymentResultEffect(context: Context, paymentToProcess: GooglePayPaymentState, callback: (OrderProcessed) -> Unit) {
    // Launches the resolution intent for resolvable Google Pay errors. Its result is reported here
    // and not by the listener.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The user has successfully resolved the error.
            callback(
                OrderProcessed(
                    paymentToProcess,
                    GooglePayPaymentResult(it.data?.let { data -> PaymentData.getFromIntent(data) })
                )
            )
        } else {
            // Any result code other than RESULT_OK, such as a cancel, reports a null payment
            // result.
            callback(
                OrderProcessed(paymentToProcess, GooglePayPaymentResult(null))
            )
        }
    }
    // Keyed on all three inputs. A change to any of them, including a new callback lambda
    // instance, creates a new listener, which the LaunchedEffect below then attaches to the task
    // as well.
    val paymentListener = remember(
        paymentToProcess,
        callback,
        launcher
    ) {
        PaymentResultListener(callback, paymentToProcess, launcher)
    }
    // The listener is registered on the task once per listener instance, not on every recomposition.
    LaunchedEffect(paymentListener) {
        // With the Play Services Tasks API, a task that has already finished calls the listener
        // right away. So a result is not lost if the task completes before this effect runs.
        paymentToProcess.task.addOnCompleteListener(paymentListener)
    }
    SideEffect {
        // SideEffect runs after every successful recomposition, so onPresented is called each time
        // this composable recomposes, not only once.
        paymentToProcess.onPresented(context)
    }
}

@Composable
fun ProcessPaymentEffect(paymentToProcess: GooglePayPaymentState, callback: (OrderProcessed) -> Unit) {
    // The context is read here and passed down to onPresented.
    val context = LocalContext.current
    if (paymentToProcess is GooglePayPaymentState) {
        PaymentResultEffect(context, paymentToProcess, callback)
    }
}
