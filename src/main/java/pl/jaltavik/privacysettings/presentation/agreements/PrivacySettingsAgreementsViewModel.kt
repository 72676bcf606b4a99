package pl.jaltavik.privacysettings.presentation.agreements

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The agreements view model that the privacy settings screens share: each screen's view model
 * holds one and clears it when it is cleared itself. The screens read its agreements info
 * ([infoState]), the list it was first given ([initialAgreements]) and its events ([events]);
 * it loads no agreements, so it starts and stays with none.
 */
class PrivacySettingsAgreementsViewModel : ViewModel() {
    val initialAgreements: List<Any> = emptyList()
    val infoState = MutableStateFlow(PrivacySettingsAgreementsInfoState(initialAgreements))
    private val eventsFlow = MutableSharedFlow<Any>()

    fun events(): SharedFlow<Any> = eventsFlow.asSharedFlow()
}
