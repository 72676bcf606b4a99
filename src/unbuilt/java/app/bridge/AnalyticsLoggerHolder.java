/*
 * Holds an AnalyticsLoggerDelegate built from a callback delegate, along with a reflection handle
 * for the analytics logger delegate property.
 */
package app.bridge;

import app.callbacks3.BuilderDelegate;

import app.reflection.PropertyReferences;

import app.result.AnalyticsLoggerDelegate;

import kotlin.reflect.KProperty;

public final class AnalyticsLoggerHolder extends MovingFullscreenDelegate {
    public final AnalyticsLoggerDelegate analyticsLogger;
    public static final KProperty[] delegates = new KProperty[]{
            PropertyReferences.create(AnalyticsLoggerHolder.class, "analyticsLoggerDelegate", "getAnalyticsLoggerDelegate()Lcom/selviren/mobile/sdk/core/analytics/AnalyticsLoggerDelegate;")
    };

    public AnalyticsLoggerHolder(BuilderDelegate callbackDelegate) {
        // Each holder constructs a new delegate around the callback delegate it is given.
        this.analyticsLogger = new AnalyticsLoggerDelegate(callbackDelegate);
    }
}
