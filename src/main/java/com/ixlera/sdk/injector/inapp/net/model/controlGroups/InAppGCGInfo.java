/*
 * Plain holder without Gson annotations that ties a client id and client UUID to a control group
 * UUID and a membership flag.
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

public class InAppGCGInfo {

    private String clientId;
    private String clientUuid;
    private String controlGroupUuid;
    private Boolean isInGCG;


    /**
     * Takes clientUuid before clientId, the reverse of the field order; swapping the two string
     * arguments still compiles, so check call sites.
     */
    public InAppGCGInfo(String clientUuid, String clientId, String controlGroupUuid, Boolean isInGCG) {
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.controlGroupUuid = controlGroupUuid;
        this.isInGCG = isInGCG;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getControlGroupUuid() {
        return controlGroupUuid;
    }

    /**
     * Returns the boxed Boolean as stored, so it is null if constructed or set with null, and
     * unboxing it would then throw.
     */
    public Boolean isInGCG() {
        return isInGCG;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setControlGroupUuid(String controlGroupUuid) {
        this.controlGroupUuid = controlGroupUuid;
    }

    public void setInGCG(Boolean inGCG) {
        isInGCG = inGCG;
    }
}
