/*
 * A phone-verification view model that passes all its use cases and navigators to
 * PhoneVerificationViewModel. It overrides the state flow and two callbacks. The UI reads the
 * state through stateFlow, and the base class calls onPhoneVerificationSent and onMarketLoaded.
 */
package app.phone2

import app.club.join.PhoneVerificationViewModel
import app.data.repository.SessionTokensRepository
import app.injection.MainNavigator
import app.checkout.ui.DependencyProvider
import app.lazy2.LazyValue
import app.lazy2.asLazy
import app.market.selection.GetSelectedMarketUseCase
import app.reflection.MultiplexLambda
import club.lanvotro.GetCurrentJalreNoStateUseCase
import club.lanvotro.PhoneVerificationUseCase
import club.lanvotro.StoreInfoAboutJalreNoOfferShownUseCase
import flow.ReadOnlyState
import parcel.AppNavigator

class PhoneNumberViewModel(
    moduleNavigator: MainNavigator,
    appNavigator: AppNavigator,
    phoneVerificationUseCase: PhoneVerificationUseCase,
    storeInfoAboutJalreNoOfferShownUseCase: StoreInfoAboutJalreNoOfferShownUseCase,
    sessionTokensRepository: SessionTokensRepository,
    getCurrentJalreNoStateUseCase: GetCurrentJalreNoStateUseCase,
    getSelectedMarketUseCase: GetSelectedMarketUseCase,
) : PhoneVerificationViewModel(
    moduleNavigator = moduleNavigator,
    appNavigator = appNavigator,
    phoneVerificationUseCase = phoneVerificationUseCase,
    storeInfoAboutJalreNoOfferShownUseCase = storeInfoAboutJalreNoOfferShownUseCase,
    sessionTokensRepository = sessionTokensRepository,
    getCurrentJalreNoStateUseCase = getCurrentJalreNoStateUseCase,
    getSelectedMarketUseCase = getSelectedMarketUseCase,
) {
    /**
     * The provider is wrapped as a lazy value, so it is resolved on first access and not during
     * construction.
     */
    private val stateLazy: LazyValue<*> = DependencyProvider(20).asLazy()

    /**
     * Each read casts the lazy value to ReadOnlyState. A value of any other type throws
     * ClassCastException here.
     */
    override val stateFlow: ReadOnlyState<*>
        get() = stateLazy.value as ReadOnlyState<*>

    /**
     * Built with the module navigator as its target, unlike onMarketLoaded, which targets this
     * view model.
     */
    override val onPhoneVerificationSent: (Any?) -> Unit = MultiplexLambda(moduleNavigator, 26)

    override val onMarketLoaded: (Any?) -> Unit = MultiplexLambda(this, 27)
}
