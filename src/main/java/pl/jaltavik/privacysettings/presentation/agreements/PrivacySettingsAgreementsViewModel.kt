package pl.jaltavik.privacysettings.presentation.agreements

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The agreements view model that the privacy settings screens share (their minified `A52`): each
 * screen's view model holds one and clears it when it is cleared itself (ViewModel's `c()`/`d()`
 * are `clear()`/`onCleared()`). The screens read its agreements info ([infoState], `o`), the list
 * it was first given ([initialAgreements], `m`) and its events ([events], `r()`); no file shows
 * what it loads or what an agreement is, so it starts and stays with none.
 */
class PrivacySettingsAgreementsViewModel : ViewModel() {
    val initialAgreements: List<Any> = emptyList()
    val infoState = MutableStateFlow(PrivacySettingsAgreementsInfoState(initialAgreements))
    private val eventsFlow = MutableSharedFlow<Any>()

    fun events(): SharedFlow<Any> = eventsFlow.asSharedFlow()
}
