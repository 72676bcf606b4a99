package app.navigation.destination

import android.content.Intent

/**
 * Represents resolved deeplink destination backed by an external intent
 *
 * @property intent external intent to open
 */
internal data class ExternalDestination(val intent: Intent) : Destination {
    /**
     * Labels the value as External so logs tell it apart from an internal destination.
     */
    override fun toString(): String = "External(intent=$intent)"
}
