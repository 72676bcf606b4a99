package app.timing;

import base.BaseEntry;

/**
 * Adds a timestamp that can be changed after construction.
 */
public final class TimerState extends BaseEntry {
    public long timestamp;

    public TimerState(int value) {
        super(value);
    }
}
