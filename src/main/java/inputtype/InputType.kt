package inputtype

import androidx.compose.ui.text.input.KeyboardType

/** What a text field takes, and so which keyboard it opens. */
enum class InputType(val keyboardType: KeyboardType) {
    Decimal(KeyboardType.Decimal),
}
