/*
 * After a one-second delay, records that notifications are available, but only if the activity is
 * still resumed by then.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import app.data.repository.NotificationsAvailablePreference
import kotlinx.coroutines.delay
import pl.valvotra.modivoapp.MainActivity
import kotlin.time.Duration.Companion.seconds

class OneSecondDelayedUpdater(private val activity: MainActivity) {
    suspend fun update() {
        delay(1.seconds)

        // The write is skipped if the activity was paused or stopped during the wait.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            (activity.fourthLazy.value as NotificationsAvailablePreference).write(true)
        }
    }
}
