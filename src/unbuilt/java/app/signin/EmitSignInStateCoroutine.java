/*
 * Coroutine body that shows the default sign-in error message through the login manager's callback
 * and completes with Unit without suspending. Each run asks the manager for that message afresh.
 */
package app.signin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EmitSignInStateCoroutine extends SuspendLambda implements Function2 {
    public final SocialLoginManager controller;

    public EmitSignInStateCoroutine(SocialLoginManager socialLoginManager, Continuation continuation) {
        super(2, continuation);
        this.controller = socialLoginManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body launches nothing and needs only the
        // manager.
        return new EmitSignInStateCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitSignInStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2))

        .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resumption result is rethrown here, so the error message is
        // not shown in that case.
        ResultKt.throwOnFailure(obj);
        SocialLoginManager controller = this.controller;
        // The message is produced by defaultErrorMessage on the same manager whose callback
        // displays it.
        controller.callback.showErrorMessage(controller.defaultErrorMessage());
        return Unit.INSTANCE;
    }
}
