/*
 * Pairs a `SessionSource` with a signal flow. `close()` emits Unit on that flow, and `ContentHost`
 * renders with the paired source.
 */
package app.session.ui;

import app.flow.FlowFactory;
import app.flow.signal.SignalFlow;
import app.scope.Closable;

import kotlin.Unit;

public final class ScopeCloser implements Closable {

    public final SessionSource source;

    public final SignalFlow closeSignal = FlowFactory.create(0, 7, null);

    public ScopeCloser(SessionSource sessionSource) {
        this.source = sessionSource;
    }

    @Override // app.scope.Closable
    public final void close() {
        this.closeSignal.send(Unit.INSTANCE);
    }
}
