/*
 * PositiveMessage backed by a string resource id, read from the supplied Resources on each call.
 */
package pl.jaltavik.base.common.core.model

import android.content.res.Resources

class ResPositiveMessage(val res: Int) : PositiveMessage {
    override fun getMessage(resources: Resources): String =
        resources.getString(res)
}
