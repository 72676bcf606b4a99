package singleicon

import toggle.ButtonIconToggleStyle

/** The style of a toggle that shows one icon in both states ([toggle.ButtonIconToggleDefault]). */
interface SingleIconToggleStyle : ButtonIconToggleStyle
