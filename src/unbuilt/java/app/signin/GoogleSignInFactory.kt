/*
 * Produces Google sign-in objects according to mode. Mode 0 builds GoogleSignInOptions that
 * request an ID token, using the client id from string resources, and the email. Any other mode
 * builds a GoogleSignInClient from the host's activity and its stored options.
 */
package app.signin

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleSignInFactory(
    private val host: SocialLoginManager,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 ->
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(host.appInfoProvider.context.getString(R.string.social_login_google_client_id))
                    .requestEmail()
                    .build()
            else -> {
                // Needs host.googleSignInOptions to already hold a GoogleSignInOptions, such as
                // the value mode 0 returns. Any other value, including null, makes the cast throw.
                val client: GoogleSignInClient = GoogleSignIn.getClient(
                    host.activityProvider.activity,
                    host.googleSignInOptions.value as GoogleSignInOptions,
                )
                client
            }
        }
    }
}
