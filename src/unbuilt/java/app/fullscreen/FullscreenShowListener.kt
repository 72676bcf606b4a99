/*
 * On show, slides the owner's web view in from the configured position and offset, unless the
 * position is "full".
 */
package app.fullscreen

import android.content.DialogInterface

class FullscreenShowListener(
    val configuration: AdditionalPriceDataViewEntity,
    val owner: SeparateFullscreenDialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        if (configuration.position != "full") {
            owner.animateToPosition(configuration.position, false, configuration.offset)
        }
    }
}
