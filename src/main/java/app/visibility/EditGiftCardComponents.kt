/*
 * Composables that build the gift-card value editing screen from a screen state and report user
 * actions through one EditGiftCardEvent callback. EditGiftCardValueContent holds no state of its
 * own. It lays out the top bar, the value input and the confirm button, then overlays a snackbar.
 * GiftCardValueInput keeps a local focus flag. That flag decides which text the field shows and
 * drives a focus event sent out through a LaunchedEffect. Text changes, confirm clicks from the
 * button or keyboard, focus changes and snackbar dismissal all go through the same callback, while
 * back navigation uses its own lambda.
 */
package app.visibility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import button.ButtonState
import com.valvotra.thesign.resources.Label
import components.PrimaryButton
import app.button.TopBarWithTitle
import decoration.RowDecoration
import inforowstyles.LocalInfoRowStyles
import inputtype.InputType
import notifications.MessageSnackbar
import pl.jaltavik.eobuwieapp.R
import app.money.Price
import rows.InfoRow
import ui.scaffold.ScreenScaffold
import androidx.compose.ui.res.stringResource
import styleoverride.ValueStyleOverride
import supportingtext.SupportingText
import ui.scaffold.SystemBarsConfig
import textfield.AppTextField
import textfield.LocalTextFieldStyles
import app.ui.theme.LocalThemeTokens

/**
 * Confirm button whose content also carries the covered and remaining amount rows.
 */
@Composable
fun ConfirmButton(
    coveredAmount: Price,
    remainingAmount: Price,
    isLoading: Boolean,
    callback: (EditGiftCardEvent) -> Unit,
) {
    val text = stringResource(R.string.gift_card_edit_form_confirm_button_label)
    // Only loading changes the button state, so it stays ACTIVE and clickable even when the input
    // shows an error.
    val buttonState = if (isLoading) ButtonState.LOADING else ButtonState.ACTIVE
    PrimaryButton(
        onClick = { callback(ConfirmClickedEvent) },
        text = text,
        state = buttonState,
    ) {
        // Both rows are passed as the button's trailing content, with the covered row before the
        // remaining row.
        CoveredAmount(coveredAmount)
        RemainingAmount(remainingAmount)
    }
}

/**
 * Shows the covered amount in the primary info-row style, padded by the theme's horizontal padding
 * and formatted with Price.formatWith's defaults.
 */
@Composable
fun CoveredAmount(
    coveredAmount: Price,
) {
    val horizontalPadding = LocalThemeTokens.current.spacing.horizontalPadding
    val modifier = Modifier.padding(horizontal = horizontalPadding)

    InfoRow(
        style = LocalInfoRowStyles.current.primary(),
        title = stringResource(R.string.gift_card_edit_form_covered_amount_title),
        value = coveredAmount.formatWith(),
        modifier = modifier,
    )
}

@Composable
fun EditGiftCardValueContent(
    screenState: EditGiftCardValueScreenState,
    callback: (EditGiftCardEvent) -> Unit,
    onBackPressed: () -> Unit,
) {
    ScreenScaffold(SystemBarsConfig(true)) {
        Column {
            TopBarWithTitle(
                modifier = null,
                title = stringResource(R.string.gift_card_edit_form_title),
                subtitle = screenState.screenDescription.resolveComposable(),
                onBackClick = onBackPressed,
                showActions = false, menuDescription = null, backDescription = null,
            )
            // With fillMaxSize and SpaceBetween and exactly two children, the input sits at the
            // top of the remaining space and the confirm button at the bottom.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                GiftCardValueInput(
                    inputValue = screenState.inputValue,
                    inputError = screenState.inputError,
                    formattedValue = screenState.formattedValue,
                    isLoading = screenState.isLoading,
                    callback = callback,
                )

                ConfirmButton(
                    coveredAmount = screenState.coveredValue,
                    remainingAmount = screenState.remainingValue,
                    isLoading = screenState.isLoading,
                    callback = callback,
                )
            }
        }

        // The snackbar sits after the Column inside the scaffold content, and a dismissal is
        // reported as MessageDismissedEvent instead of being handled here.
        MessageSnackbar(
            screenState.snackbarState,
            onDismiss = { callback(MessageDismissedEvent) }
        )
    }
}

@Composable
fun GiftCardValueInput(
    inputValue: String,
    inputError: Label?,
    formattedValue: String,
    isLoading: Boolean,
    callback: (EditGiftCardEvent) -> Unit,
) {
    // The focus flag lives only in this composable, so it starts as false each time the input
    // enters composition.
    var isFocused by remember { mutableStateOf(false) }

    // The effect is keyed on isFocused, so it runs on first composition and again on every change.
    // For example, InputFocusChangedEvent(false) is sent once at first display, before the user
    // has focused anything.
    LaunchedEffect(isFocused) {
        callback(InputFocusChangedEvent(isFocused))
    }

    val verticalPadding = LocalThemeTokens.current.spacing.verticalGap
    val horizontalPadding = LocalThemeTokens.current.spacing.horizontalPadding

    Box(
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
    ) {
        // Writing the flag here recomposes the field to switch between raw and formatted text and
        // restarts the focus effect.
        val focusModifier = Modifier.onFocusChanged { state -> isFocused = state.isFocused }

        val textFieldStyles = LocalTextFieldStyles.current
        // Loading is checked first, so a field that has an error while loading shows the disabled
        // style, and the error style appears only when not loading.
        val style = when {
            isLoading -> textFieldStyles.disabled()
            inputError != null -> textFieldStyles.error()
            else -> textFieldStyles.normal()
        }

        // The raw input is edited while focused; otherwise the formatted value is shown
        val value = if (isFocused) inputValue else formattedValue
        // Supporting text is created only when there is an error, so a valid input shows none.
        val supportingText = if (inputError != null) SupportingText(inputError, false) else null

        // Each edit is forwarded as InputChangedEvent, and the field displays inputValue only
        // after the state comes back. Any IME action, not only Done, sends ConfirmClickedEvent,
        // just like the button.
        AppTextField(
            style = style,
            placeholder = stringResource(R.string.gift_card_edit_form_input_placeholder),
            onValueChange = { callback(InputChangedEvent(it)) },
            modifier = focusModifier,
            inputType = InputType.Decimal,
            value = value,
            supportingText = supportingText,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onAny = { callback(ConfirmClickedEvent) }),
        )
    }
}

@Composable
fun RemainingAmount(
    remainingAmount: Price,
) {
    val horizontalPadding = LocalThemeTokens.current.spacing.horizontalPadding
    val modifier = Modifier.padding(horizontal = horizontalPadding)

    val rowStyle = LocalInfoRowStyles.current.secondary()
    val valueTextStyle = LocalThemeTokens.current.typography.body.regular

    // The secondary row style is wrapped so that only the value text switches to the theme's
    // regular body typography, keeping the row's own decoration.
    InfoRow(
        style = ValueStyleOverride(rowStyle, RowDecoration(rowStyle), valueTextStyle),
        title = stringResource(R.string.gift_card_edit_form_remaining_amount_title),
        value = remainingAmount.formatWith(),
        modifier = modifier,
    )
}
