/*
 * Runs the session between the owner's optional pre and post hooks; post also runs when pre or the
 * session throws, and then the error is rethrown.
 */
package app.dispatch3

import app.session.ui.SessionRunner

class StartupStepWithFinally(
    private val owner: StartupStepHooks,
    private val action: SessionRunner,
) {
    suspend fun run() {
        try {

            owner.pre?.invoke()

            action.runSession(owner)
        } catch (error: Throwable) {
            owner.post?.invoke()
            throw error
        }

        owner.post?.invoke()
    }
}
