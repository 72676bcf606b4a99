/*
 * Coroutine block that encodes one WebViewMessage with the ConfigEncoder returned by
 * DefaultConfigs.getConfig(), using WebViewMessage's serializer. invoke builds a fresh copy
 * through create and then runs invokeSuspend, which never suspends and returns the encoder's
 * result directly.
 */
package app.bridge3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import app.messaging.WebViewMessage;
import app.result.DefaultConfigs;
import encoding.ConfigEncoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class RequestEncoder extends SuspendLambda implements Function2 {
    public final WebViewMessage request;

    public RequestEncoder(WebViewMessage request, Continuation continuation2) {
        super(2, continuation2);
        this.request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        WebViewMessage message = this.request;
        return new RequestEncoder(message, ((Continuation)continuation));
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object1) {
        return ((RequestEncoder) this.create(((CoroutineScope)object), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any encoding work starts.
        ResultKt.throwOnFailure(object);
        DefaultConfigs configs = DefaultConfigs.instance;
        ConfigEncoder encoder = DefaultConfigs.getConfig();
        // getClass() throws NullPointerException if getConfig() returned null, so the failure
        // shows here rather than inside encode.
        encoder.getClass();
        return encoder.encode(WebViewMessage.Companion.serializer(), this.request);
    }
}
