package app.navigation6

/**
 * How `CompositeNavigator` opens an account screen: [CityComponentType] pushes it onto the back
 * stack, [CmsMenuListItem] replaces the current screen.
 */
sealed interface NavigationMode

object CityComponentType : NavigationMode

object CmsMenuListItem : NavigationMode
