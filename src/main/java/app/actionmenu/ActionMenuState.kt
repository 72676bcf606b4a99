package app.actionmenu

import app.ui.sheet.DialogConfig

/**
 * Sealed, so every menu state variant is declared in this module.
 */
sealed interface ActionMenuState :
    DialogConfig
{
    val items: List<ActionMenuItemState>?
}
