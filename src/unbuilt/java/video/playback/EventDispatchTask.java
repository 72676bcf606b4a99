/*
 * Runnable that reports one playback event to the analytics collector, reached through the
 * dispatcher's listener and its player. Each constructor keeps only a type code and the
 * dispatcher; the other arguments it takes are not retained, so run reports which kind of event
 * happened. run switches on the type, picks an event time and sends a numeric event id with an
 * action object. owner.listener and its player must be non-null by the time the task runs.
 */
package video.playback;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEventAction;

import app.ui.common.EventAction;

import mediautil.ApiClientProvider;

import player.FormatChangeInfo;
import player.PlayerListener;

public final class EventDispatchTask implements Runnable {
    public final int type;
    public final EventDispatcher owner;

    /**
     * The overloads differ only by parameter types, and each one selects a fixed switch case in
     * run; this one, taking a time and a count, selects case 2.
     */
    public EventDispatchTask(EventDispatcher eventDispatcher, long time, int count) {
        this.type = 2;
        this.owner = eventDispatcher;
    }

    /**
     * The caller picks the type here: values 0 to 5 reach the matching case, and any other value
     * falls to the default branch.
     */
    public EventDispatchTask(EventDispatcher eventDispatcher, Object payload, int type) {
        this.type = type;
        this.owner = eventDispatcher;
    }

    public EventDispatchTask(EventDispatcher eventDispatcher, String name, long time, long duration) {
        this.type = 0;
        this.owner = eventDispatcher;
    }

    /**
     * Format-change overload; case 5 sends id 1017 timed at the reading position.
     */
    public EventDispatchTask(EventDispatcher eventDispatcher, androidx.media3.common.b_2 format, FormatChangeInfo changeInfo) {
        this.type = 5;
        this.owner = eventDispatcher;
    }

    /**
     * The count-then-time order separates this overload from the time-then-count one above; it
     * selects case 1.
     */
    public EventDispatchTask(EventDispatcher eventDispatcher, int count, long time) {
        this.type = 1;
        this.owner = eventDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 1 and 2 time the event at the queue's playing period; case 0, cases 3 to 5 and the
        // default branch use readingEventTime.
        switch (this.type) {
            case 0: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                // Example: the name-and-times constructor sets type 0, so this sends id 1016 with
                // an AnalyticsEventAction built from 3, not an EventAction.
                collector.sendEvent(collector.readingEventTime(), 1016, new AnalyticsEventAction(3));
                return;
            }
            case 1: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.eventTimeFor(collector.queueTracker.playingPeriod), 1018, new EventAction(19));
                return;
            }
            case 2: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.eventTimeFor(collector.queueTracker.playingPeriod), 1021, new EventAction(23));
                return;
            }
            case 3: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.readingEventTime(), 1030, new EventAction(10));
                return;
            }
            case 4: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.readingEventTime(), 1015, new EventAction(29));
                return;
            }
            case 5: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.readingEventTime(), 1017, new EventAction(26));
                return;
            }
            // Reached for any type outside 0 to 5, which only the generic constructor can produce;
            // sends id 1019.
            default: {
                PlayerListener listener = this.owner.listener;
                int sdk = ApiClientProvider.sdkInt;
                AnalyticsCollector collector = listener.player.analyticsCollector;
                collector.sendEvent(collector.readingEventTime(), 1019, new EventAction(18));
                return;
            }
        }
    }
}
