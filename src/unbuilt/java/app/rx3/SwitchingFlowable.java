package app.rx3;

import app.util3.EventSource;
import app.util3.SourceSubscriber;
import app.util3.SubscribableSource;

public final class SwitchingFlowable extends SubscribableSource {
    /**
     * 0 means source is an EventSource and any other value means a SwitchingFlowable;
     * subscribeActual casts on that basis.
     */
    public int mode;
    public final Object source;

    public SwitchingFlowable(SwitchingFlowable switchingFlowable) {
        this.source = switchingFlowable;
        this.mode = 1;
    }

    public SwitchingFlowable(EventSource eventSource) {
        this.source = eventSource;
        this.mode = 0;
    }

    @Override
    public final void subscribeActual(SourceSubscriber sourceSubscriber) {
        switch (this.mode) {
            case 0:
                ((EventSource) this.source).subscribe(new DisposingSubscriber(sourceSubscriber));
                return;
            default:
                ((SwitchingFlowable) this.source).subscribe(new DrainingSubscriber(sourceSubscriber));
                return;
        }
    }
}
