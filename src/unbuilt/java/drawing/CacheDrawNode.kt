/*
 * Caches the drawing that the onDraw block builds and replays it on each draw until something
 * resets it. drawContent runs onDraw with cache as receiver only while drawn is false, requires it
 * to set drawResult, then invokes the stored callback with the DrawScope. Reset, clear, dispose,
 * destroy and cancel all go through resetDraw, which cancels pendingJob, drops the cached result
 * and requests a redraw; detaching only cancels the job.
 */
package drawing

import androidx.room.b0_2
import metrics.DensityScope
import androidx.compose.ui.unit.LayoutDirection
import modifier.ModifierNode
import node.DensityProvider
import node.DrawModifierNode
import androidx.compose.ui.graphics.drawscope.DrawScope
import node.ViewUtils2
import app.analytics4.ComposeHelper

/**
 * A DrawNode which caches drawing instructions
 */
class CacheDrawNode(
    val cache: DrawCache,
    var onDraw: DrawCache.() -> Unit
) : DrawModifierNode, ModifierNode(), CacheInvalidation, DensityProvider {
    /**
     * False until drawContent has built drawResult; resetDraw sets it back, so the next draw
     * rebuilds the cache.
     */
    var drawn = false
    var pendingJob: CancellableJob? = null

    init {
        cache.cacheParams = this
        b0_2(this, 8)
    }

    override fun onReset() {
        resetDraw()
    }

    override fun onDetach() {
        pendingJob?.cancel()
    }

    override fun onCleared() {
        resetDraw()
    }

    override fun onDispose() {
        resetDraw()
    }

    override fun onDestroy() {
        resetDraw()
    }

    fun resetDraw() {
        pendingJob?.cancel()
        drawn = false
        cache.drawResult = null
        ViewUtils2.invalidateDraw(this)
    }

    override fun onCancel() {
        resetDraw()
    }

    override fun drawContent(scope: DrawScope) {
        // The cached draw result is rebuilt on the first draw after an invalidation.
        if (!drawn) {
            // Cleared first so the check below fails when onDraw sets no new result, instead of a
            // stale result being reused.
            cache.drawResult = null
            ViewUtils2.observeReads(this) {
                cache.onDraw()
            }
            check(cache.drawResult != null) {
                "DrawResult not defined, did you forget to call onDraw?"
            }
            drawn = true
        }
        cache.drawResult!!.callback.invoke(scope)
    }

    /**
     * Density and layout direction are taken from the node's layout.
     */
    override val density: DensityScope
        get() = ViewUtils2.layoutNode(this).density

    override val layoutDirection: LayoutDirection
        get() = ViewUtils2.layoutNode(this).layoutDirection

    override fun getSize(): Long {
        return ComposeHelper.toSize(ViewUtils2.requireNode(this, 0x80).size)
    }
}
