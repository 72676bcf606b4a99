/*
 * Wide promo content: a label with an optional timer, plus a tooltip icon hidden by default and
 * optional custom content and container colours.
 */
package app.ui.state

import app.colors.Color2
import checkout.address.PreviewStateSupplier
import com.valvotra.thesign.resources.Label
import timer.TimerProperties

data class PromoWideState(
    val label: Label,
    val timerProperties: TimerProperties?,
    val showTooltipIcon: Boolean = false,
    val onTooltipIconPressed: PreviewStateSupplier = PreviewStateSupplier(23),
    val customContentColor: Color2? = null,
    val customContainerColor: Color2? = null,
)
