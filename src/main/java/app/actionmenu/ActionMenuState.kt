package app.actionmenu

import app.ui.sheet.DialogConfig

/**
 * Open, so the menu state variants are declared beside the screens that open them.
 */
interface ActionMenuState :
    DialogConfig
{
    val items: List<ActionMenuItemState>?
}
