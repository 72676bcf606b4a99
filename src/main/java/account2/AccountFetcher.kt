/*
 * Collects the running app's version name and build code, the selected market, the default client
 * category, the latest published Android version and the instance id into one AccountSettings.
 * Each value comes from its own repository, read when fetchAccount is called.
 */
package account2

import app.account.AccountSettings
import app.context.AppContextHolder
import app.data.repository.InstanceIdPreference
import app.data.repository.RecentSearchWriter
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository

class AccountFetcher internal constructor(
    private val selectedMarketRepository: SelectedMarketRepository,
    private val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    private val appUpdateConfigRepository: RecentSearchWriter,
    private val appInfoProvider: AppContextHolder,
    private val instanceIdRepository: InstanceIdPreference,
    ) {
    suspend fun fetchAccount(): AccountSettings {
        val selectedMarket = selectedMarketRepository.getSelectedMarketOrNull()
        val defaultClientCategory = defaultClientCategoryRepository.getDefaultClientCategoryMarket()
        val currentAppVersion = appInfoProvider.getAppVersion()
        val currentAppVersionCode = appInfoProvider.getBuildCode().toInt()
        val latestAppVersion = appUpdateConfigRepository.loadAll()?.androidLatestVersion?.versionName
        // A missing config or a version string that is not a number, such as "abc", becomes null
        // through toIntOrNull.
        val latestAppVersionCode = appUpdateConfigRepository.loadAll()?.androidLatestVersion?.version?.toIntOrNull()
        // This cast throws ClassCastException if the stored value is non-null and not a String.
        val instanceId = instanceIdRepository.readValue() as String?
        return AccountSettings(currentAppVersion, currentAppVersionCode, selectedMarket, defaultClientCategory, latestAppVersion, latestAppVersionCode, instanceId)
    }
}
