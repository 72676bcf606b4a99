/*
 * Sign-in request subtype that holds a single Android Intent.
 */
package app.signin

import android.content.Intent

class LaunchIntentRequest(val intent: Intent) : AbstractSignInHandler()
