package app.navigation.destination

/**
 * The shared holder of the screen currently shown, one for the app (a Koin single), handed to the
 * analytics trackers and `screenstate.CurrentScreenState`; none of them reads a member of it.
 */
class ProtocolNegotiator
