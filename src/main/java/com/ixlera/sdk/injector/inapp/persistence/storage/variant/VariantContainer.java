/*
 * Holds one row of the variants table. The campaign hash and client UUID identify the row, and the
 * client id, variant id and expiration date are carried with them; VariantDao_Impl reads these
 * getters to bind its SQL statements and builds new instances from cursor rows through the
 * constructor.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Represents Table to store assigned campaign variants in database.
 */
public class VariantContainer
{
    /**
     * Rows are identified by campaignHash and clientUuid.
     */
    @NonNull
    private String campaignHash;

    /**
     * The second half of the row key: the delete and update statements match on campaignHash and
     * clientUuid together.
     */
    @NonNull
    private String clientUuid;

    private String clientId;

    private String variantId;

    /**
     * Written to the expiration column as the Long that TimeStampConverter returns and read back
     * the same way; clearExpiredVariants compares against that stored number.
     */
    private Date expiration;

    /**
     * Values are stored as given, with no null checks.
     */
    public VariantContainer(@NonNull String campaignHash, String clientUuid, String clientId, String variantId, Date expiration)
    {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.variantId = variantId;
        this.expiration = expiration;
    }

    @NonNull
    public String getCampaignHash()
    {
        return campaignHash;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientUuid()
    {
        return clientUuid;
    }

    public Date getExpiration()
    {
        return expiration;
    }

    public String getVariantId()
    {
        return variantId;
    }

    public void setCampaignHash(@NonNull String campaignHash)
    {
        this.campaignHash = campaignHash;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setExpiration(Date expiration)
    {
        this.expiration = expiration;
    }

    public void setVariantId(String variantId)
    {
        this.variantId = variantId;
    }
}
