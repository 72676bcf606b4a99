/*
 * Bundles a gallery's coroutine scope, config and nudge distance with a state flow that carries
 * its latest scroll request.
 */
package app.gallery.ui

import app.gallery.model.AnimatedGalleryConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class PhotoGalleryState(
    val scope: CoroutineScope,
    val animatedGalleryConfig: AnimatedGalleryConfig,
    val distancePx: Float,
) {
    /**
     * Starts with no request: there is no offset, no page and no animation.
     */
    val queue = MutableStateFlow(PhotoComponentViewEntity(scrollByPx = null, animated = false, pageToSet = null))
    var active = true

    val queueList = ArrayList<Any>()
}
