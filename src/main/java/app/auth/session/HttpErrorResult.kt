/*
 * Wraps a 401 from the token refresh call, which clears the user session.
 */
package app.auth.session

import retrofit2.HttpException

internal class HttpErrorResult(val exception: HttpException) : SessionResult()
