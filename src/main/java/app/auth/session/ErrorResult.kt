/*
 * Wraps a token refresh failure other than an HTTP 401, which gets one retry.
 */
package app.auth.session

internal class ErrorResult(val exception: Exception) : SessionResult()
