package pl.jaltavik.data.proto

import kotlinx.coroutines.flow.FlowCollector
import pl.jaltavik.data.Settings
import pl.jaltavik.data.UserData

/** Passes the user data of each received settings value on to [collector]. */
class UserDataStoreUserFlowCollector<T>(
    private val collector: FlowCollector<UserData>
) : FlowCollector<Settings> {
    override suspend fun emit(value: Settings) {
        // A settings value with no user set yields the protobuf default user rather than null.
        collector.emit(value.user)
    }
}
