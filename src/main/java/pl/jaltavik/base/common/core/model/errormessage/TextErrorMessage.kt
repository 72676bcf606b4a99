/*
 * ErrorMessage backed by literal strings: both getters ignore the Resources argument and return
 * the title and the optional detail text, with the generic error icon by default.
 */
package pl.jaltavik.base.common.core.model.errormessage

import android.content.res.Resources
import androidx.annotation.DrawableRes

import pl.jaltavik.eobuwieapp.R

class TextErrorMessage(
        private val title: String,
        private val messageRes: String? = null,
        @DrawableRes icon: Int = R.drawable.ic_error
) : ErrorMessage(icon) {

    override fun getError(resources: Resources): String = title
    override fun getErrorMessage(resources: Resources): String? = messageRes
}
