package accountsettings

public suspend fun AccountSettingsViewModel.loadAccountSettings() {
  val settings = accountFetcher.fetch()
  val latestVersionCode = settings.latestVersionCode
  // an update is offered only when a newer version than the installed one is known
  val isNewVersionAvailable = settings.latestVersion != null && latestVersionCode != null && settings.appVersionCode < latestVersionCode
  // A new state replaces the old one, so isLoading returns to false and currentAppearanceMode goes
  // back to null.
  uiState.value = AccountSettingsScreenState(
    currentClientCategory = settings.clientCategory,
    currentMarket = settings.market,
    currentAppVersion = settings.appVersionName,
    isNewVersionAvailable = isNewVersionAvailable,
    instanceId = settings.instanceId,
  )
}
