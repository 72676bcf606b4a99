/*
 * Turns a source into a Flowable in one of two ways, chosen by the constructor used. An Observable
 * is subscribed through DisposingSubscriber. Another SwitchingFlowable is subscribed through
 * DrainingSubscriber, which keeps only the latest item beyond the downstream's demand.
 */
package app.rx3;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import org.reactivestreams.Subscriber;

public final class SwitchingFlowable extends Flowable {
    /**
     * 0 means source is an Observable and any other value means a SwitchingFlowable;
     * subscribeActual casts on that basis.
     */
    public int mode;
    public final Object source;

    public SwitchingFlowable(SwitchingFlowable switchingFlowable) {
        this.source = switchingFlowable;
        this.mode = 1;
    }

    public SwitchingFlowable(Observable eventSource) {
        this.source = eventSource;
        this.mode = 0;
    }

    @Override
    public final void subscribeActual(Subscriber sourceSubscriber) {
        switch (this.mode) {
            // On this path, downstream request calls have no effect.
            case 0:
                ((Observable) this.source).subscribe(new DisposingSubscriber(sourceSubscriber));
                return;
            default:
                ((SwitchingFlowable) this.source).subscribe(new DrainingSubscriber(sourceSubscriber));
                return;
        }
    }
}
