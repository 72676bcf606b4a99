package app.account

/**
 * Account menu action without a value: `CompositeNavigator.routeAccountDestination` matches it by
 * equality.
 */
object AccountDeleteAction : SerializableMarker {
    private fun readResolve(): Any = AccountDeleteAction
}
