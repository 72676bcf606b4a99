/*
 * Holds the app version screen's state, which starts as loading with no newer version.
 */
package account.appversion

import com.valvotra.thesign.resources.Label

data class AccountAppVersionSettingsScreenState(
    val isLoading: Boolean = true,
    val newAppVersion: String? = null,
    val appStoreName: Label = Label.EMPTY
)
