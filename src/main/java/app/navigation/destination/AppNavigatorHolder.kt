package app.navigation.destination

import parcel.AppNavigator

/**
 * Holds the [AppNavigator] instance
 */
public class AppNavigatorHolder(public val appNavigator: AppNavigator)
