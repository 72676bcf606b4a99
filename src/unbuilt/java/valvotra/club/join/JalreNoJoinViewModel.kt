/*
 * Configures the shared phone verification view model for the club join screen by passing every
 * dependency straight to PhoneVerificationViewModel and overriding only the screen state and two
 * callbacks. The state is a StateFlow built once from string resources, holding the title, button
 * text, a default phone field, four benefit entries, the terms text, link and link text, and the
 * skip text. The verification-sent callback goes to the main navigator's join-screen handler, and
 * the market-loaded callback goes to the inherited skipScreen.
 */
package valvotra.club.join

import app.club.join.PhoneVerificationViewModel
import app.club.phone.BenefitEntry
import app.club.phone.PhoneNumberJalreNoScreenState
import app.data.repository.SessionTokensRepository
import app.injection.MainNavigator
import app.market.selection.GetSelectedMarketUseCase
import app.phone.PhoneNumberField
import club.lanvotro.GetCurrentJalreNoStateUseCase
import club.lanvotro.JalreNoApi
import club.lanvotro.StoreInfoAboutJalreNoOfferShownUseCase
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import parcel.AppNavigator
import pl.jaltavik.eobuwieapp.R

class JalreNoJoinViewModel(
    moduleNavigator: MainNavigator,
    appNavigator: AppNavigator,
    phoneVerificationUseCase: JalreNoApi,
    storeInfoAboutJalreNoOfferShownUseCase: StoreInfoAboutJalreNoOfferShownUseCase,
    sessionTokensRepository: SessionTokensRepository,
    getCurrentJalreNoStateUseCase: GetCurrentJalreNoStateUseCase,
    getSelectedMarketUseCase: GetSelectedMarketUseCase,
    ) : PhoneVerificationViewModel(
    moduleNavigator,
    appNavigator,
    phoneVerificationUseCase,
    storeInfoAboutJalreNoOfferShownUseCase,
    sessionTokensRepository,
    getCurrentJalreNoStateUseCase,
    getSelectedMarketUseCase,
) {
    /**
     * Exposed only as StateFlow and no reference to the mutable flow is kept, so callers only see
     * read-only state.
     */
    override val stateFlow: StateFlow<PhoneNumberJalreNoScreenState> = MutableStateFlow(
        PhoneNumberJalreNoScreenState(
            title = Label.stringRes(R.string.valvotra_club_join_screen_title),
            buttonText = Label.stringRes(R.string.valvotra_club_join_join_button),
            phoneNumberField = PhoneNumberField(),
            benefitsTitle = Label.stringRes(R.string.valvotra_club_join_benefits_title),
            benefits = listOf(
                BenefitEntry(Label.stringRes(R.string.valvotra_club_join_benefit_deals)),
                BenefitEntry(Label.stringRes(R.string.valvotra_club_join_benefit_priority)),
                BenefitEntry(Label.stringRes(R.string.valvotra_club_join_benefit_returns)),
                BenefitEntry(Label.stringRes(R.string.valvotra_club_join_benefit_cashback))
            ),
            termsAndConditions = Label.stringRes(R.string.valvotra_club_join_terms_conditions),
            termsAndConditionsLink = Label.stringRes(R.string.valvotra_club_join_terms_conditions_link),
            termsAndConditionsLinkText =  Label.stringRes(R.string.valvotra_club_join_terms_conditions_link_text),
            skipScreenText =  Label.stringRes(R.string.valvotra_club_join_skip_button)
        )
    )

    /**
     * Bound reference, so the navigator passed to the constructor is captured here rather than
     * looked up at each call.
     */
    override val onPhoneVerificationSent: (String) -> Unit = moduleNavigator::onJalreNoJoinFromJoinScreenClicked
    override val onMarketLoaded: (String) -> Unit = ::skipScreen
}
