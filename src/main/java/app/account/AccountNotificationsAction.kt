package app.account

/**
 * Account menu action without a value: `CompositeNavigator.routeAccountDestination` matches it by
 * equality.
 */
object AccountNotificationsAction : SerializableMarker {
    private fun readResolve(): Any = AccountNotificationsAction
}
