/*
 * Holds one set of session credentials: an id, an access token and a refresh token, each token
 * paired with an expiration time kept as a String. All fields are read-only after construction.
 * equals, hashCode and toString cover the same five fields, so items with equal fields behave as
 * the same map key.
 */
package app.market

class SessionTokensItem {
    val id: Long
    val accessToken: String
    val accessTokenExpirationTime: String
    val refreshToken: String
    val refreshTokenExpirationTime: String

    /**
     * Returns false at the first differing field, checking the Long id before any string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionTokensItem) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (accessToken != other.accessToken) {
            return false
        }
        if (accessTokenExpirationTime != other.accessTokenExpirationTime) {
            return false
        }
        if (refreshToken != other.refreshToken) {
            return false
        }
        if (refreshTokenExpirationTime != other.refreshTokenExpirationTime) {
            return false
        }
        return true
    }


    /**
     * Folds the fields as h = h * 31 + next, in the order id, accessToken,
     * accessTokenExpirationTime, refreshToken, refreshTokenExpirationTime, wrapping on Int
     * overflow; for example, id 1 gives 31 + accessToken.hashCode() before the next multiply.
     */
    override fun hashCode(): Int {
        return refreshTokenExpirationTime.hashCode().plus(
            refreshToken.hashCode().plus(
                accessTokenExpirationTime.hashCode().plus(
                    accessToken.hashCode().plus(id.hashCode().times(31)).times(31)
                ).times(31)
            ).times(31)
        )
    }

     /**
      * The label reads SQLSessionTokensItem rather than the class name, and both token strings
      * appear in full.
      */
     override fun toString(): String {
        return "SQLSessionTokensItem(id=" + id + ", accessToken=" + accessToken +
                ", accessTokenExpirationTime=" + accessTokenExpirationTime +
                ", refreshToken=" + refreshToken +
                ", refreshTokenExpirationTime=" + refreshTokenExpirationTime + ')'
    }

    /**
     * Takes accessToken before id, so positional calls must follow this order;
     * SessionTokensFactory passes named arguments.
     */
    constructor(
        accessToken: String,
        id: Long,
        accessTokenExpirationTime: String,
        refreshToken: String,
        refreshTokenExpirationTime: String
    ) {
        this.id = id
        this.accessToken = accessToken
        this.accessTokenExpirationTime = accessTokenExpirationTime
        this.refreshToken = refreshToken
        this.refreshTokenExpirationTime = refreshTokenExpirationTime
    }
}
