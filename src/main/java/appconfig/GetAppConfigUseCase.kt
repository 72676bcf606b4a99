package appconfig

import app.network.AppConfigNetwork
import app.update2.AppConfigResponse

/** Fetches the app config (the update config and the markets) from the network. */
class GetAppConfigUseCase(private val appConfigNetwork: AppConfigNetwork) {
    suspend operator fun invoke(): AppConfigResponse = appConfigNetwork.fetchAppConfig()
}
