/*
 * Bridges a sandbox payments API to analytics by resolving a dependency container lazily through a
 * property delegate built from the parent component. createRequest wires a SandboxMessageHandler
 * and its callback to the container's event delegate. The two send methods build events carrying
 * the result URL and dispatch them through that same delegate. When the container or its delegate
 * is null, nothing is dispatched and no error is raised.
 */
package app.payments;

import action.ActionMessageHandler;

import analytics2.AnalyticsEventName;

import app.callbacks3.BuilderDelegate;
import app.callbacks3.IntegrationHost;
import app.callbacks3.IntegrationRef;

import app.klarna.payload.UrlPayload;

import app.result.PropertyDelegate;

import components.ParentComponent;

import eventfactory.EventFactory;

import events.AnalyticsEvent;

import payload.AnalyticsEventFactory;

import payload2.VisibilityPayload;

import reflection.ScreenProperty;

import references.PropertyReferences;

import sandbox.SandboxPaymentsApi;

public final class PaymentsBridge implements SandboxPaymentsApi {
    /**
     * The single property descriptor handed to the delegate's getValue; getDependencyContainer
     * always reads index 0.
     */
    public static final ScreenProperty[] $$delegatedProperties = {PropertyReferences.property(PaymentsBridge.class, "dependencyContainer",
            "getDependencyContainer()Lcom/selviren/mobile/sdk/core/di/DependencyContainer;")};
    public final PropertyDelegate containerDelegate;

    public PaymentsBridge(ParentComponent parentComponent) {
        containerDelegate = new PropertyDelegate(parentComponent);
    }

    @Override
    public final ActionMessageHandler createRequest() {
        IntegrationRef container;
        IntegrationRef container1;
        // The container is fetched twice, once for the callback and once for the handler. A null
        // container gives a null event delegate rather than an exception.
        return new SandboxMessageHandler(new SandboxMessageCallback(this, (container = getDependencyContainer()) != null ? ((IntegrationHost) container).eventDelegate : null),
                (container1 = getDependencyContainer()) != null ? ((IntegrationHost) container1).eventDelegate : null);
    }

    /**
     * Each call goes through the delegate, so the result can be null. Callers null-check it and
     * cast it to IntegrationHost to reach eventDelegate.
     */
    public final IntegrationRef getDependencyContainer() {
        ScreenProperty property = $$delegatedProperties[0];
        return (IntegrationRef) containerDelegate.getValue(this, property);
    }

    /**
     * Builds the event from name and status through the factory, attaches the URL, then dispatches
     * only when both the container and its delegate exist.
     */
    public final void sendRequest(String eventName, String resultStatus, String resultUrl) {
        AnalyticsEvent event = AnalyticsEventFactory.create(eventName, resultStatus);
        event.addPayload(new UrlPayload(resultUrl));
        IntegrationRef container = getDependencyContainer();
        if (container != null) {
            BuilderDelegate eventDelegate = ((IntegrationHost) container).eventDelegate;
            if (eventDelegate != null) {
                eventDelegate.dispatch(event);
            }
        }
    }

    public final void sendShowResultEvent(String resultUrl) {
        AnalyticsEvent event = EventFactory.fromEventName(AnalyticsEventName.SANDBOX_BROWSER_SHOW_RESULT);
        event.addPayload(new UrlPayload(resultUrl));
        // The show-result event always carries a visibility payload set to false alongside the
        // URL.
        event.addPayload(new VisibilityPayload(false));
        IntegrationRef container = getDependencyContainer();
        if (container != null) {
            BuilderDelegate eventDelegate = ((IntegrationHost) container).eventDelegate;
            if (eventDelegate != null) {
                eventDelegate.dispatch(event);
            }
        }
    }
}
