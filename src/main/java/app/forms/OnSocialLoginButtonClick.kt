/*
 * Event raised when a social login button is tapped, naming its provider.
 */
package app.forms

import app.user.SocialProvider

data class OnSocialLoginButtonClick(
    val socialLoginType: SocialProvider,
) : UiEvent()
