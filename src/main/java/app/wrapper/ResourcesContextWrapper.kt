/*
 * Wraps a Context so that getResources returns one Resources instance of its own, built from the
 * base context's assets, display metrics and configuration. Creating the wrapper logs the base
 * context.
 */
package app.wrapper

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.logging.LogDispatcher

class ResourcesContextWrapper(base: Context) : ContextWrapper(base) {

    // Built once from the base context's resources.
    private val wrappedResources: Resources by lazy {
        // super is needed here, since calling this class's getResources would re-enter this lazy
        // initialiser.
        super.getResources().let { Resources(it.assets, it.displayMetrics, it.configuration) }
    }

    init {
        LogDispatcher.logInfo("Create Context Wrapper for: $base")
    }

    override fun getResources(): Resources {
        return wrappedResources
    }
}
