/*
 * Immutable view of a decoded token: expiry and creation dates, realm, origin, uuid, client and
 * custom ids. It is filled once through the constructor and read back through getters.
 */
package com.ixlera.sdk.core.types.model;

import java.util.Date;

/**
 * Class that represents token payload model
 */
public class TokenPayload {

    private String tokenString;
    private Date expirationDate;
    private Date creationDate;
    private Token.TokenRLM rlm;
    private Token.TokenOrigin origin;
    private String uuid;
    private String customId;
    private String clientId;

    /**
     * Takes clientId before customId, the reverse of the field order, so positional callers must
     * follow the parameter order.
     */
    public TokenPayload(String tokenString, Date expirationDate, Date creationDate, Token.TokenRLM rlm,
                        Token.TokenOrigin origin, String uuid, String clientId, String customId) {
        this.tokenString = tokenString;
        this.expirationDate = expirationDate;
        this.creationDate = creationDate;
        this.rlm = rlm;
        this.origin = origin;
        this.uuid = uuid;
        this.customId = customId;
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Returns user customId as a <code>String</code>
     *
     * @return <code>String</code>
     */
    public String getCustomId() {
        return customId;
    }

    /**
     * Returns JWT expiration date
     *
     * @return <code>Date</code>
     */
    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * Returns JWT origin
     *
     * @return <code>Token.TokenOrigin</code>
     */
    public Token.TokenOrigin getOrigin() {
        return origin;
    }

    /**
     * Returns the realm's wire label rather than the enum, unlike getOrigin. It needs a non-null
     * rlm or throws NullPointerException.
     */
    public String getRlm() {
        return rlm.getRlm();
    }

    /**
     * Returns JWT
     *
     * @return <code>String</code>
     */
    public String getTokenString() {
        return tokenString;
    }

    /**
     * Returns JWT uuid
     *
     * @return <code>String</code>
     */
    public String getUuid() {
        return uuid;
    }

}
