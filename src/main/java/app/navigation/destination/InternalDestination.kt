package app.navigation.destination

import app.navigation.Screen

/**
 * Represents resolved deeplink destination backed by a [Screen]
 *
 * @property screen screen to open
 */
internal data class InternalDestination(val screen: Screen) : Destination {
    /**
     * Labels the value as Internal so logs tell it apart from an external destination.
     */
    override fun toString(): String = "Internal(screen=$screen)"
}
