package navigation

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator

/** The gold membership offer's navigator: the offer leaves through [navigateBack]. */
class GoldMembershipOfferNavigator(activityNavigator: ActivityNavigator) : ScreenNavigator(activityNavigator)
