/*
 * Wraps a social login token's value in the API SSO token.
 */
package app.net

import app.user.SocialLoginToken
import com.valvotra.api.model.APISsoToken

fun SocialLoginToken.toApiSsoToken(): APISsoToken = APISsoToken(value)
