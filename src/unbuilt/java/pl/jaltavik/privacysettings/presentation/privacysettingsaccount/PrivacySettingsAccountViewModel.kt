package pl.jaltavik.privacysettings.presentation.privacysettingsaccount

import com.ixlera.sdk.A52
import androidx.lifecycle.ViewModel

/**
 * Screen for managing agreements.
 */
class PrivacySettingsAccountViewModel(
    private val privacySettingsAgreementsViewModel: A52
) : ViewModel() {

    /**
     * Clearing this screen also clears the shared agreements view model through c.
     */
    override fun d() {
        privacySettingsAgreementsViewModel.c()
    }
}
