package appupdate

import app.update2.AppUpdateConfig

/** Stores the config that an update applied as the one in force. */
class StoreAppUpdateConfigUseCase(private val store: AppUpdateConfigStore) {
    suspend operator fun invoke(config: AppUpdateConfig) = store.save(config)
}
