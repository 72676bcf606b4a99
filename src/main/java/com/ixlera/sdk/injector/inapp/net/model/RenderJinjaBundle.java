/*
 * In-memory holder, not bound to JSON, that groups a render response with the definition it
 * belongs to, the control group state and several flags. The four-argument constructor sets the
 * core parts once, since they have no setters. The dynamic, force-check and search-finished flags
 * start false and change only through setters.
 */
package com.ixlera.sdk.injector.inapp.net.model;

public class RenderJinjaBundle {
    private RenderJinja renderJinja;
    /**
     * Boxed, and left null by the no-argument constructor, as are renderJinja, inAppDefinition and
     * controlGroupsInfo.
     */
    private Boolean shouldRender;
    private InAppDefinition inAppDefinition;
    private ControlGroupsInfo controlGroupsInfo;
    private Boolean isDynamic = false;
    private Boolean isForceCheckSegment = false;
    /**
     * A primitive boolean, unlike the other flags, so it can never be null.
     */
    private boolean isSearchFinished = false;

    public RenderJinjaBundle() {
    }

    public RenderJinjaBundle(RenderJinja renderJinja, Boolean shouldRender, InAppDefinition inAppDefinition, ControlGroupsInfo controlGroupsInfo) {
        this.renderJinja = renderJinja;
        this.shouldRender = shouldRender;
        this.inAppDefinition = inAppDefinition;
        this.controlGroupsInfo = controlGroupsInfo;
    }

    public ControlGroupsInfo getControlGroupsInfo() {
        return controlGroupsInfo;
    }

    public Boolean getDynamic() {
        return isDynamic;
    }

    public Boolean getForceCheckSegment() {
        return isForceCheckSegment;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }

    public RenderJinja getRenderJinja() {
        return renderJinja;
    }

    public Boolean getShouldRender() {
        return shouldRender;
    }

    public boolean isSearchFinished() {
        return isSearchFinished;
    }

    public void setDynamic(Boolean dynamic) {
        isDynamic = dynamic;
    }

    public void setForceCheckSegment(Boolean forceCheckSegment) {
        isForceCheckSegment = forceCheckSegment;
    }

    public void setSearchFinished(boolean searchFinished) {
        isSearchFinished = searchFinished;
    }
}
