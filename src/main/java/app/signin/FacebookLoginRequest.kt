/*
 * Sign-in request subtype that carries a Facebook CallbackManager and a collection of permission
 * strings.
 */
package app.signin

import com.facebook.CallbackManager

class FacebookLoginRequest(val fbCallbackManager: CallbackManager, val permissions: Collection<String>) : AbstractSignInHandler()
