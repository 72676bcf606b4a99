/*
 * Runs as a coroutine step that writes an ErrorPayload built from its message and details into the
 * holder's payloads, and only when the holder's level is Error. It must be started through invoke
 * or create, which put the holder in place; an instance made by the plain constructor has no
 * holder.
 */
package payload;

import analytics2.LogLevel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import payload2.ErrorPayload;

import vf0.j_2;

public final class ErrorStateUpdater extends j_2 implements Function2 {
    public Object holder;
    public final String message;
    public final String details;

    public ErrorStateUpdater(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.message = str;
        this.details = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(this.message, this.details, continuation);
        // Only copies made here get a holder; running invokeSuspend on one that skipped create
        // fails when the level is read from null.
        errorStateUpdater.holder = obj;
        return errorStateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorStateUpdater) create((AnalyticsEventFactoryHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 suspended = uf0.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsEventFactoryHolder state = (AnalyticsEventFactoryHolder) this.holder;
        // Example: at level Error with strings "timeout" and "retry", errorPayload becomes
        // ErrorPayload("timeout", "retry"), replacing any earlier one. At any other level the
        // payloads stay as they were.
        if (state.level == LogLevel.Error) {
            state.payloads.errorPayload = new ErrorPayload(this.message, this.details);
        }
        return Unit.INSTANCE;
    }
}
