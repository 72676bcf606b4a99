package inputstyle

import androidx.compose.runtime.Composable
import textfield.LocalTextFieldStyles
import textfield.TextFieldStyle

/** A text field's ordinary look: enabled and not in error. */
@Composable
fun defaultInputFieldStyle(): TextFieldStyle = LocalTextFieldStyles.current.normal()
