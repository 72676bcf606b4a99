/*
 * Builds error analytics events and exposes the event serializer. createError names the event
 * INTERNAL_ERROR at Error level and queues an ErrorStateUpdater that writes the message and
 * details into its payload.
 */
package payload;

import analytics2.AnalyticsEventName;
import analytics2.LogLevel;

import app.callback2.AnalyticsEvent;

import kotlinx.serialization.KSerializer;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEventFactory {
    public static AnalyticsEvent createError(String str, String str2) {
        // payloadUpdaters is cast to ArrayList before adding, so any other list type throws
        // ClassCastException.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(AnalyticsEventName.INTERNAL_ERROR.eventName, LogLevel.Error);
        ((ArrayList) analyticsEvent.payloadUpdaters).add(new ErrorStateUpdater(str, str2, null));
        return analyticsEvent;
    }

    @NotNull
    public final KSerializer serializer() {
        return AnalyticsEventSerializer.INSTANCE;
    }
}
