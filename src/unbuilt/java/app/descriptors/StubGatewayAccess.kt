package app.descriptors

import logging.Logger2
import app.threadlocal.CallRecorderProvider
import veltedor.OptionsMarker
import repository.StubRepository

/**
 * Services handed to MockRegistry; mockFactory is the only optional member.
 */
data class StubGatewayAccess(
    val callRecorder: CallRecorderProvider,
    val anyValueGenerator: CallRecorderProvider,
    val stubRepository: StubRepository,
    val safeToString: Logger2,
    val mockFactory: OptionsMarker?
)
