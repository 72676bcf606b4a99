/*
 * Holds the app context and a StartupServiceProvider created on first access of lazyService.
 */
package app.analytics2

import android.content.Context
import app.startup.StartupServiceProvider

class AppEnvironment(val appContext: Context) {

    val lazyService = lazy { StartupServiceProvider() }
}
