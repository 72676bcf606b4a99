/*
 * Wraps a fixed string as a PositiveMessage; getMessage ignores the resources and returns it as
 * is.
 */
package pl.jaltavik.base.common.core.model

import android.content.res.Resources

class TextPositiveMessage(
    private val text: String
) : PositiveMessage {
    override fun getMessage(resources: Resources): String = text
}
