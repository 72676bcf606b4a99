/*
 * Builds the delivery-and-payment checkout screen in Compose and turns user interactions into
 * CheckoutUiEvent values sent to one callback; only the top bar back action goes to onBackPressed
 * instead. screen is the entry point. It wraps screenContent in a scaffold with a snackbar host,
 * overlays a modal sheet driven by screenState.dialogConfig, and catches back presses while that
 * sheet is visible. screenLayout stacks a top bar, a scrolling content column and a bottom bar.
 * The content shows a fixed stepper and then the delivery, optional additional services and
 * payment sections, all fed from the same CheckoutResponse.
 */
package com.valvotra.modivoapp.feature.checkout.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import button.ButtonState
import checkoutmappers.additionalServiceItems
import checkoutmappers.isPaymentSectionEnabled
import checkoutmappers.paymentSectionData
import checkoutmappers.paymentSectionSummary
import checkout2.CheckoutResponse
import checkoutsections.AdditionalServicesSection
import checkoutsections.DeliverySection
import checkoutsections.PaymentSection
import checkoutstate.CheckoutScreenState
import com.valvotra.thesign.resources.Label
import components.LargeButton
import components.TopBarWithTitle
import dividers.HorizontalDivider
import dividerstyle.LocalDividerColors
import insets.NavigationBarsSpacer
import app.sheet.ModalSheet
import modalsheet.SheetValue
import modalsheet.rememberSheetState
import pl.jaltavik.eobuwieapp.R
import scaffold.ScreenScaffold
import snackbar.SnackbarController
import snackbar.SnackbarHost
import checkout.stepper.CheckoutStepperData
import checkout.stepper.CheckoutStepperSegmentData
import checkout.stepper.StepVariant as CheckoutStepperStatus
import stepperui.CheckoutStepper
import systembars.SystemBarsConfig
import themelocals.LocalAppColors
import themeutils.screenBackground
import uicommon.NavResultEffect
import uicommon.stringResource
import uiutils.BackPressHandler
import uiutils.automationTag

/**
 * The button shows the checkout price as its content and switches to LOADING while isLoading is
 * true, the same flag the sections receive. The spacer keeps the bar clear of the navigation bar.
 */
@Composable
private fun bottomBar(
    checkoutResponse: CheckoutResponse,
    isLoading: Boolean,
    callback: (CheckoutUiEvent) -> Unit
) {
    Column {
        LargeButton(
            onClick = { callback(CheckoutUiEvent.OnGoToSummaryClick) },
            text = stringResource(R.string.checkout_delivery_and_payment_screen_button_bar_button_text),
            state = if (isLoading) ButtonState.LOADING else ButtonState.ACTIVE,
            modifier = Modifier.automationTag("checkoutGoToSummaryButton"),
        ) {
            CheckoutButtonBarPrice(checkoutResponse)
        }
        NavigationBarsSpacer()
    }
}

@Composable
private fun content(
    modifier: Modifier,
    screenState: CheckoutScreenState,
    isLoading: Boolean,
    callback: (CheckoutUiEvent) -> Unit
) {
    // The column scrolls because its sections can be taller than the height left between the top
    // bar and the bottom bar.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        stepper(callback)

        val checkoutResponse = screenState.checkoutResponse
        val checkoutConfig = screenState.checkoutConfig

        DeliverySection(
            checkoutResponse,
            screenState.isGuest,
            isLoading,
            screenState.deliveryState,
            { callback(CheckoutUiEvent.OnDeliveryMethodSelected(it)) },
            { callback(CheckoutUiEvent.OnDeliveryAddressChanged(it)) },
            { callback(CheckoutUiEvent.OnDeliveryInfoClick) }
        )

        // Shown when enabled in the config or when the checkout already contains additional services
        if (checkoutConfig != null && checkoutConfig.isAdditionalServicesEnabled || checkoutResponse.hasAdditionalServices()) {
            // The condition groups as (config present and enabled) or hasAdditionalServices. With
            // a null config and hasAdditionalServices true, it gives true and the section still
            // appears.
            AdditionalServicesSection(
                additionalServiceItems(checkoutResponse),
                isLoading,
                checkoutResponse.cart.prices.currency,
                screenState.isAdditionalServicesLoading,
                { id, checked -> callback(CheckoutUiEvent.OnAdditionalServiceCheckedChange(id, checked)) },
                { callback(CheckoutUiEvent.OnAdditionalServiceInfoClick(it)) },
                { callback(CheckoutUiEvent.OnAdditionalServicesRetryClick) }
            )
        }

        // The summary gets the same services condition as the section above, so the two
        // expressions have to be changed together.
        PaymentSection(
            paymentSectionData(checkoutResponse, screenState.paymentExtraData),
            isPaymentSectionEnabled(checkoutResponse),
            paymentSectionSummary(
                checkoutResponse,
                checkoutConfig != null && checkoutConfig.isAdditionalServicesEnabled || checkoutResponse.hasAdditionalServices()
            ),
            isLoading,
            { callback(CheckoutUiEvent.OnChangePaymentMethod) }
        )
    }
}

@Composable
private fun screenLayout(
    screenState: CheckoutScreenState,
    isLoading: Boolean,
    callback: (CheckoutUiEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.screenBackground())
    ) {
        TopBarWithTitle(
            title = stringResource(R.string.checkout_delivery_and_payment_screen_title),
            onBackClick = onBackPressed,
            testTag = "checkoutDeliveryAndPaymentScreenTitle",
        )

        // A weight of 1f gives the content whatever height the top bar and bottom bar leave, so
        // the bottom bar stays below the scrolling area instead of scrolling away.
        content(Modifier.weight(1f), screenState, isLoading, callback)

        bottomBar(screenState.checkoutResponse, isLoading, callback)
    }
}

@Composable
fun screen(
    screenState: CheckoutScreenState,
    isLoading: Boolean,
    snackbarController: SnackbarController?,
    callback: (CheckoutUiEvent) -> Unit,
    onBackPressed: () -> Unit,
) {
    val dialogConfig = screenState.dialogConfig
    // This one config goes to the scaffold and later supplies the sheet's scrim color. The
    // remember below takes no key, so the initial sheet value is computed only on first
    // composition and later dialogConfig changes don't recompute it.
    val systemBarsConfig = SystemBarsConfig(true)
    // The sheet starts expanded when a dialog is already pending
    val sheetState = rememberSheetState(
        remember { if (dialogConfig != null) SheetValue.Expanded else SheetValue.Hidden }
    )

    ScreenScaffold(systemBarsConfig) {
        screenContent(screenState, isLoading, callback, onBackPressed)
        SnackbarHost(snackbarController)
    }

    val scrimColor = systemBarsConfig.backgroundColor()

    // Dismissing the sheet and the end of the current snackbar are reported back as events, not
    // handled here. The sheet body is CheckoutDialogContent.
    ModalSheet(
        dialogConfig = dialogConfig,
        sheetState = sheetState,
        onDialogDismissed = { callback(CheckoutUiEvent.OnDialogDismiss) },
        onCurrentSnackbarDisappeared = { callback(CheckoutUiEvent.OnSnackbarDisappeared) },
        scrimColor = scrimColor,
    ) {
        CheckoutDialogContent(callback)
    }

    // The handler is enabled only while the sheet is not Hidden, and a back press during that time
    // becomes OnSheetBackPressed.
    BackPressHandler(sheetState.currentValue != SheetValue.Hidden) {
        callback(CheckoutUiEvent.OnSheetBackPressed)
    }
}

@Composable
private fun screenContent(
    screenState: CheckoutScreenState,
    isLoading: Boolean,
    callback: (CheckoutUiEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    screenLayout(screenState, isLoading, callback, onBackPressed)
    // Navigation results from other screens are forwarded to the callback wrapped in OnNavResult.
    NavResultEffect { callback(CheckoutUiEvent.OnNavResult(it)) }
}

/**
 * The stepper has three fixed steps: cart done, delivery and payment active, summary undone. They
 * never depend on screen state. Info taps are forwarded with the handler's argument as
 * OnStepperInfoClick.
 */
@Composable
private fun stepper(callback: (CheckoutUiEvent) -> Unit) {
    CheckoutStepper(
        CheckoutStepperData(
            CheckoutStepperSegmentData(
                Label.of(R.string.checkout_stepper_cart).composable(),
                CheckoutStepperStatus.DONE
            ),
            CheckoutStepperSegmentData(
                Label.of(R.string.checkout_stepper_delivery_and_payment).composable(),
                CheckoutStepperStatus.ACTIVE
            ),
            CheckoutStepperSegmentData(
                Label.of(R.string.checkout_stepper_summary).composable(),
                CheckoutStepperStatus.UNDONE
            )
        ), onInfoClick = { callback(CheckoutUiEvent.OnStepperInfoClick(it)) }
    )
    // This divider separates the stepper from the sections below, using the theme's primary
    // divider color.
    HorizontalDivider(LocalDividerColors.current.primary())
}
