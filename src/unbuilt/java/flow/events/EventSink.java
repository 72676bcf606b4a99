package flow.events;

/**
 * Adds nothing to EventReceiver, so it can go through ScrollStateRef.
 */
public interface EventSink extends EventReceiver {
}
