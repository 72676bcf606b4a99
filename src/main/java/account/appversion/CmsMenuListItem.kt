package account.appversion

/**
 * What the app version screen asks of its view model, under the names its content and view model use:
 * `AppVersionSettingsContent` (the update button) and `AppVersionSettingsViewModel.handleIntent` (load, update).
 */
sealed interface CmsMenuListItem

/** Load the offered app version. */
data object AdditionalPriceDataViewEntity : CmsMenuListItem

/** The update button was clicked. */
data object CityComponentType : CmsMenuListItem
