package app.rx.subject;

import app.util3.FlowSubscriber;
import app.util3.Observable;

/**
 * Both a source and a sink, so it can be fed events and subscribed to.
 */
public abstract class AbstractSubject extends Observable implements FlowSubscriber {
}
