package labels

import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.label

/**
 * This text as a label (the same as [com.valvotra.thesign.resources.label]).
 */
fun String.toLabel(): Label = label
