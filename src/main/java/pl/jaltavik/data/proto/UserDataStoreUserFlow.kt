package pl.jaltavik.data.proto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.jaltavik.data.Settings
import pl.jaltavik.data.UserData

/** Emits the user data held by each settings value of the upstream flow. */
class UserDataStoreUserFlow(
    private val upstream: Flow<Settings>
) : Flow<UserData> {
    override suspend fun collect(collector: FlowCollector<UserData>) {
        // Each settings value is mapped on the collecting coroutine, so the downstream collector
        // sees exactly one user per upstream emission.
        upstream.collect(UserDataStoreUserFlowCollector<Settings>(collector))
    }
}
