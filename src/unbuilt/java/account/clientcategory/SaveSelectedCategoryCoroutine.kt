/*
 * Saves the chosen category as the default and records its formatted type name as the
 * main-category analytics user property. It then opens startup through the navigator. These steps
 * run in that order inside one coroutine.
 */
package account.clientcategory

import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey
import category.ClientCategory

internal suspend fun AccountClientCategorySettingsViewModel.saveSelectedCategoryCoroutine(
    category: ClientCategory
) {
    defaultClientCategoryRepository.setDefaultClientCategoryId(category.id)

    val label = AnalyticsTracker.formatValue(category.type.name)
    AnalyticsTracker.setUserProperty(UserProperty(UserPropertyKey.MAIN_CATEGORY, label))

    moduleNavigator.openStartup()
}
