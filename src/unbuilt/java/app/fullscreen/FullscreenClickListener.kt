/*
 * Animates the owner closed to the configured position and offset when the clicked view has
 * emptyView's id.
 */
package app.fullscreen

import android.view.View

class FullscreenClickListener(
    val emptyView: View,
    val owner: SeparateFullscreenDialog,
    val configuration: AdditionalPriceDataViewEntity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.id == emptyView.id) {
            owner.animateToPosition(configuration.position, true, configuration.offset)
        }
    }
}
