@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.privacysettings.presentation.privacysettingsaccount

import androidx.lifecycle.ViewModel
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsAgreementsViewModel

/**
 * Screen for managing agreements.
 */
class PrivacySettingsAccountViewModel(
    private val privacySettingsAgreementsViewModel: PrivacySettingsAgreementsViewModel
) : ViewModel() {

    /**
     * Clearing this screen also clears the shared agreements view model through c.
     */
    override fun onCleared() {
        // ViewModel's internal clear(): called on the ViewModel type, where the compiler resolves it.
        (privacySettingsAgreementsViewModel as ViewModel).clear()
    }
}
