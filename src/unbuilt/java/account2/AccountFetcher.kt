package account2

import app.account.AccountSettings
import app.context.AppInfoProvider
import app.data.repository.AppUpdateConfigRepository
import app.data.repository.InstanceIdRepository
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository

class AccountFetcher(
    private val selectedMarketRepository: SelectedMarketRepository,
    private val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    private val appUpdateConfigRepository: AppUpdateConfigRepository,
    private val appInfoProvider: AppInfoProvider,
    private val instanceIdRepository: InstanceIdRepository,
    ) {
    /**
     * Selected market and latest version values may be null and are passed on unchanged.
     */
    suspend fun fetchAccount(): AccountSettings {
        val selectedMarket = selectedMarketRepository.getSelectedMarketOrNull()
        val defaultClientCategory = defaultClientCategoryRepository.getDefaultClientCategoryMarket()
        val currentAppVersion = appInfoProvider.getAppVersionName()
        val currentAppVersionCode = appInfoProvider.getAppVersionCode()
        // The update config is fetched twice; both reads must agree for name and code to match.
        val latestAppVersion = appUpdateConfigRepository.fetchAppUpdateConfig()?.androidLatestVersion?.versionName
        // A version that is not a whole number becomes null instead of failing.
        val latestAppVersionCode = appUpdateConfigRepository.fetchAppUpdateConfig()?.androidLatestVersion?.version?.toIntOrNull()
        val instanceId = instanceIdRepository.getInstanceId()
        // Argument order must follow the AccountSettings constructor, since several values share
        // types.
        return AccountSettings(currentAppVersion, currentAppVersionCode, selectedMarket, defaultClientCategory, latestAppVersion, latestAppVersionCode, instanceId)
    }
}
