/*
 * Builds the effect for a chosen appearance mode. It first tracks an analytics event labelled by
 * the mode, then stores the mode through the view model's holder. A mode past the third ordinal
 * throws when the label is built.
 */
package app.welleto

import analytics.event.GenericChooseModeEvent
import analytics.tracking.AnalyticsTracker
import app.coroutine.effectOf
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

fun OnAppearanceModeSelected.selectAppearance() = effectOf<WelleToViewModel> {
    AnalyticsTracker.track(GenericChooseModeEvent(appearanceMode.toEventLabel()))
    updateAppearanceModeUseCase.updateAppearanceMode(appearanceMode)
}

// Analytics label by the mode's declaration order: light, dark, follow device
private fun AppearanceMode.toEventLabel(): String = when (ordinal) {
    0 -> "Light"
    1 -> "Dark"
    2 -> "Device"
    else -> throw NoWhenBranchMatchedException()
}
