/*
 * Nudges the gallery: after one second it requests a scroll by distancePx, then one second later
 * an animated scroll back by the same amount.
 */
package app.gallery.ui

import kotlinx.coroutines.delay

internal suspend fun scrollNudge(state: PhotoGalleryState, distancePx: Float) {
    delay(1000L)
    state.queue.value = state.queue.value.copy(scrollByPx = distancePx)
    delay(1000L)
    state.queue.value = state.queue.value.copy(scrollByPx = distancePx * -1, animated = true)
}
