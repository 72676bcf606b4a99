/*
 * Invokes the owner's optional soft update callback, if it is set, and then runs the session with
 * the stored context.
 */
package app.dispatch3

import app.session.ui.SessionRunner

class StartupStepRunner(
    private val owner: StartupStepOwner,
    private val action: SessionRunner,
    private val context: StartupContext,
) {
    suspend operator fun invoke() {

        owner.softUpdate?.invoke()

        action.runSession(context)
    }
}
