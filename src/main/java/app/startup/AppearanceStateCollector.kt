/*
 * Forwards appearance modes from the activity's third lazy dependency to handleAppearanceMode
 * while the activity is at least CREATED.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import appearance.AppAppearanceModeProvider
import kotlinx.coroutines.flow.collectLatest
import pl.valvotra.modivoapp.MainActivity

class AppearanceStateCollector(private val activity: MainActivity) {
    suspend fun collect() {
        // collectLatest cancels an unfinished handler call once a newer mode arrives.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (activity.thirdLazy.value as AppAppearanceModeProvider).observeAppearanceMode().collectLatest(activity::handleAppearanceMode)
        }
    }
}
