package app.ui2

import cl0.CartRepositoryFactory
import cl0.RequestHolder
import cl0.ScreenState
import fb.ViewRegistryUtils
import h2.AttachStateListener
import h2.DetachListener
import h2.ViewHost

/**
 * Shared callback body: kind 0 resolves the current items through the holder's resolver,
 * any other kind detaches both listeners from the view.
 */
class ViewListenerCleanup(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
    private val third: Any
) : () -> Any? {
    /**
     * The constructor slots carry different types per kind; a kind that does not match the values
     * passed fails with a ClassCastException here.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Throws a NullPointerException when the holder has no resolver set.
                val resolver = (first as RequestHolder).resolver!!
                val items = (second as CartRepositoryFactory).items()
                return resolver.resolve((third as ScreenState).details.id, items)
            }
            else -> {
                val view = first as ViewHost
                view.removeOnAttachStateChangeListener(second as AttachStateListener)
                ViewRegistryUtils.registryOf(view).listeners.remove(third as DetachListener)
                // Returns Unit, since the detach branch has no result.
                return Unit
            }
        }
    }
}
