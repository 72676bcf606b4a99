/*
 * Starts the online sign-out in the background without awaiting its result.
 */
package app.forms

internal fun LoginOrRegisterChooserViewModel.waitForSignOut() {
    fireAndForget {
        signOutOnlineUseCase()
    }
}
