/*
 * Holds Kotlin reflection handles for two read-only properties, an event-handler reference and a
 * component reference, both declared against this class.
 */
package app.placement;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public abstract class KlarnaRefProperties {
    /**
     * Index 0 names the event-handler property and index 1 the component property; reordering the
     * array changes which property each index refers to.
     */
    public static final KProperty[] refProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(KlarnaRefProperties.class, "eventHandlerRef", "getEventHandlerRef()Lcom/selviren/mobile/sdk/api/KlarnaEventHandler;", 0)), Reflection.property1(new PropertyReference1Impl(KlarnaRefProperties.class, "klarnaComponentRef", "getKlarnaComponentRef()Lcom/selviren/mobile/sdk/api/component/KlarnaComponent;", 0))};
}
