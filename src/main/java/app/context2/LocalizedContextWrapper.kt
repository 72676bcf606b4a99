/*
 * Wrapper whose getResources returns the wrapped context's application-level resources, not its
 * own.
 */
package app.context2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LocalizedContextWrapper(val context: Context) : ContextWrapper(context) {

    override fun getResources(): Resources = context.applicationContext.resources
}
