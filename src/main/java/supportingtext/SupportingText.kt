package supportingtext

import com.valvotra.thesign.resources.Label

/** The line under a text field: an error unless [isInfo]. */
class SupportingText(val label: Label, val isInfo: Boolean)
