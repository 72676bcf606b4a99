package app.address

import java.io.Serializable

/**
 * Where a deeplink leads; navigation arguments carry it as a Serializable.
 */
abstract class CustomDestination : Serializable
