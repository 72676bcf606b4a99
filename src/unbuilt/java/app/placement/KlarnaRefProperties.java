package app.placement;

import app.reflection.PropertyReferences;

import kotlin.reflect.KProperty;

public abstract class KlarnaRefProperties {
    /**
     * Property references used for reflection on the two delegated reference properties; their
     * order matches the declaration order.
     */
    public static final KProperty[] refProperties = new KProperty[]{PropertyReferences.create(KlarnaRefProperties.class, "eventHandlerRef", "getEventHandlerRef()Lcom/selviren/mobile/sdk/api/KlarnaEventHandler;"), PropertyReferences.create(KlarnaRefProperties.class, "klarnaComponentRef", "getKlarnaComponentRef()Lcom/selviren/mobile/sdk/api/component/KlarnaComponent;")};
}
