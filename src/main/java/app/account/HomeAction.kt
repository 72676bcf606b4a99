package app.account

/**
 * Account menu action without a value: `CompositeNavigator.routeAccountDestination` matches it by
 * equality.
 */
object HomeAction : SerializableMarker {
    private fun readResolve(): Any = HomeAction
}
