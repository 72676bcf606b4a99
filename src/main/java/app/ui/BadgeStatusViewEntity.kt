package app.ui

import badge.BadgeStyle

/** A badge at the end of a cell: its [text] in the colours of [style]. */
data class BadgeStatusViewEntity(val style: BadgeStyle, val text: String)
