/*
 * Defers work to subscribe time: kind 0 subscribes the stored ListObservable with the observer
 * wrapped in a MediaHolder, and every other kind reads a Throwable from an ErrorSupplier and
 * delivers it to the observer as an error.
 */
package common;

import app.descriptors.MediaHolder;

import app.range.AdvertiserIdMapper;

import app.util3.FlowSubscriber;

import app.util3.Observable;

import rxerrors.Exceptions;

import notifications.NoStackTraceException;

import rxhelpers.EmptyDisposable;

import rxsuppliers.ErrorSupplier;

/**
 * {@link Observable} that either re-subscribes a {@link ListObservable} with a
 * wrapping observer (kind 0) or signals the Throwable held by an
 * {@link ErrorSupplier} (other kinds).
 */
public final class DeferredErrorSource extends Observable {

    public final int kind;
    public final Object source;

    public DeferredErrorSource(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(FlowSubscriber observer) {
        switch (kind) {
            case 0: {
                ListObservable upstream = (ListObservable) source;
                upstream.subscribe(new MediaHolder(observer, 12));
                return;
            }
            default: {
                Throwable error;
                try {
                    Object supplied = ((ErrorSupplier) source).error;
                    // A missing error becomes an exception of its own, so the observer is not
                    // handed null.
                    if (supplied == null) {
                        throw Exceptions.create("Supplier returned a null Throwable.");
                    }
                    NoStackTraceException marker = Exceptions.noStackTrace;
                    error = (Throwable) supplied;
                } catch (Throwable t) {
                    // Failures here, such as the null case or a source that is not an
                    // ErrorSupplier, pass the AdvertiserIdMapper.throwIfFatal check and are then
                    // delivered as the error.
                    AdvertiserIdMapper.throwIfFatal(t);
                    error = t;
                }
                EmptyDisposable.error(error, observer);
                return;
            }
        }
    }
}
