package labels

import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.label

/**
 * This text as a label (the same as [com.valvotra.thesign.resources.label]).
 */
fun String.toLabel(): Label = label

/**
 * This string resource as a label (the same as [Label.fromResource]); called as
 * `Label.stringLabel(R.string.x)`.
 */
fun Label.Companion.stringLabel(resId: Int): Label = Label.fromResource(resId)
