/*
 * Runs Google and Facebook sign-in and reports the results to the callback view model. The launch
 * methods hand a state object to stateFlow: a FacebookLoginState that carries callbackManager and
 * EMAIL_PERMISSIONS, or a GoogleSignInState that carries the sign-in intent. signInFlow returns
 * that same stateFlow, and reset sets it back to SignInIdleState. Facebook results go through
 * callbackManager, which registerFacebookCallback fills. Google results arrive in
 * handleActivityResult, which reads the account, fetches a token inside a coroutine and starts
 * GoogleSignInCoroutine with both. Errors thrown there synchronously, and cancellations, are
 * reported to callback.
 */
package app.signin

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.lifecycle.i1_2
import appcontext.AppContextWrapper
import appinfo.AppInfoProvider
import bj0.g1_2
import bj0.u1_2
import com.facebook.login.a0_2
import com.facebook.login.x_2
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.locale2.InvalidateAppLanguageUseCase
import login.LoginHandlers
import app.forms.LoginOrRegisterChooserViewModel
import pl.jaltavik.eobuwieapp.R
import app.user.SocialProvider
import ya.d0_2

class SocialLoginManager(
    val appContextWrapper: AppContextWrapper,
    val invalidateAppLanguageUseCase: InvalidateAppLanguageUseCase,
    val callback: LoginOrRegisterChooserViewModel,
    val appInfoProvider: AppInfoProvider
) : SignInController() {

    val stateFlow: u1_2 = g1_2.b(SignInIdleState)

    /**
     * Created on first access by SocialLoginInitializer with index 0.
     */
    val secondaryLazy: Lazy<Any?> = lazy(SocialLoginInitializer(this, 0))

    /**
     * Created on first access by SocialLoginInitializer with index 1. launchGoogleSignIn casts its
     * value to GoogleSignInClient, so that initializer has to produce one.
     */
    val googleSignInClient: Lazy<Any?> = lazy(SocialLoginInitializer(this, 1))

    /**
     * Created together with the manager and used in two ways: registerFacebookCallback stores the
     * login callback in it, and launchFacebookLogin passes it out inside FacebookLoginState.
     */
    val callbackManager: yb.i_2 = yb.i_2()

    override fun signInFlow(): u1_2 = stateFlow

    override fun reset() {
        stateFlow.j(null, SignInIdleState)
    }

    override fun registerFacebookCallback() {
        val loginManager = a0_2.b.c()
        val facebookCallback = TypedWrapper(this, 0)
        val manager: yb.i_2? = callbackManager
        if (manager == null) {
            throw ya.m_2("Unexpected CallbackManager, please use the provided Factory.")
        }
        // The callback is keyed by the Login request code. The login callback is given the
        // TypedWrapper built above, which has type 0 and holds this manager as its value.
        val requestCode = yb.h.Login.a()
        val loginCallback = x_2(loginManager, facebookCallback)
        manager.a.put(requestCode, loginCallback)
    }

    override fun handleActivityResult(activityResult: ActivityResult) {
        // Runs before the result code is checked, so the language is also invalidated for
        // cancelled results.
        invalidateAppLanguageUseCase.invalidate(null)
        // Any code other than RESULT_CANCELED takes the Google path, not only RESULT_OK. A cancel
        // only clears the loading state.
        if (activityResult.resultCode != Activity.RESULT_CANCELED) {
            // Reading the task's result throws when sign-in failed. runCatching turns that, and
            // anything else thrown while launching, into the generic unexpected-error message.
            // Exceptions raised later inside the launched coroutines are not caught here.
            val outcome = runCatching {
                val googleSignInAccount: GoogleSignInAccount? = GoogleSignIn
                    .getSignedInAccountFromIntent(activityResult.data)
                    .result
                if (googleSignInAccount != null) {
                    bb.d_2.v(this, fj0.d_2.c, {
                        // GoogleAuthUtil.getToken blocks, so it runs inside a coroutine.
                        val token: String = GoogleAuthUtil.getToken(
                            appContextWrapper.context,
                            googleSignInAccount.account!!,
                            "oauth2:email"
                        )
                        // Once the token is available, a second launch hands the account, this
                        // manager and the token to GoogleSignInCoroutine.
                        bb.d_2.v(
                            this@SocialLoginManager,
                            dj0.p_2.a,
                            GoogleSignInCoroutine(googleSignInAccount, this@SocialLoginManager, token, null),
                            LoginHandlers(8),
                            null,
                            18
                        )
                    }, i1_2(this, 23), null, 18)
                    Unit
                } else {
                    // A null account gives a successful null outcome. This branch therefore leads
                    // to neither an error message nor resetLoading.
                    null
                }
            }
            if (outcome.exceptionOrNull() != null) {
                callback.showErrorMessage(getUnexpectedErrorMessage())
            }
            return
        }
        callback.resetLoading()
    }

    fun getUnexpectedErrorMessage(): String {
        return appContextWrapper.context.getString(R.string.snackbar_error_unexpected_message)
    }

    fun launchFacebookLogin() {
        val loginManager = a0_2.b.c()
        // Clears the previous Facebook session before a new login starts.
        ya.f_2.f.c().c(null, true)
        ss.l_2.j(null)
        d0_2.d.c().a(null, true)
        // Express login is turned off in the login manager's preferences. apply updates the
        // in-memory value at once and writes to disk in the background.
        val editor: SharedPreferences.Editor = loginManager.a.edit()
        editor.putBoolean("express_login_allowed", false)
        editor.apply()
        stateFlow.j(null, FacebookLoginState(callbackManager, EMAIL_PERMISSIONS))
    }

    fun launchGoogleSignIn() {
        // The task that signOut returns is not awaited before the sign-in intent is fetched.
        val client = googleSignInClient
        (client.value as GoogleSignInClient).signOut()
        val signInIntent: Intent = (client.value as GoogleSignInClient).signInIntent
        stateFlow.j(null, GoogleSignInState(signInIntent))
    }

    companion object {
        @JvmField
        val EMAIL_PERMISSIONS: List<String> = listOf("email")

        @JvmStatic
        fun buildMissingEmailMessage(owner: SocialLoginManager, type: SocialProvider): String {
            val appContextWrapper = owner.appContextWrapper
            val providerName = when (type.ordinal) {
                0 -> R.string.login_or_register_social_login_type_google
                1 -> R.string.login_or_register_social_login_type_facebook
                else -> throw of0.o_2(0)
            }
            val template = appContextWrapper.context.getString(
                R.string.login_or_register_social_login_missing_email
            )
            return String.format(
                template,
                appContextWrapper.context.getString(providerName)
            )
        }
    }
}
