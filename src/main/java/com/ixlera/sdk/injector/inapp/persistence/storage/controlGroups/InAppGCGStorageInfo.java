/*
 * Holds one row of the global_control_groups table: a client's membership flag for one control
 * group, plus an expiration. InAppGlobalControlGroupsDao_Impl builds these objects from cursor
 * rows, and reads them back field by field when it binds an insert.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import androidx.annotation.NonNull;

import java.util.Date;

public class InAppGCGStorageInfo {
    @NonNull
    private String clientUuid;
    private String clientId;
    @NonNull
    private String controlGroupUuid;
    /**
     * Has three states: true, false or null. The DAO stores them as 1, 0 or SQL NULL, and reads
     * any nonzero stored value back as true.
     */
    private Boolean isInGCG;
    /**
     * Null is stored as SQL NULL, and clearExpiredGCG never removes such rows because a comparison
     * with NULL is never true.
     */
    private Date expiration;

    public InAppGCGStorageInfo(String clientUuid, String clientId, @NonNull String controlGroupUuid, Boolean isInGCG, Date expiration) {
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.controlGroupUuid = controlGroupUuid;
        this.isInGCG = isInGCG;
        this.expiration = expiration;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientUuid() {
        return this.clientUuid;
    }

    @NonNull
    public String getControlGroupUuid() {
        return this.controlGroupUuid;
    }

    public Date getExpiration() {
        return this.expiration;
    }

    public Boolean isInGCG() {
        return this.isInGCG;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setControlGroupUuid(@NonNull String controlGroupUuid) {
        this.controlGroupUuid = controlGroupUuid;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public void setInGCG(Boolean inGCG) {
        this.isInGCG = inGCG;
    }
}
