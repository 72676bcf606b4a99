/*
 * Mutable holder of control-group state for one in-app definition: whether a global or local
 * control group is active, the active global group's UUID, and whether processing may continue.
 * Both constructors start with no local group active and processing allowed, and the setters
 * change these flags afterwards.
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

public class ControlGroupBundle {

    /**
     * Boxed Booleans, so a null stored through a setter or constructor throws NullPointerException
     * wherever it is unboxed, including in isAnyControlGroupActive.
     */
    private Boolean isGlobalControlGroupActive, isLocalControlGroupActive, canContinueProcessing;
    private String activeGlobalControlGroupUuid;
    private InAppDefinition inAppDefinition;

    /**
     * Default state: no control group active and processing allowed; inAppDefinition and the UUID
     * stay null.
     */
    public ControlGroupBundle() {
        this.isGlobalControlGroupActive = false;
        this.isLocalControlGroupActive = false;
        this.canContinueProcessing = true;
    }

    /**
     * Leaves activeGlobalControlGroupUuid null; a null isGlobalControlGroupActive makes
     * isAnyControlGroupActive throw until the local flag is set true, because the local flag
     * starts false and || then evaluates the global one.
     */
    public ControlGroupBundle(InAppDefinition inAppDefinition, Boolean isGlobalControlGroupActive) {
        this.isLocalControlGroupActive = false;
        this.canContinueProcessing = true;

        this.inAppDefinition = inAppDefinition;
        this.isGlobalControlGroupActive = isGlobalControlGroupActive;
    }

    public String getActiveGlobalControlGroupUuid() {
        return activeGlobalControlGroupUuid;
    }

    public Boolean isGlobalControlGroupActive() {
        return isGlobalControlGroupActive;
    }

    public Boolean isLocalControlGroupActive() {
        return isLocalControlGroupActive;
    }

    /**
     * Checks the local flag first and short-circuits; e.g. local=false, global=true gives true,
     * local=true skips the global flag, and both false gives false.
     */
    public Boolean isAnyControlGroupActive() {
        return isLocalControlGroupActive || isGlobalControlGroupActive;
    }

    public Boolean canContinueProcessing() {
        return canContinueProcessing;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }

    public void setActiveGlobalControlGroupUuid(String activeGlobalControlGroupUuid) {
        this.activeGlobalControlGroupUuid = activeGlobalControlGroupUuid;
    }

    public void setGlobalControlGroupActive(Boolean globalControlGroupActive) {
        isGlobalControlGroupActive = globalControlGroupActive;
    }

    public void setLocalControlGroupActive(Boolean localControlGroupActive) {
        isLocalControlGroupActive = localControlGroupActive;
    }

    public void setCanContinueProcessing(Boolean canContinueProcessing) {
        this.canContinueProcessing = canContinueProcessing;
    }

    public void setInAppDefinition(InAppDefinition inAppDefinition) {
        this.inAppDefinition = inAppDefinition;
    }
}
