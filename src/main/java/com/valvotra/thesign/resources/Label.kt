/*
 * Defines text that is resolved against an Android Context only when it is shown, and that can be
 * passed through parcels. Subclasses supply resolveText and isNotEmpty. Both resolve and
 * resolveComposable go through resolveText, and resolveComposable takes its Context from the
 * current composition.
 */
package com.valvotra.thesign.resources

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

abstract class Label : Parcelable {

    @Composable
    fun resolveComposable(): String {
        return resolveText(context = LocalContext.current)
    }

    fun resolve(context: Context): String {
        return resolveText(context)
    }

    abstract fun resolveText(context: Context): String

    /**
     * ResourceDoubleLabel checks this to decide whether to pass a nested label as a format
     * argument.
     */
    abstract fun isNotEmpty(): Boolean

    companion object {
        val EMPTY = "".label

        fun fromResource(resId: Int, vararg params: Any?): Label = LabelDefaults.createResourceLabel(resId, *params)

        fun fromText(text: String): Label = LabelDefaults.createStringLabel(text)

        /** This string resource as a label; used as `with(Label) { R.string.x.label() }`. */
        fun Int.label(vararg params: Any?): Label = fromResource(this, *params)
    }
}
