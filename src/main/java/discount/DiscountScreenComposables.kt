/*
 * Lays out the add-discount screen entirely from the state it is given. The top bar carries the
 * back action, padded content holds the title and the code form, and an optional rules description
 * and a navigation-bar spacer follow. DiscountForm maps the state's input style, error message and
 * current code onto one text input. It turns typing, the keyboard Done key and the field's button
 * into intents passed to the callback. No composable here keeps state; each change goes out
 * through the callback and comes back as a new screen state.
 */
package discount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.adddiscount.AddDiscountIntent
import app.adddiscount.OnCodeChanged
import app.adddiscount.SubmitIntent
import app.discount.AddDiscountScreenState
import app.adddiscount.style.toTextFieldState
import app.components.LocalComponentStyles
import app.description.DescriptionBox
import app.description.LocalDescriptionBoxStyles
import app.insets.LocalSystemInsets
import app.screen.content.MessageWithIconVisibility
import androidx.compose.ui.res.stringResource
import app.spacer.BottomInsetSpacer
import app.ui.text.AppText
import app.textinput.AppTextInput
import inputstyle.PasswordInputStyle
import app.theme.LocalAppColors
import app.ui.theme.LocalAppTheme
import app.ui.spacer.VerticalSpacer
import app.topbar.TopBarTitleType
import app.button.TopBarStyle as TopBarType
import app.topbar.TopBarWithTitle
import pl.jaltavik.eobuwieapp.R

@Composable
fun DiscountScreen(
    screenState: AddDiscountScreenState,
    isSubmitting: Boolean,
    onBackPressed: () -> Unit,
    callback: (AddDiscountIntent) -> Unit,
) {
    // Stacks the top bar, padded content, optional description and bottom spacer from top to
    // bottom in that order.
    Column {
        TopBarWithTitle(
            type = TopBarType.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            title = stringResource(R.string.add_discount_screen_title),
            backgroundColor = LocalAppColors.current.background,
            onBackPressed = onBackPressed,
        )
        // Only the title and form get the theme's screen padding, while the description below sits
        // outside it.
        Column(
            modifier = Modifier.padding(
                vertical = LocalAppTheme.current.dimensions.screenVerticalPadding,
                horizontal = LocalAppTheme.current.dimensions.screenHorizontalPadding,
            )
        ) {
            AppText(
                text = stringResource(R.string.add_discount_screen_add_code_label),
                style = LocalAppTheme.current.typography.title,
            )
            LocalAppTheme.current.VerticalSpacer(null)
            DiscountForm(
                screenState = screenState,
                isSubmitting = isSubmitting,
                callback = callback,
            )
        }
        // The description is shown only when the rules carry some content
        screenState.promoRules?.takeIf { it.content != null }?.let { content ->
            DiscountDescription(
                title = content.title,
                text = content.content!!,
            )
        }
        // Adds space matching the system navigation bar inset so the last content is not drawn
        // beneath it.
        BottomInsetSpacer(LocalSystemInsets.current.navigationBars)
    }
}

@Composable
fun DiscountForm(
    screenState: AddDiscountScreenState,
    isSubmitting: Boolean,
    callback: (AddDiscountIntent) -> Unit,
) {
    // The keyboard Done key and the field's own (Apply) button both send Submit, the view model's
    // one intent that checks and sends the code.
    AppTextInput(
        textFieldState = screenState.inputStyle.toTextFieldState(),
        colors = LocalComponentStyles.current.textInputs.actionInput.colors,
        placeholder = stringResource(R.string.add_discount_screen_code_input_placeholder),
        label = stringResource(R.string.add_discount_screen_apply_button_label),
        message = if (screenState.inputStyle == PasswordInputStyle.ERROR && screenState.errorMessage != null) {
            // The message appears only when the style is ERROR and a message is present, so an
            // ERROR style without text marks the field but shows nothing.
            MessageWithIconVisibility(screenState.errorMessage, false)
        } else {
            // Any other input style shows no message, even if errorMessage still holds old text.
            null
        },
        inputValue = screenState.currentCode,
        // The loading style is resolved every time but only used while submitting
        loadingButtonStyle = LocalComponentStyles.current.textInputs.actionInput.loadingButtonStyle
            .takeIf { isSubmitting },
        keyboardActions = KeyboardActions(
            onDone = {
                callback(SubmitIntent)
            }
        ),
        onChange = { callback(OnCodeChanged(it)) },
        onSubmit = { callback(SubmitIntent) },
        imeAction = ImeAction.Done,
        onClear = null,
    )
}

@Composable
fun DiscountDescription(
    title: String?,
    text: String,
) {
    // Spans the full width on the surface colour, and the title may be null while the text is
    // always present.
    DescriptionBox(
        modifier = Modifier.fillMaxWidth(),
        style = LocalDescriptionBoxStyles.current.default,
        text = text,
        backgroundColor = LocalAppColors.current.surface,
        title = title,
    )
}
