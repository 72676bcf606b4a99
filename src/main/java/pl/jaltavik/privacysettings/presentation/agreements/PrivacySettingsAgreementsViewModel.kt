package pl.jaltavik.privacysettings.presentation.agreements

import androidx.lifecycle.ViewModel

/**
 * The agreements view model that the privacy settings screens share (their minified `A52`): each
 * screen's view model holds one and clears it when it is cleared itself (ViewModel's `c()`/`d()`
 * are `clear()`/`onCleared()`). No file shows what it loads, so it holds nothing of its own.
 */
class PrivacySettingsAgreementsViewModel : ViewModel()
