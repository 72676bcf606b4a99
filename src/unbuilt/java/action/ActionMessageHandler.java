/*
 * Contract for components that handle and send action messages, expose a builder config, answer
 * whether a name is enabled and receive analytics events.
 */
package action;

import analytics.AnalyticsEvent;

import app.callbacks3.BuilderDelegate;

import app.nativebridge.NativeMessageHandler;

public interface ActionMessageHandler {
    BuilderDelegate getConfig();

    void handle(ActionMessage actionMessage, NativeMessageHandler nativeMessageHandler);

    void send(ActionMessage actionMessage);

    boolean isEnabled(String name);

    void onEvent(AnalyticsEvent analyticsEvent);
}
