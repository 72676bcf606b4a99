/*
 * Wraps tokens from a successful refresh, which saveTokens then stores.
 */
package app.auth.session

import auth.AuthTokens

internal class TokensResult(val tokens: AuthTokens) : SessionResult()
