package parcel

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix
import org.koin.core.context.GlobalContext

/**
 * Restarts the app from its launch screen through ProcessPhoenix (App skips its start-up in the
 * Phoenix process), so that a newly chosen market applies from the start.
 */
fun AppNavigator.restart() {
    ProcessPhoenix.triggerRebirth(GlobalContext.get().get<Context>())
}
