package pl.jaltavik.base.common.core.model.errormessage

import android.content.res.Resources
import androidx.annotation.DrawableRes

/**
 * A class that holds a resource id for an icon and methods for preparing an error title & message
 *
 * @param iconRes resource id of an icon
 */
sealed class ErrorMessage(@DrawableRes val iconRes: Int) {

    /**
     * Method for preparing an error message to be passed to a view for showing
     *
     * @param resources to prepare an error message
     * @return string that represents a displayable text
     */
    abstract fun getErrorMessage(resources: Resources): String?

    /**
     * Method for preparing an error title to be passed to a view for showing
     *
     * @param resources to prepare an error message
     * @return string that represents a displayable text
     */
    abstract fun getError(resources: Resources): String
}
