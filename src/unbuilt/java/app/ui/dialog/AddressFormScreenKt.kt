/*
 * Renders the address form screen. A top bar stays fixed above a scrolling column that holds the
 * main-address section, the optional delivery section and a submit button. Two modal sheets sit on
 * top, one per address form. All user actions leave these composables as AddressFormIntent values
 * through one callback. Apart from the two sheet states, the composables keep no form state of
 * their own, so every visible change has to come back through the state objects passed in.
 */
package app.ui.dialog

import addressform.AddressFormComponentState
import app.checkout.form.AddressFormScene
import addressscene.AddressFormSheetContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bars.ButtonBar
import bars.TopBar
import bars.TopBarTitleType
import bars.TopBarType
import button.ButtonState
import checkboxstyle.LocalCheckboxStyles
import checkout.address.AddressFormIntent
import controls.LabeledCheckbox
import app.ui.theme.LocalAppTheme
import pl.jaltavik.eobuwieapp.R
import scaffold.ScreenScaffold
import screenconfig.ScaffoldConfig
import screenstate.PaymentModel
import separator.Separator
import separatorstyle.LocalSeparatorStyles
import app.sheet.ModalSheet
import app.sheet.SheetState
import sheet.rememberModalSheetState
import snackbar.MessageSnackbar
import snackbar.SnackbarState
import app.ui.text.AppText
import utils.BackPressHandler
import utils.automationId

/**
 * Forwards its arguments unchanged and in the same order to AddressFormSectionsWrapper. It adds no
 * layout or logic of its own.
 */
@Composable
fun AddressFormSections(mainState: PaymentModel,
                        mainAddressFormComponentState: AddressFormComponentState,
                        deliveryAddressFormComponentState: AddressFormComponentState,
                        isLoading: Boolean, callback: (AddressFormIntent) -> Unit) {

    AddressFormSectionsWrapper(mainState,
        mainAddressFormComponentState,
        deliveryAddressFormComponentState,
        isLoading,
        callback)
}

@Composable
fun AddressFormScreenContent(screenState: PaymentModel,
                             mainAddressFormComponentState: AddressFormComponentState,
                             deliveryAddressFormComponentState: AddressFormComponentState,
                             isLoading: Boolean,
                             dialogState: SnackbarState?,
                             callback: (AddressFormIntent) -> Unit
) {

    // The starting value comes from each form's dialogState at first composition. It is expanded
    // when content is already present and hidden when it is null.
    val mainSheetInitialState = resolveSectionState(mainAddressFormComponentState)
    val deliverySheetInitialState = resolveSectionState(deliveryAddressFormComponentState)
    val mainSheetState = rememberModalSheetState(mainSheetInitialState)
    val deliverySheetState = rememberModalSheetState(deliverySheetInitialState)

    ScreenScaffold(ScaffoldConfig()) {
        AddressFormSections(screenState, mainAddressFormComponentState, deliveryAddressFormComponentState, isLoading, callback)
        MessageSnackbar(dialogState)
    }

    // Whether a sheet is open is read from the sheet states, not from dialogState.
    val isMainSheetHidden = mainSheetState.currentValue == SheetState.Hidden
    val isDeliverySheetHidden = deliverySheetState.currentValue == SheetState.Hidden

    // Back press closes an open address sheet instead of leaving the screen
    BackPressHandler(enabled = !isMainSheetHidden || !isDeliverySheetHidden) {
        // When both sheets are open, the main sheet is dismissed first. A second back press then
        // dismisses the delivery sheet, and only after that does back stop being intercepted.
        if (!isMainSheetHidden) {
            callback(AddressFormIntent.MainSheetDismissed)
        } else if (!isDeliverySheetHidden) {
            callback(AddressFormIntent.DeliverySheetDismissed)
        }
    }

    // Arguments in order: the content state, the sheet state, a lambda sending MainSheetDismissed,
    // a lambda sending MainSheetHidden, and the background colour. The view model tells the two
    // intents apart.
    ModalSheet(mainAddressFormComponentState.dialogState, mainSheetState,
        { callback(AddressFormIntent.MainSheetDismissed) }, { callback(AddressFormIntent.MainSheetHidden) },
        LocalAppTheme.current.colors.surface.primary) {
        // Sheet events reach the callback directly, not wrapped in MainAddressFormEvent as the
        // inline form's events are. The isDeliveryAddress flag is all that separates them from the
        // delivery sheet's events.
        AddressFormSheetContent(isDeliveryAddress = false, onEvent = callback)
    }

    ModalSheet(deliveryAddressFormComponentState.dialogState, deliverySheetState,
        { callback(AddressFormIntent.DeliverySheetDismissed) }, { callback(AddressFormIntent.DeliverySheetHidden) },
        LocalAppTheme.current.colors.surface.primary) {
        AddressFormSheetContent(isDeliveryAddress = true, onEvent = callback)
    }
}


/**
 * Only the inner column scrolls. The top bar stays pinned while the sections and the submit button
 * move together.
 */
@Composable
fun AddressFormSectionsWrapper(mainState: PaymentModel,
                               mainAddressFormComponentState: AddressFormComponentState,
                               deliveryAddressFormComponentState: AddressFormComponentState,
                               isLoading: Boolean, callback: (AddressFormIntent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TopBar(
            title = stringResource(R.string.checkout_address_form_screen_title),
            type = TopBarType.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            onNavigationClick = { callback(AddressFormIntent.BackClicked) }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            FirstPurchasesSection(mainState = mainState, mainAddressFormComponentState, callback)
            Separator(LocalSeparatorStyles.current.section)
            DeliveryAddressSection(mainState, deliveryAddressFormComponentState, callback)
            // The button sits inside the scrolling column, so on long forms it is reached by
            // scrolling. While isLoading is true it shows the LOADING state; otherwise it shows
            // ACTIVE.
            ButtonBar(
                onClick = { callback(AddressFormIntent.SubmitClicked) },
                text = stringResource(R.string.checkout_address_form_button_bar_button_text),
                state = if (isLoading) ButtonState.LOADING else ButtonState.ACTIVE,
                modifier = Modifier.automationId("checkoutAddressButtonSubmit"),
                content = {}
            )
        }
    }
}

/**
 * Shows the delivery-address form only while mainState.hasDeliveryAddress is true.
 */
@Composable
fun DeliveryAddressSection(mainState: PaymentModel,
                           deliveryAddressFormComponentState: AddressFormComponentState,
                           callback: (AddressFormIntent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        AppText(
            text = stringResource(R.string.checkout_address_form_delivery_address_label),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = LocalAppTheme.current.headings.medium.bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The checkbox shows the model's flag. A tap only sends DeliveryAddressToggled with the
        // new value, so nothing changes on screen until the view model updates hasDeliveryAddress.
        LabeledCheckbox(
            style = LocalCheckboxStyles.current.primary.style,
            text = stringResource(R.string.checkout_address_form_add_delivery_address_checkbox_text),
            onCheckedChange = { callback(AddressFormIntent.DeliveryAddressToggled(it)) },
            checked = mainState.hasDeliveryAddress
        )
        // When the flag is false the delivery form is left out of composition entirely. Its state
        // still lives in deliveryAddressFormComponentState and reappears as it was when the flag
        // turns true.
        if (mainState.hasDeliveryAddress) {
            Spacer(modifier = Modifier.height(16.dp))
            // Each edit is wrapped in DeliveryAddressFormEvent, so the view model can route it to
            // the delivery form rather than the main one.
            AddressFormScene(
                deliveryAddressFormComponentState,
                { callback(AddressFormIntent.DeliveryAddressFormEvent(it)) },
                deliveryAddressFormComponentState.fields,
                errors = deliveryAddressFormComponentState.errors,
                options = deliveryAddressFormComponentState.options
            )
        }
    }
}

/**
 * The main-address section is always shown, and its fields feed the MainAddressFormEvent intents.
 */
@Composable
fun FirstPurchasesSection(mainState: PaymentModel,
                          mainAddressFormComponentState: AddressFormComponentState,
                          callback: (AddressFormIntent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        AppText(
            text = stringResource(R.string.address_form_scene_first_purchases_header),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = LocalAppTheme.current.headings.medium.bold
        )
        AppText(
            text = stringResource(R.string.address_form_scene_first_purchases_description),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = LocalAppTheme.current.paragraphs.medium.regular
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The last field moves on to the delivery form when it is shown
        AddressFormScene(
            mainAddressFormComponentState,
            { callback(AddressFormIntent.MainAddressFormEvent(it)) },
            mainAddressFormComponentState.fields,
            if (mainState.hasDeliveryAddress) ImeAction.Next else ImeAction.Done,
            mainAddressFormComponentState.errors,
            mainAddressFormComponentState.options
        )
    }
}

// Initial sheet value: expanded when the form already has sheet content to show
@Composable
fun resolveSectionState(addressFormComponentState: AddressFormComponentState): SheetState {
    val dialogState = addressFormComponentState.dialogState
    // remember has no keys, so the value is fixed at first composition. If dialogState is null
    // then, the initial value stays Hidden even after dialogState is set later. Later openings
    // therefore have to come from the sheet state itself.
    return remember {
        if (dialogState != null) SheetState.Expanded else SheetState.Hidden
    }
}
