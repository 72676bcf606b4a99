/*
 * Failure result carrying its FailedSource, another BaseElementMarker like OnError.
 */
package app.checkout.klarna

data class OnFailed(val failedSource: FailedSource) : BaseElementMarker()
