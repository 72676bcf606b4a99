/*
 * Composable that lays out a text input with a button over it. Measuring and placing are left to a
 * SubcomposeLayout whose measure policy is a ButtonOverlayLayout built from every parameter except
 * modifier.
 */
package app.textinput

import compose.style.ActiveStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import app.ui.button.ButtonStyle
import inputstate.InputState
import inputstyle.LabelTextStyle
import label.LabelText

@Composable
fun renderInputButton(
    style: CategoryRepositoryFactory,
    buttonStyle: ActiveStyle,
    placeholder: String,
    buttonText: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    onButtonClicked: () -> Unit,
    stringValue: String?,
    labelTextValue: LabelText?,
    inputLabel: InputState?,
    labelTextStyle: LabelTextStyle?,
    buttonOverlayStyle: ButtonStyle?,
) {
    // Every parameter except modifier is a key. A new policy object is built only when one of them
    // differs from the last composition; otherwise the same instance is reused. The modifier is
    // passed to SubcomposeLayout directly instead.
    val measurePolicy = remember(
        style,
        buttonStyle,
        placeholder,
        buttonText,
        onValueChange,
        onButtonClicked,
        stringValue,
        labelTextValue,
        inputLabel,
        labelTextStyle,
        buttonOverlayStyle
    ) {
        ButtonOverlayLayout(
            buttonOverlayStyle,
            style,
            buttonStyle,
            buttonText,
            onButtonClicked,
            placeholder,
            onValueChange,
            labelTextValue,
            inputLabel,
            labelTextStyle,
            stringValue
        )
    }

    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
