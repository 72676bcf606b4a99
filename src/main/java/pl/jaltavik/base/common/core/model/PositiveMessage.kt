/*
 * Contract for a message whose text is produced from Android Resources supplied by the caller.
 */
package pl.jaltavik.base.common.core.model

import android.content.res.Resources

interface PositiveMessage {
    fun getMessage(resources: Resources): String
}
