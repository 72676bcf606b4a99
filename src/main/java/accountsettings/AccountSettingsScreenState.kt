/*
 * Holds the snapshot the account settings screen renders, and every field has a default, so a bare
 * instance carries no market, category, appearance mode or update flag.
 */
package accountsettings

import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode as AddressEvent
import category.ClientCategory
import app.progress.MarketDetails

public data class AccountSettingsScreenState(val isLoading: Boolean = false, val currentClientCategory: ClientCategory? = null, val currentMarket: MarketDetails? = null, val currentAppVersion: String = "", val currentAppearanceMode: AddressEvent? = null, val isNewVersionAvailable: Boolean = false, val instanceId: String? = null)
