/*
 * Draws the gift card entry screen: a scaffold with a top bar over a scrolling column that holds a
 * description, a card number field, a PIN field and a confirm button. The screen keeps no state of
 * its own. Every value it shows comes from GiftCardFormState, and every edit or submit goes out as
 * a GiftCardIntent through the callback. The typed text therefore appears only after the view
 * model writes it back into that state.
 */
package giftcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.input2.NumericInputType
import app.input2.PasswordInputType
import textfield.LocalTextFieldStyles
import app.textinput.TextField
import app.ui.button.Button
import button.ButtonState
import app.ui.button.theme.LocalButtonTheme
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource as localizedString
import app.ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig as ScreenConfig
import app.ui.text.AppText as Text
import app.ui.theme.LocalThemeTokens
import app.ui.toolbar.TopAppBar
import pl.jaltavik.eobuwieapp.R

@Composable
fun GiftCardFormContent(
  title: String,
  formState: GiftCardFormState,
  callback: (GiftCardIntent) -> Unit,
  onBackPressed: () -> Unit
) {
  ScreenScaffold(
    config = ScreenConfig(true),
    content = {
      TopAppBar(
        title = {
          Text(title)
        },
        onBackPressed = onBackPressed
      )
      GiftCardFormFields(
        formState = formState,
        callback = callback
      )
    }
  )
}

@Composable
private fun GiftCardFormFields(
  formState: GiftCardFormState,
  callback: (GiftCardIntent) -> Unit
) {
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .padding(
        horizontal = LocalThemeTokens.current.spacing.medium,
        vertical = LocalThemeTokens.current.spacing.large
      ),
    verticalArrangement = Arrangement.spacedBy(LocalThemeTokens.current.spacing.medium)
  ) {
    Text(
      modifier = Modifier.testTag("addGiftCardDescriptionText"),
      text = localizedString(R.string.gift_card_form_description),
      style = LocalThemeTokens.current.typography.body.regular
    )
    // Both fields and the button read the same loading flag. While a submit runs, the inputs are
    // drawn disabled and the button shows as loading.
    val cardNumberFormField = formState.cardNumberFormField
    val cardPinFormField = formState.cardPinFormField
    val viewThroughLoading = formState.isLoading
    // The value comes from state, and onValueChange only sends an intent; GiftCardViewModel drops
    // any text that is not all digits.
    TextField(
      state = resolveFieldStyle(cardNumberFormField, viewThroughLoading),
      placeholder = localizedString(R.string.gift_card_form_input_card_number_placeholder),
      value = cardNumberFormField.value,
      onValueChange = { value -> callback(OnCardNumberInputChanged(inputValue = value)) },
      errorMessage = cardNumberFormField.errorDisplay,
      inputType = NumericInputType,
      imeAction = ImeAction.Next,
      testTag = "addGiftCardCardNumberInput"
    )
    // The PIN field submits through the same KeyboardActionDone intent as the button, so keyboard
    // and button submits pass the same validation.
    TextField(
      state = resolveFieldStyle(cardPinFormField, viewThroughLoading),
      placeholder = localizedString(R.string.gift_card_form_input_card_pin_placeholder),
      value = cardPinFormField.value,
      onValueChange = { value -> callback(OnCardPinInputChanged(inputValue = value)) },
      errorMessage = cardPinFormField.errorDisplay,
      inputType = PasswordInputType(true, false, true),
      imeAction = ImeAction.Done,
      // Any IME action on the PIN field submits the form.
      keyboardActions = KeyboardActions(
        onAny = {
          callback(KeyboardActionDone)
        }
      ),
      testTag = "addGiftCardCardPinInput",
      visibilityIconTestTag = "addGiftCardPinVisibilityIcon"
    )
    // The button sends KeyboardActionDone rather than a separate submit intent, and switches to
    // LOADING whenever viewThroughLoading is true.
    Button(
      text = localizedString(R.string.gift_card_form_confirm_button_label),
      onClick = {
        callback(KeyboardActionDone)
      },
      modifier = Modifier
        .fillMaxWidth(1f)
        .testTag("addGiftCardSubmitButton"),
      variant = LocalButtonTheme.current.variants.primary,
      state = if (viewThroughLoading) ButtonState.LOADING else ButtonState.ACTIVE
    )
  }
}

/**
 * Chooses a style by priority: loading beats an error, so a field with an error is still drawn
 * disabled during a submit. Otherwise an error gives the error style, and anything else gives the
 * normal style.
 */
@Composable
private fun resolveFieldStyle(field: GiftCardFormField, viewThroughLoading: Boolean) =
  when {
    viewThroughLoading -> LocalTextFieldStyles.current.disabled()
    field.error != null -> LocalTextFieldStyles.current.error()
    else -> LocalTextFieldStyles.current.normal()
  }
