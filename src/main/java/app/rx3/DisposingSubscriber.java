/*
 * Adapts an RxJava Observer into a Reactive Streams Subscription for a downstream Subscriber. Each
 * item, error and completion is forwarded unchanged. The Disposable received in onSubscribe is
 * kept so that cancel can dispose it. Requested amounts are ignored.
 */
package app.rx3;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposingSubscriber implements Observer, Subscription {
    public Disposable disposable;
    public final Subscriber downstream;

    public DisposingSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        // Needs onSubscribe to have run first, because disposable is null until then.
        this.disposable.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        this.downstream.onSubscribe(this);
    }

    /**
     * Demand is not tracked, so items reach the downstream as fast as the Observable emits them.
     */
    @Override
    public final void request(long j) {
    }
}
