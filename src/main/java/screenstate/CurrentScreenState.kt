/*
 * Wraps one currentScreenHolder reference in a read-only property.
 */
package screenstate

import app.navigation.destination.ProtocolNegotiator

class CurrentScreenState(
    val currentScreenHolder: ProtocolNegotiator,
)
