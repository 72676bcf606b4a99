package pl.jaltavik.base.common.core.model.errormessage

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import pl.jaltavik.eobuwieapp.R

/**
 * An implementation of ErrorMessage class that holds a string (optional) and a resource id of a title and an icon.
 *
 * @property message optional server's exception message
 * @param res resource id of an error that will be rendered as a title
 * @param iconRes resource id of an icon to be shown
 */
class ServerErrorMessage(
    @StringRes private val res: Int,
    private val message: String? = null,
    @DrawableRes
    iconRes: Int = R.drawable.ic_server_error
) : ErrorMessage(iconRes) {

    /**
     * @param resources to retrieve string resource
     * @return string from message
     */
    override fun getErrorMessage(resources: Resources): String? {
        // The server's text is returned as received, without lookup or localization; it may be
        // null when built without a message.
        return message
    }

    /**
     * @param resources to retrieve string resource
     * @return string from res
     */
    override fun getError(resources: Resources): String {
        // The title always comes from resources, even when the body is raw server text.
        return resources.getString(res);
    }
}
