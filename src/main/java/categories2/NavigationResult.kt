package categories2

/** Where a category id of the screen's args leads: a category to show, a deeplink to open, or nowhere. */
sealed class NavigationResult

/** The args name no category (or none that was found): the whole tree is shown. */
object NoNavigation : NavigationResult()
