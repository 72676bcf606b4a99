/*
 * Immutable snapshot of what the onboarding screen shows; callers copy it with new values, such as
 * the selected market once it loads.
 */
package app.onboarding4

import app.progress.MarketDetails

data class OnboardingScreenState(
    val initialTransitionState: OnboardingTransitionState,
    val selectedMarket: MarketDetails?,
    val step: Int?,
    val totalSteps: Int,
    val isBackButtonVisible: Boolean,
    val isMarketSelectionEnabled: Boolean,
    val background: AdditionalPriceDataViewEntity,
) {

    /**
     * Derives the flags from the step: 4 shows the back button, any non-null step enables market
     * selection, and null disables both; the market starts null.
     */
    constructor(
        initialTransitionState: OnboardingTransitionState = collapsedState,
        step: Int?,
        background: AdditionalPriceDataViewEntity,
    ) : this(
        initialTransitionState,
        null,
        step,
        4,
        step == 4,
        step != null,
        background,
    )
}
