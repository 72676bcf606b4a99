package labels

import com.valvotra.thesign.resources.Label

/**
 * The string resource [resId] as a label, its placeholders filled with [args] when it is shown.
 */
fun formattedLabel(resId: Int, vararg args: Any?): Label = Label.fromResource(resId, *args)
