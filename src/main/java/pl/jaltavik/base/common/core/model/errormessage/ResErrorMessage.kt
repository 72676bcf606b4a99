package pl.jaltavik.base.common.core.model.errormessage

import android.content.res.Resources
import androidx.annotation.DrawableRes

import pl.jaltavik.eobuwieapp.R

/**
 * An implementation of ErrorMessage class that holds resource ids of an icon, a title & message.
 *
 * @property titleRes string res id of a title to be shown
 * @property messageRes string res id of a message to be shown
 * @param iconRes drawable res id of an icon to be shown
 */
class ResErrorMessage(
    private val titleRes: Int = R.string.error,
    val messageRes: Int? = null,
    @DrawableRes
    iconRes: Int = R.drawable.ic_default_error
) : ErrorMessage(iconRes) {
    /**
     * @param resources to retrieve string resource
     * @return string from messageRes
     */
    override fun getErrorMessage(resources: Resources): String? {
        // Returns null when no messageRes was given, so callers must handle a title-only error.
        return messageRes?.let { resources.getString(it) }
    }

    /**
     * @param resources to retrieve string resource
     * @return string from titleRes
     */
    override fun getError(resources: Resources): String {
        // titleRes defaults to R.string.error, so this always resolves to some title.
        return resources.getString(titleRes)
    }
}
