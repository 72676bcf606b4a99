/*
 * Logs a permission-request analytics event through the host's analytics target when one is
 * available, then always records the dispatch event name with ActivityLogger. The host is read
 * through a property delegate, keyed by the single ScreenProperty in properties.
 */
package app.di10;

import analytics2.AnalyticsEventName;
import analytics2.AnalyticsLogger;
import analytics2.AnalyticsTarget;
import app.callbacks3.IntegrationHost;
import app.callbacks3.IntegrationHostBase;
import app.carousel.ButtonGroup;
import app.result.PropertyDelegate;
import events.AnalyticsEvent;
import logging.ActivityLogger;
import payload.PermissionRequestPayload;
import properties.SplashContent;
import reflection.ScreenProperty;

import java.util.ArrayList;
import java.util.Collection;

public final class DependencyDispatcher implements CmsMenuListItem {
    public final PropertyDelegate containerDelegate;
    /**
     * Its only entry, at index 0, is the key that dispatch passes to containerDelegate.getValue.
     */
    public static final ScreenProperty[] properties = new ScreenProperty[] {SplashContent.property(
            DependencyDispatcher.class, "dependencyContainer",
            "getDependencyContainer()Lcom/selviren/mobile/sdk/core/di/DependencyContainer;")};

    public DependencyDispatcher(IntegrationHostBase host) {
        this.containerDelegate = new PropertyDelegate(host);
    }

    public final void dispatch(AnalyticsEventName eventName, ArrayList permissions, Collection allowed,
            Collection denied, String on_dispatch_event) {
        AnalyticsTarget analyticsTarget;
        IntegrationHostBase host = (IntegrationHostBase) this.containerDelegate.getValue(this, properties[0]);
        // If the host or its builderConfigurator is null, no event is built, but the
        // ActivityLogger.record call below still runs.
        if (host != null && (analyticsTarget = ((IntegrationHost) host).builderConfigurator) != null) {
            AnalyticsEvent event = ButtonGroup.createEvent(eventName);
            // The payload carries the requested, allowed and denied permission collections exactly
            // as the caller passed them in.
            event.setPayload(new PermissionRequestPayload(permissions, allowed, denied));
            ((AnalyticsLogger) analyticsTarget).log(event);
        }
        ActivityLogger.record(this, on_dispatch_event);
    }
}
