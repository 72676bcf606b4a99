/*
 * Resolves a field's optional error resource id into text through the context's resources. When
 * extra text is present it is used as a format argument; no id gives null.
 */
package pl.jaltavik.base.common.core.extension

import android.content.Context
import pl.jaltavik.base.common.core.model.ValidatedField

fun ValidatedField.toErrorValue(context: Context): String? {
    return errorResId?.let {
        if (errorAdditionalText != null) {
            context.resources.getString(it, errorAdditionalText)
        } else {
            context.resources.getString(it)
        }
    }
}
