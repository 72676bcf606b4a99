/*
 * Plain enum of six trigger constants carrying no fields or logic.
 */
package app.analytics4;

public enum FlushTrigger {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT;

    FlushTrigger() {
    }
}
