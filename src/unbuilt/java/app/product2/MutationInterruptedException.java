/*
 * CancellationException whose stack-trace capture depends on state. State 1, which the no-argument
 * constructor sets along with its message, replaces the trace with an empty one. Any other state
 * records the trace normally.
 */
package app.product2;

import app.stacktrace.StackTraces;
import java.util.concurrent.CancellationException;

public final class MutationInterruptedException extends CancellationException {

    public final int state;

    // The state is assigned before the superclass constructor, which calls fillInStackTrace()
    public MutationInterruptedException(int state) {
        this.state = state;
        super();
    }

    public MutationInterruptedException() {
        state = 1;
        super("Mutation interrupted");
    }

    @Override
    public Throwable fillInStackTrace() {
        int i = state;
        switch (i) {
            case 1: {
                setStackTrace(StackTraces.EMPTY);
                return this;
            }
            default:
                return super.fillInStackTrace();
        }
    }
}
