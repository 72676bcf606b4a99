/*
 * Coroutine body that finishes a Google sign-in from a signed-in account and a user id, completing
 * with Unit without suspending. When the account has an email address, the id, the email and the
 * GOOGLE provider go to the callback's signUpWithSocialAccount. When the email is null, no sign-up
 * is attempted and the callback shows a missing-email error built for GOOGLE instead.
 */
package app.signin;

import app.forms.LoginOrRegisterChooserViewModel;
import app.user.SocialProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GoogleSignInCoroutine extends SuspendLambda implements Function2 {
    public final GoogleSignInAccount account;
    public final SocialLoginManager controller;
    /**
     * Passed through unchanged as the first argument of signUpWithSocialAccount.
     */
    public final String userId;
    /**
     * Filled by create with the scope argument; nothing below launches into it.
     */
    public Object scope;

    public GoogleSignInCoroutine(GoogleSignInAccount googleSignInAccount, SocialLoginManager socialLoginManager, String str, Continuation continuation) {
        super(2, continuation);
        this.account = googleSignInAccount;
        this.controller = socialLoginManager;
        this.userId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GoogleSignInCoroutine googleSignInCoroutine = new GoogleSignInCoroutine(this.account, this.controller, this.userId, continuation);
        // Each start gets its own instance so that the scope stored here belongs to that run
        // alone.
        googleSignInCoroutine.scope = obj;
        return googleSignInCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoogleSignInCoroutine) create((CoroutineScope) obj, (Continuation) obj2))

        .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before the account is read, so neither sign-up
        // nor the error message happens.
        ResultKt.throwOnFailure(obj);

        String email = this.account.getEmail();
        SocialLoginManager controller = this.controller;
        // Only a null email takes the error branch; a non-null empty string still goes to sign-up.
        if (email != null) {
            LoginOrRegisterChooserViewModel callback = controller.callback;
            SocialProvider provider = SocialProvider.GOOGLE;
            callback.signUpWithSocialAccount(this.userId, email, provider);
        } else {
            // The message is built by the static buildMissingEmailMessage from the manager and the
            // GOOGLE provider, and is shown through the same callback that would have handled
            // sign-up.
            controller.callback.showErrorMessage(SocialLoginManager.buildMissingEmailMessage(controller, SocialProvider.GOOGLE));
        }
        return Unit.INSTANCE;
    }
}
