package app.ui.radio

/**
 * The kind of mark a selection control shows beside its label; the Klarna method list asks for
 * radio buttons.
 */
enum class SelectionType {
    Radio,
}
