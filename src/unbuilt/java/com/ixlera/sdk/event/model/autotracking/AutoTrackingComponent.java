/*
 * Holds a numeric component id together with the includer it belongs to; only the id is exposed.
 */
package com.ixlera.sdk.event.model.autotracking;

public class AutoTrackingComponent {

    private int componentId;
    private BaseAutoTrackingIncluder includer;

    public int getComponentId() {
        return componentId;
    }

    public AutoTrackingComponent(int componentId, BaseAutoTrackingIncluder includer) {
        this.componentId = componentId;
        this.includer = includer;
    }
}
