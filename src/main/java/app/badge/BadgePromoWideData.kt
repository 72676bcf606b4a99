/*
 * Carries the settings for one wide promo badge: style and label, an optional timer, an optional
 * tooltip icon with its callback, color overrides and width filling.
 */
package app.badge

import androidx.compose.ui.graphics.Color
import badge.BadgeStyle
import com.valvotra.thesign.resources.Label

internal data class BadgePromoWideData(
    val style: BadgeStyle,
    val label: Label,
    val timerProperties: Any? = null,
    val showTooltipIcon: Boolean = false,
    val onTooltipIconPressed: () -> Unit = {},
    val customContentColor: Color? = null,
    val customContainerColor: Color? = null,
    val fillMaxWidth: Boolean = true,
)
