/*
 * Lays out the payment screen: a top bar, then a scrollable column that holds the embedded payment
 * view and, once that view exists and the state allows it, an apply button. The view is built once
 * inside AndroidView, wired to the result callback through KlarnaPaymentCallbackAdapter, and
 * stored in remembered MutableState. That shared state is the link between the two parts, so the
 * button can call authorize on the same view instance.
 */
package app.klarna2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.button.TopBarState
import app.button.TopBarStyle
import app.button.TopBarWithTitle
import app.checkout.klarna.BaseElementMarker as OnFinished
import app.klarna3.KlarnaPaymentScreenState
import app.buttons.PrimaryButton as DefaultButton
import app.buttonstyles.LocalButtonStyles
import app.ui.theme.LocalThemeTokens
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import pl.jaltavik.eobuwieapp.R

@Composable
private fun PaymentWebView(
    screenState: KlarnaPaymentScreenState,
    paymentView: MutableState<KlarnaPaymentView?>,
    result: (OnFinished) -> Unit,
) {
    // The factory runs only when the AndroidView is first created, and no update block is given,
    // so the client token is read from screenState at that moment and later token changes do not
    // reach the view.
    AndroidView(
        factory = { context ->

            com.selviren.mobile.sdk.api.payments.KlarnaPaymentView(context).also { view ->
                view.clientToken = screenState.clientToken

                // The callback is set before load is called, so the adapter is in place when
                // loading starts.
                view.callback = KlarnaPaymentCallbackAdapter(result, view, screenState)

                view.load(true)

                // Writing the view into remembered state makes ScreenContent recompose, which is
                // how the apply button's condition first sees a non-null view.
                paymentView.value = view
            }
        },
        modifier = Modifier
            .fillMaxWidth()
    )
}

@Composable
internal fun ScreenContent(
    screenState: KlarnaPaymentScreenState,
    callback: (OnFinished) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Kept across recompositions and starts as null, so the apply button stays hidden until the
    // factory has produced the view.
    val paymentView = remember { mutableStateOf<KlarnaPaymentView?>(null) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopBarWithTitle(
            title = stringResource(id = R.string.klarna_payment_screen_title),
            clearButtonText = null,
            onClearAll = {},
            onBackClick = onBackPressed,
            style = TopBarStyle.BASIC,
            state = TopBarState.TITLE_TEXT,
        )

        Column(
            modifier = Modifier
                .padding(
                    horizontal = LocalThemeTokens.current.spacing.horizontalPadding,
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Gets the shared state holder rather than its value, so the factory can fill it in.
            PaymentWebView(screenState, paymentView, callback)

            // The apply button needs a created payment view and a state that allows it
            paymentView.value?.takeIf { screenState.showApplyButton }?.let {
                // Clicking calls authorize on the stored view instance, the one the factory
                // created and loaded, not on a new view.
                DefaultButton(
                    style = LocalButtonStyles.current.primaryLarge,
                    text = stringResource(id = R.string.klarna_payment_screen_apply_button_label),
                    onClick = { it.authorize(true, null) },
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }
    }
}
