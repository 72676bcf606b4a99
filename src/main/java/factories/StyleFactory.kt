package factories

import app.ui.radio.SelectionControlStyles

/**
 * The default value of a style composition local, by kind; `app.ui.radio.ItemDefaults.LocalStyle`
 * takes kind 8, the selection controls' styles (the only kind any file asks for).
 */
class StyleFactory(@JvmField val kind: Int) : () -> SelectionControlStyles {
    override fun invoke(): SelectionControlStyles = SelectionControlStyles()
}
