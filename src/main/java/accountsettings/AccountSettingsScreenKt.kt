/*
 * Renders the account settings list in a titled screen with a back action, one row per setting.
 * accountSettingsScreen reads every value from AccountSettingsScreenState and sends each row's tap
 * to the single callback as its own ActionInvoker, keeping no state itself. Every row ends in
 * settingsItem, a CellList with the standard style. Only the market row wraps that cell in its own
 * clickable Box with a flag image and a divider.
 */
package accountsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import appearance.appearanceModeLabel
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode as AddressEvent
import androidx.compose.ui.platform.testTag as automationTag
import app.ui.BadgeStatusViewEntity
import badge.LocalBadgeStyles
import categorylabels.clientCategoryOptionLabel
import celllist.CellList
import celllist.LocalCellListStyles
import category.ClientCategory
import cms.CmsHeaderComponent
import com.valvotra.thesign.resources.Image
import app.ui.widgets.AppDivider as ListDivider
import app.ui.divider.LocalDividerStyles
import app.image2.ImageOptions
import app.image2.RemoteImage
import app.progress.MarketDetails
import pl.jaltavik.eobuwieapp.R
import app.resources.LocalResourceCatalog
import sellevel.showTitledScreen
import app.ui.theme.LocalAppTheme

@Composable
public fun accountSettingsScreen(screenState: AccountSettingsScreenState, callback: (ActionInvoker) -> Unit, onBackPressed: () -> Unit) {
  showTitledScreen(title = stringResource(R.string.account_settings_screen_title), onBackPressed = onBackPressed) {
    // Row order in the Column is the visible order: market, client category, appearance, cookie
    // consent, app version.
    Column {
      marketItem(screenState.currentMarket) { callback(ActionInvoker.OnMarketClick) }
      clientCategoryItem(screenState.currentClientCategory) { callback(ActionInvoker.OnClientCategoryClick) }
      appearanceItem(screenState.currentAppearanceMode) { callback(ActionInvoker.OnAppearanceClick) }
      cookieConsentItem { callback(ActionInvoker.OnCookieConsentClick) }
      // The update badge appears only when isNewVersionAvailable is true, and the row is clickable
      // either way.
      appVersionItem(screenState.currentAppVersion, screenState.isNewVersionAvailable) { callback(ActionInvoker.OnAppVersionClick) }
    }
  }
}

@Composable
public fun sectionTitle(title: String) {
  CmsHeaderComponent { Text(text = title) }
}

/**
 * Here the click and ripple sit on the outer Box while the inner settingsItem gets no onClick, so
 * the flag and the cell form one touch target.
 */
@Composable
public fun marketItem(market: MarketDetails?, onClick: () -> Unit) {
  // Remembered so that recomposition keeps the same source and the ripple does not lose its press
  // state.
  val interactionSource = remember { MutableInteractionSource() }
  Box(
    modifier = Modifier.clickable(
      interactionSource = interactionSource,
      indication = ripple(color = LocalAppTheme.current.colors.pressed.resolve()),
      role = Role.Button,
      onClick = onClick,
    ),
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // A null market or flag still reserves the 24 dp image slot, and the empty placeholder
      // lambda draws nothing.
      RemoteImage(
        url = market?.flag?.url ?: "",
        modifier = Modifier.padding(start = LocalAppTheme.current.spacing.medium).size(24.dp),
        placeholder = {},
        options = ImageOptions(),
      )
      // The automation tag goes on the inner cell, not on the clickable Box.
      val modifier = Modifier.automationTag("itemMarket")
      settingsItem(stringResource(R.string.account_market_settings_screen_title), market?.name, modifier)
    }
    // Box stacks its children, so the divider is drawn over the row's bottom edge instead of
    // taking its own height.
    ListDivider(LocalDividerStyles.current.regular(), Modifier.align(Alignment.BottomCenter))
  }
}

@Composable
public fun clientCategoryItem(clientCategory: ClientCategory?, onClick: () -> Unit) {
  val modifier = Modifier.automationTag("itemClientCategory")
  val title = stringResource(R.string.account_client_category_settings_screen_title)
  // The subtitle is null when either the category or its type is null.
  val subtitle = clientCategory?.type?.let { clientCategoryOptionLabel(it) }
  settingsItem(title, subtitle, modifier, LocalResourceCatalog.current.clientCategoryIcon(), onClick = onClick)
}

@Composable
public fun appearanceItem(appearanceMode: AddressEvent?, onClick: () -> Unit) {
  val modifier = Modifier.automationTag("itemAppearance")
  val title = stringResource(R.string.account_appearance_settings_screen_title)
  // A null appearance mode gives a null subtitle; otherwise appearanceModeLabel supplies the text.
  val subtitle = appearanceMode?.let { appearanceModeLabel(it) }
  settingsItem(title, subtitle, modifier, LocalResourceCatalog.current.appearanceIcon(), onClick = onClick)
}

@Composable
public fun appVersionItem(appVersion: String, showUpdateBadge: Boolean, onClick: () -> Unit) {
  val modifier = Modifier.automationTag("itemAppVersion")
  val title = stringResource(R.string.account_app_version_settings_screen_title)
  // appVersion is passed as the format argument of the version label resource.
  val subtitle = stringResource(R.string.account_settings_screen_app_version_label, appVersion)
  val icon = LocalResourceCatalog.current.appVersionIcon()
  // The badge is built on every composition but is passed on only when showUpdateBadge is true.
  val badge = BadgeStatusViewEntity(LocalBadgeStyles.current.highlighted, stringResource(R.string.account_settings_screen_update_app_label))
  settingsItem(title, subtitle, modifier, icon, badge = if (showUpdateBadge) badge else null, onClick = onClick)
}

@Composable
public fun cookieConsentItem(onClick: () -> Unit) {
  val modifier = Modifier.automationTag("itemCookieConsent")
  // Cookie consent has no current value to show, so its subtitle is always null.
  settingsItem(stringResource(R.string.cookie_settings_screen_title), null, modifier, LocalResourceCatalog.current.cookieConsentIcon(), onClick = onClick)
}

/**
 * The row is always enabled, and icon fills the start slot. When cluster is given, it replaces the
 * catalog trailing icon. A null onClick is passed straight to CellList, which the market row
 * relies on.
 */
@Composable
public fun settingsItem(title: String, subtitle: String?, modifier: Modifier, icon: Image? = null, cluster: Image.ResourceImage? = null, badge: BadgeStatusViewEntity? = null, onClick: (() -> Unit)? = null) {
  CellList(
    style = LocalCellListStyles.current.standard(),
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    onClick = onClick,
    badge = badge,
    startImage = icon,
    // without an explicit end image the cell shows the catalog's trailing icon
    endImage = cluster ?: LocalResourceCatalog.current.cellTrailingIcon(),
    enabled = true,
  )
}
