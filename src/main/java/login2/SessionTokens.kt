package login2

import app.market.SessionTokensItem

/** The login's tokens as the session store keeps them (its single row, id 1). */
fun UserCredentials.getSessionTokens(): SessionTokensItem = sessionTokens.let {
    SessionTokensItem(it.accessToken, 1, it.accessTokenExpirationTime, it.refreshToken, it.refreshTokenExpirationTime)
}
