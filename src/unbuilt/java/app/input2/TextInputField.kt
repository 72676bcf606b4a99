/*
 * Builds a text input by wrapping TextInputContent in an InputContainer. A single remembered
 * FocusRequester connects the two. Container clicks request focus through it, and the same
 * instance is passed into the content. Every other parameter is forwarded unchanged.
 */
package app.input2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.bridge.reference.z0_2
import inputcontainer.InputContainer
import inputstyle.TextInputStyle
import w2.i0_2
import w2.k_2
import w2.m_2

/**
 * A package-level float constant of zero.
 */
val zeroPadding = 0F

@Composable
fun TextInputField(
    style: TextInputStyle,
    placeholder: String,
    onIconClick: (Boolean) -> Unit,
    index: Int,
    inputFormType: InputFormType,
    inputIcon: InputIcon?,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    minHeight: Float,
    enabled: Boolean,
    value: String?,
    label: String?,
    testTag: String?,
    inputOptions: k_2?,
    keyboardOptions: z0_2?,
    inputMode: m_2?,
    visualTransformation: i0_2?,
) {
    // Remembered so the container's click lambda and TextInputContent keep using the same
    // requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    // This can be null, so the click handler calls show() through a safe call and then just skips
    // the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Clicking the container moves focus into the field and brings up the keyboard
    val onContainerClick: () -> Unit = remember(keyboardController) {
        {
            // Focus is requested before the keyboard is shown. The lambda is keyed only on the
            // controller because focusRequester is itself remembered and stable.
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Both style and index go to the container and to the content, and the container's third
    // argument is null.
    InputContainer(style, index, null, onContainerClick) {
        TextInputContent(
            index = index,
            style = style,
            value = value,
            inputIcon = inputIcon,
            modifier = modifier,
            inputFormType = inputFormType,
            enabled = enabled,
            minHeight = minHeight,
            label = label,
            onValueChange = onValueChange,
            onIconClick = onIconClick,
            testTag = testTag,
            placeholder = placeholder,
            focusRequester = focusRequester,
            inputOptions = inputOptions,
            keyboardOptions = keyboardOptions,
            inputMode = inputMode,
            visualTransformation = visualTransformation,
        )
    }
}
