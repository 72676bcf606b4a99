/*
 * Builds a SessionTokensItem from five untyped values: the first must be a Number, converted to a
 * Long id, and the other four Strings.
 */
package app.market

object SessionTokensFactory : (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?): Any? {
        return SessionTokensItem(
            id = (v1 as Number).toLong(),
            accessToken = v2 as String,
            accessTokenExpirationTime = v3 as String,
            refreshToken = v4 as String,
            refreshTokenExpirationTime = v5 as String
        )
    }
}
