package app.account

/**
 * Account menu action without a value: `CompositeNavigator.routeAccountDestination` matches it by
 * equality.
 */
object MyDataAction : SerializableMarker {
    private fun readResolve(): Any = MyDataAction
}
