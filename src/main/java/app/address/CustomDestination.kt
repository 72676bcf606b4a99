package app.address

import java.io.Serializable

/**
 * Where a deeplink leads; navigation arguments carry it as a Serializable.
 */
sealed class CustomDestination : Serializable
