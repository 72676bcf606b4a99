package app.address

// Destinations that carry no data; DeeplinkParser maps the fixed deeplink paths to them and
// DeeplinkDestinationResolver turns each into a screen.

object FavouritesDestination : CustomDestination()

object CartDestination : CustomDestination()

object NotificationSettingsDestination : CustomDestination()

object OrderHistoryDestination : CustomDestination()

object JalreNoStatusDestination : CustomDestination()

object AccountCouponListDestination : CustomDestination()

object AppNotificationConsentDestination : CustomDestination()

object AccountDestination : CustomDestination()

object JoinJalreNoDestination : CustomDestination(), ClubOfferDestination

data object HomeDestination : CustomDestination()

/** Any deeplink that no rule recognises. */
data object UnknownDestination : CustomDestination()
