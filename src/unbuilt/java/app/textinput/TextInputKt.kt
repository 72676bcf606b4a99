/*
 * Single-line text-input entry points. InputField resolves a PasswordInputStyle into a
 * TextFieldState and forwards everything to InputFieldImpl, passing null for keyboardType and
 * imeAction. InputFieldImpl in turn forwards to BasicInputField with maxLines fixed at 1.
 */
package app.textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.di18.plainText
import app.input2.InputIcon
import app.input2.InputType
import app.screen.content.MessageWithIconVisibility
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.ResourceImageFactory
import pl.jaltavik.eobuwieapp.R

private val messageWithIcon: MessageWithIconVisibility = MessageWithIconVisibility(plainText("Message"), true)

private val heartIcon: Image.ResourceImage = ResourceImageFactory.createResourceImage(R.drawable.ic_input_heart)

private val selectedIcon: Image.ResourceImage = ResourceImageFactory.createResourceImage(R.drawable.ic_input_eye_close)

private val unselectedIcon: Image.ResourceImage = ResourceImageFactory.createResourceImage(R.drawable.ic_input_eye)

/**
 * inputType, label and message have no defaults here and must be passed, null included. Whatever
 * the caller gives is forwarded as is, so InputFieldImpl's InputType.Text default never applies on
 * this path.
 */
@Composable
fun InputField(
    styleVariant: PasswordInputStyle,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit = {},
    inputType: InputType?,
    trailingIcon: InputIcon? = null,
    label: String?,
    message: MessageWithIconVisibility?,
    supportingText: String? = null,
    trailingText: String? = null,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
) {
    // The style variant is resolved once per composition, before delegating.
    val state = styleVariant.resolve()

    // The arguments are positional and must match InputFieldImpl's parameter order; the two
    // trailing nulls fill keyboardType and imeAction.
    InputFieldImpl(
        state,
        placeholder,
        onValueChange,
        modifier,
        onFocusChange,
        inputType,
        trailingIcon,
        label,
        message,
        supportingText,
        trailingText,
        visualTransformation,
        keyboardOptions,
        null,
        null
    )
}

@Composable
fun InputFieldImpl(
    style: TextFieldState,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit = {},
    inputType: InputType? = InputType.Text,
    trailingIcon: InputIcon? = null,
    label: String?,
    message: MessageWithIconVisibility? = null,
    supportingText: String? = null,
    trailingText: String? = null,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardType: KeyboardType? = null,
    imeAction: ImeAction? = null,
) {
    // maxLines = 1 is the only value chosen here; every other argument passes through by name
    // unchanged.
    BasicInputField(
        style = style,
        placeholder = placeholder,
        onFocusChange = onFocusChange,
        onValueChange = onValueChange,
        maxLines = 1,
        inputType = inputType,
        modifier = modifier,
        trailingIcon = trailingIcon,
        label = label,
        message = message,
        supportingText = supportingText,
        trailingText = trailingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardType = keyboardType,
        imeAction = imeAction,
    )
}
