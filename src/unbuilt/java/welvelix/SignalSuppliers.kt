package welvelix

import android.content.Context
import app.animation.AnimateXStep
import app.assets.Hasher

internal object SignalSuppliers {
    // Read before a collector is built so that the initialisation below has run.
    @JvmField
    val ready: Int = 0

    /**
     * Runs once, on first access to this object, before the ready field can be read.
     */
    init {
        SignalHashing.configure(hasher = Hasher(0))
    }

    /**
     * Wraps a supplier of kind 7, so the collector is only built when invoked.
     */
    @JvmStatic
    fun create(context: Context): AnimateXStep = AnimateXStep(SystemServiceSupplier(context, 7))
}
