/*
 * Kotlin coroutine body that passes its captured web view message, response and native handler to
 * the owning HttpRequestHandler's sendResponse. create copies those captures into a new instance
 * bound to a fresh continuation, and invoke creates that instance and starts it with Unit.
 */
package app.bridge;

import app.messaging.WebViewMessage;

import app.nativebridge.NativeMessageHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class ActionSuspendLambda extends SuspendLambda implements Function2 {
    public final HttpRequestHandler owner;
    public final WebViewMessage api;
    public final HttpResponse mode;
    public final NativeMessageHandler session;

    public ActionSuspendLambda(HttpRequestHandler httpRequestHandler, WebViewMessage webViewMessage, HttpResponse httpResponse, NativeMessageHandler nativeMessageHandler, Continuation continuation) {
        // Arity 2 matches Function2, whose second argument is the continuation.
        super(2, continuation);
        this.owner = httpRequestHandler;
        this.api = webViewMessage;
        this.mode = httpResponse;
        this.session = nativeMessageHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HttpResponse response = this.mode;
        NativeMessageHandler handler = this.session;
        return new ActionSuspendLambda(this.owner, this.api, response, handler, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ActionSuspendLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // If the resumed value is a failure result, this rethrows it before any work runs.
        ResultKt.throwOnFailure(value);
        KProperty[] delegatedProperties = HttpRequestHandler.delegatedProperties;
        // There is no suspension point, so the body finishes in one pass and returns Unit.
        this.owner.sendResponse(this.api, this.mode, this.session);
        return Unit.INSTANCE;
    }
}
