package pl.jaltavik.privacysettings.presentation.privacysettingsaccount

import com.ixlera.sdk.A52
import com.ixlera.sdk.fw

/**
 * Screen for managing agreements.
 */
class PrivacySettingsAccountViewModel(
    private val privacySettingsAgreementsViewModel: A52
) : fw() {

    /**
     * Clearing this screen also clears the shared agreements view model through c.
     */
    override fun d() {
        privacySettingsAgreementsViewModel.c()
    }
}
