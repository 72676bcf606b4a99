package com.valvotra.thesign.resources

/**
 * This text as a label.
 */
val String.label: Label
    get() = LabelDefaults.createStringLabel(this)
