package app.navigation.destination

/** Where a deeplink or a navigation request leads: a screen of the app or something outside it. */
interface Destination
