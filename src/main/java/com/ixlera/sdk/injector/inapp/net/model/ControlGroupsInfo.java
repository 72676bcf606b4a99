/*
 * Plain holder, with no Gson annotations, for control group state: whether the GCG and the local
 * control group are active, plus the GCG uuid, filled through the constructor or the setters.
 */
package com.ixlera.sdk.injector.inapp.net.model;

public class ControlGroupsInfo {
    private Boolean isGCGActive;
    private Boolean isLocalControlGroupActive;
    private String gcgUuid;


    public ControlGroupsInfo(Boolean isGCGActive, Boolean isLocalControlGroupActive, String gcgUuid) {
        this.isGCGActive = isGCGActive;
        this.isLocalControlGroupActive = isLocalControlGroupActive;
        this.gcgUuid = gcgUuid;
    }

    public String getGcgUuid() {
        return gcgUuid;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it in a condition without a check
     * throws NullPointerException.
     */
    public Boolean isGCGActive() {
        return isGCGActive;
    }

    public Boolean isLocalControlGroupActive() {
        return isLocalControlGroupActive;
    }

    public void setGCGActive(Boolean GCGActive) {
        isGCGActive = GCGActive;
    }

    public void setGcgUuid(String gcgUuid) {
        this.gcgUuid = gcgUuid;
    }

    public void setLocalControlGroupActive(Boolean localControlGroupActive) {
        isLocalControlGroupActive = localControlGroupActive;
    }
}
