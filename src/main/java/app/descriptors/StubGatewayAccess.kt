/*
 * Bundles what a stub needs; the call recorder and value generator come through functions, so they
 * are fetched when used, and mockFactory may be null.
 */
package app.descriptors

import io.mockk.MockKGateway.CallRecorder
import io.mockk.impl.instantiation.AnyValueGenerator
import io.mockk.impl.log.SafeToString
import io.mockk.impl.stub.StubRepository
import veltedor.OptionsMarker

data class StubGatewayAccess(
    val callRecorder: () -> CallRecorder,
    val anyValueGenerator: () -> AnyValueGenerator,
    val stubRepository: StubRepository,
    val safeToString: SafeToString,
    val mockFactory: OptionsMarker?
)
