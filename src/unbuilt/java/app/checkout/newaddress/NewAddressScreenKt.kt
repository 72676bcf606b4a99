/*
 * Builds the Compose UI for adding a checkout address: renderAddressSheet is the entry point and
 * places the screen inside a snackbar host, then layers a modal sheet over it. State and the one
 * action callback pass down unchanged through renderNewAddressScreenWrapper to
 * renderNewAddressScreen. That screen draws a top bar, a scrollable form section and an optional
 * save button. Every user intent leaves as a CheckoutNewAddressAction through that callback, so
 * the caller owns all state changes.
 */
package app.checkout.newaddress

import address.AddressKind
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.form.renderAddressForm
import app.sheet.ModalSheet
import app.sheet.rememberSheetState
import app.sheet.SheetValue
import app.button.TopBarWithTitle
import app.ui.button.Button
import app.ui.button.ButtonStyle
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * Adds 16dp side padding around renderAddressForm and passes it the errors, focus request and
 * validation UUID, all read from the same AddressFormComponentState.
 */
@Composable
fun renderAddressFormSection(addressFormComponentState: AddressFormComponentState, onAction: (CheckoutNewAddressAction?) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        renderAddressForm(
            state = addressFormComponentState,
            onAction = onAction,
            errors = addressFormComponentState.addressFormErrors,
            requestFocusToFormField = addressFormComponentState.requestFocusToFormField,
            addressValidationUUID = addressFormComponentState.addressValidationUUID
        )
    }
}

@Composable
fun renderNewAddressScreen(screenState: CheckoutNewAddressState, addressFormComponentState: AddressFormComponentState, enabled: Boolean, onAction: (CheckoutNewAddressAction?) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null kind selects the update title, and each of the three AddressKind values has its
        // own title string, so adding a kind value makes this when stop compiling until it gets a
        // branch.
        val title = when (screenState.kind) {
            AddressKind.BILLING -> Label.of(R.string.checkout_new_address_screen_billing_title)
            AddressKind.SHIPPING -> Label.of(R.string.checkout_new_address_screen_shipping_title)
            AddressKind.BOTH -> Label.of(R.string.checkout_new_address_screen_both_title)
            null -> Label.of(R.string.checkout_new_address_screen_update_title)
        }.resolveComposable()
        // The top bar sits outside the scrolling column below, so it stays fixed while the form
        // scrolls, and its back press sends Close.
        TopBarWithTitle(
            title = title,
            onBack = {
                onAction(CheckoutNewAddressAction.Close)
            }
        )

        // The spacer, form and save button are all inside this scroll state, so a long form
        // scrolls as one block under the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            renderAddressFormSection(addressFormComponentState = addressFormComponentState, onAction = onAction)

            // The button is left out of the layout entirely when isSaveButtonVisible is false,
            // while the enabled flag only picks between the normal and disabled icon styles.
            if (addressFormComponentState.isSaveButtonVisible) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                ) {
                    Button(
                        style = if (enabled) ButtonStyle.ButtonIcon else ButtonStyle.ButtonIconDisabled,
                        text = stringResource(R.string.checkout_new_address_screen_save_button_label),
                        onClick = {
                            onAction(CheckoutNewAddressAction.SaveNewAddress)
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
fun renderAddressSheet(
    screenState: CheckoutNewAddressState,
    addressFormComponentState: AddressFormComponentState,
    enabled: Boolean,
    snackbarState: SnackbarState?,
    callback: (CheckoutNewAddressAction?) -> Unit
) {
    // The initial sheet value is taken only once, on first composition
    val sheetState = rememberSheetState(
        initialValue = remember {
            // The remember call has no keys, so a null dialogState at first composition starts the
            // sheet Hidden and a non-null one starts it Expanded; later changes to dialogState do
            // not change this start value.
            if (addressFormComponentState.dialogState == null) SheetValue.Hidden else SheetValue.Expanded
        }
    )

    CmsSnackbarHost(
        SnackbarHostConfig(),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(paddingValues)
            ) {
                renderNewAddressScreenWrapper(
                    screenState = screenState,
                    addressFormComponentState = addressFormComponentState,
                    enabled = enabled,
                    onAction = callback
                )
            }
        }
    )

    // The visible value is true whenever the sheet's current value is anything other than Hidden,
    // and onClose sends the same Close action as the sheet's own close paths.
    CloseableHelper(
        visible = sheetState.currentValue != SheetValue.Hidden,
        onClose = {
            callback(CheckoutNewAddressAction.Close)
        },
    )

    // The sheet gets its content state from dialogState, and dismissing it, asking it to close, or
    // the close callback from its content all send Close, so the caller handles every close route
    // the same way.
    ModalSheet(
        sheetContentState = addressFormComponentState.dialogState,
        state = sheetState,
        onDismissRequest = {
            callback(CheckoutNewAddressAction.Close)
        },
        onRequestClose = {
            callback(CheckoutNewAddressAction.Close)
        },
        background = ThemeTokens.colors.background,
        contentProvider = {
            renderMultiAddressSelectionSheetContent {
                callback(CheckoutNewAddressAction.Close)
            }
        }
    )
}

/**
 * Forwards all four arguments unchanged, passing the callback on as onAction.
 */
@Composable
fun renderNewAddressScreenWrapper(screenState: CheckoutNewAddressState, addressFormComponentState: AddressFormComponentState, enabled: Boolean, onAction: (CheckoutNewAddressAction?) -> Unit) {
    renderNewAddressScreen(
        screenState = screenState,
        addressFormComponentState = addressFormComponentState,
        enabled = enabled,
        onAction = onAction
    )
}
