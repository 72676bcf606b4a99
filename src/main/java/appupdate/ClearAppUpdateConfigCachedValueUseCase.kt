package appupdate

/** Drops the in-memory copy of the config in force, so the next read goes to storage. */
class ClearAppUpdateConfigCachedValueUseCase(private val store: AppUpdateConfigStore) {
    operator fun invoke() = store.clearCachedValue()
}
