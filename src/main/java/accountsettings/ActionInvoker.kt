package accountsettings

/**
 * What a row of the account settings list reports when tapped ([accountSettingsScreen] hands it to
 * its callback).
 */
sealed interface ActionInvoker {
    data object OnMarketClick : ActionInvoker

    data object OnClientCategoryClick : ActionInvoker

    data object OnAppearanceClick : ActionInvoker

    data object OnCookieConsentClick : ActionInvoker

    data object OnAppVersionClick : ActionInvoker
}
