/*
 * Renders the checkout finalize screen from a CheckoutFinalizeScreenState and reports user and
 * lifecycle events back through one FinalizeContinue callback. CheckoutFinalizeScreen wires the
 * scaffold, the modal sheet, the payment result effect and the back handler, and hands the body to
 * ProcessingOrStatusContent. That shows a processing alert while the status is UNKNOWN and
 * otherwise OrderStatusContent, which stacks FinalizeScreen (illustration, texts, buttons) above
 * an optional product section. Apart from the remembered sheet and scroll state, everything is
 * read from screenState on each composition, so changes in the view model drive all redraws.
 */
package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import app.checkout.sheet.FinalizeSheetContent
import app.checkout2.FinalizeContinue
import payment.PaymentKind
import checkout2.PaymentMethodCode
import checkout2.WebviewPaymentAdditionalData
import app.lifecycle.OnLifecycleEvent
import app.mapping2.CheckoutFinalizeScreenState
import app.section.PaymentResultEffect
import app.section.ProductSection
import app.sheet.ModalSheet
import app.sheet.SheetValue
import app.sheet.rememberModalSheetState
import app.ui.alert.InfoAlert
import app.ui.alert.ProcessingIndicator
import app.ui.button.ButtonWithStyle
import app.ui.button.ButtonWithVariant
import app.ui.button.ButtonsSpacer
import app.ui.button.LocalButtonStyles
import app.ui.image.AppImage
import app.ui.image.LocalIllustrations
import app.ui.scaffold.AppScaffold
import app.ui.scaffold.ScaffoldStyle
import app.ui.scroll.rememberScreenScrollState
import app.ui.scroll.screenScroll
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import app.ui.text.localizedString
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppTheme
import app.ui.theme.isDarkTheme
import app.ui.theme.screenBackground
import app.ui.utils.SystemBackHandler
import app.ui.utils.automationTag
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

@Composable
fun CheckoutFinalizeScreen(screenState: CheckoutFinalizeScreenState, callback: (FinalizeContinue) -> Unit) {
    val bottomSheet = screenState.bottomSheet
    val scaffoldStyle = ScaffoldStyle(true)
    // The sheet starts expanded only when a sheet is present on first composition
    val initialSheetValue = remember {
        if (bottomSheet != null) SheetValue.Expanded else SheetValue.Hidden
    }
    // Because the starting value is remembered, a bottomSheet that appears after the first
    // composition does not change the value passed here.
    val sheetState = rememberModalSheetState(initialSheetValue)

    // Each ON_RESUME sends Resumed, so the handler hears about every return of the screen to the
    // foreground.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME, null) { callback(FinalizeContinue.Resumed) }

    AppScaffold(scaffoldStyle) {
        ProcessingOrStatusContent(screenState, callback)
    }

    // The sheet is composed beside the scaffold rather than inside it, and its dismiss and hidden
    // events reach the handler as two separate intents.
    ModalSheet(
        content = bottomSheet,
        state = sheetState,
        onDismiss = { callback(FinalizeContinue.SheetDismissed) },
        onHidden = { callback(FinalizeContinue.SheetHidden) },
        containerColor = scaffoldStyle.containerColor(),
    ) { sheet ->
        FinalizeSheetContent(sheet, callback)
    }

    // Payment results delivered by the effect are wrapped unchanged in PaymentResult.
    PaymentResultEffect { result -> callback(FinalizeContinue.PaymentResult(result)) }

    SystemBackHandler { callback(FinalizeContinue.BackClick) }
}

/**
 * Maps each payment status to the automation tag set on the status column; the when is exhaustive
 * over PaymentKind, so a new constant needs a tag here. Note that PENDING is tagged as
 * checkoutOrderFinalizeProcessing.
 */
fun testTagFor(status: PaymentKind): String {
    return when (status) {
        PaymentKind.UNKNOWN -> "checkoutOrderFinalizeUnknown"
        PaymentKind.SUCCESS -> "checkoutOrderFinalizeSuccess"
        PaymentKind.FAILED -> "checkoutOrderFinalizeFailed"
        PaymentKind.PENDING -> "checkoutOrderFinalizeProcessing"
    }
}

@Composable
fun ProcessingOrStatusContent(screenState: CheckoutFinalizeScreenState, handler: (FinalizeContinue) -> Unit) {

    // The box fills the screen and paints the theme background, so both the alert and the status
    // content sit on the same backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.current.screenBackground()),
    ) {
        val orderStatus = screenState.status
        val paymentMethodCode = screenState.paymentMethodCode

        when (orderStatus) {
            PaymentKind.UNKNOWN -> {
                // BLIK gets its own title and description; any other method code falls back to the
                // generic processing strings.
                val alertTitle = when (paymentMethodCode) {
                    PaymentMethodCode.BLIK -> Label.resolve(R.string.checkout_finalize_screen_processing_alert_title_blik)
                    else -> Label.resolve(R.string.checkout_finalize_screen_processing_alert_title)
                }

                val alertDescription = when (paymentMethodCode) {
                    PaymentMethodCode.BLIK -> Label.resolve(R.string.checkout_finalize_screen_processing_alert_description_blik)
                    else -> Label.resolve(R.string.checkout_finalize_screen_processing_alert_description)
                }

                // The description is capped at three lines.
                InfoAlert(
                    description = alertDescription,
                    maxLines = 3,
                    title = alertTitle,
                    icon = { ProcessingIndicator() },
                )
            }
            else -> OrderStatusContent(
                screenState = screenState,
                handler = handler,
            )
        }
    }
}

@Composable
fun OrderStatusContent(screenState: CheckoutFinalizeScreenState, handler: (FinalizeContinue) -> Unit) {
    val isSectionEmpty = screenState.section.isEmpty

    // With a non-empty section the column only fills the width and SpaceBetween separates
    // FinalizeScreen from ProductSection; with an empty section it fills the whole screen and
    // holds FinalizeScreen alone.
    Column(
        modifier = (if (!isSectionEmpty) Modifier.fillMaxWidth() else Modifier.fillMaxSize())
            .screenScroll(rememberScreenScrollState())
            .automationTag(testTagFor(screenState.status)),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        FinalizeScreen(screenState, handler)
        if (!isSectionEmpty) {
            ProductSection(
                state = screenState.section,
                onAction = { handler(FinalizeContinue.SectionAction(it)) },
            )
        }
    }
}

@Composable
fun FinalizeScreen(screenState: CheckoutFinalizeScreenState, handler: (FinalizeContinue) -> Unit) {
    val isDarkTheme = isDarkTheme()
    val orderStatus = screenState.status

    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacings.screenPadding),
    ) {
        VerticalSpacer(AppTheme.spacings.sectionSpacing)

        // Only FAILED picks its own illustration, light or dark by theme; SUCCESS, PENDING and any
        // other status all use statusIllustration(isDarkTheme).
        val image = when (orderStatus) {
            PaymentKind.SUCCESS -> CheckoutFinalizeScreenState.statusIllustration(isDarkTheme)
            PaymentKind.FAILED -> if (isDarkTheme) {
                LocalIllustrations.current.paymentFailedDark()
            } else {
                LocalIllustrations.current.paymentFailedLight()
            }
            PaymentKind.PENDING -> CheckoutFinalizeScreenState.statusIllustration(isDarkTheme)
            else -> CheckoutFinalizeScreenState.statusIllustration(isDarkTheme)
        }
        AppImage(image.resId, Modifier.align(Alignment.CenterHorizontally))

        VerticalSpacer(AppTheme.spacings.sectionSpacing)

        // UNKNOWN and any other unmatched status give null, and the text below falls back to an
        // empty string, so the header slot is still laid out.
        val headerLabel = when (orderStatus) {
            PaymentKind.SUCCESS -> Label.resolve(R.string.checkout_finalize_screen_payment_success_header_text)
            PaymentKind.FAILED -> Label.resolve(R.string.checkout_finalize_screen_payment_failed_header_text)
            PaymentKind.PENDING -> Label.resolve(R.string.checkout_finalize_screen_payment_pending_header_text)
            else -> null
        }
        AppText(
            text = headerLabel?.asString() ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline().medium,
        )

        // Same mapping as the header, using the description strings and the same empty fallback.
        val descriptionLabel = when (orderStatus) {
            PaymentKind.SUCCESS -> Label.resolve(R.string.checkout_finalize_screen_payment_success_description_text)
            PaymentKind.FAILED -> Label.resolve(R.string.checkout_finalize_screen_payment_failed_description_text)
            PaymentKind.PENDING -> Label.resolve(R.string.checkout_finalize_screen_payment_pending_description_text)
            else -> null
        }
        AppText(
            text = descriptionLabel?.asString() ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body().medium,
        )

        VerticalSpacer(AppTheme.spacings.sectionSpacing)

        // Only FAILED sets isFailed; the retry lambda passes the payment data it receives into
        // PaymentClick.
        FinalizeButtons(
            isFailed = orderStatus == PaymentKind.FAILED,
            paymentData = screenState.webviewPaymentAdditionalData,
            onContinue = { handler(FinalizeContinue.ContinueClick) },
            onRetryPayment = { handler(FinalizeContinue.PaymentClick(paymentLaunchData = it)) },
        )

        VerticalSpacer(AppTheme.spacings.sectionSpacing)
    }
}

@Composable
fun FinalizeButtons(
    isFailed: Boolean,
    paymentData: WebviewPaymentAdditionalData?,
    onContinue: () -> Unit,
    onRetryPayment: (WebviewPaymentAdditionalData) -> Unit,
) {
    // The retry button needs both a failed status and payment data; FAILED with null data shows
    // only the primary Continue button tagged checkoutOrderFinalizeScreenButtonContinue.
    if (isFailed && paymentData != null) {
        ButtonWithStyle(
            style = LocalButtonStyles.current.primary.style(),
            text = localizedString(R.string.checkout_finalize_screen_retry_payment_button_label),
            onClick = { onRetryPayment(paymentData) },
            modifier = Modifier
                .fillMaxWidth()
                .automationTag("checkoutOrderFinalizeScreenButtonOrderRepay"),
        )
        ButtonsSpacer(LocalAppTheme.current)
        // Next to retry, Continue is demoted to the secondary style.
        ButtonWithVariant(
            style = LocalButtonStyles.current.secondary.style(),
            label = localizedString(R.string.checkout_finalize_screen_continue_button_label),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    else {
        ButtonWithStyle(
            style = LocalButtonStyles.current.primary.style(),
            text = localizedString(R.string.checkout_finalize_screen_continue_button_label),
            onClick = onContinue,
            modifier = Modifier
                .fillMaxWidth()
                .automationTag("checkoutOrderFinalizeScreenButtonContinue"),
        )
    }
}
