/*
 * Factory functions that return the concrete label types as Label, passing resource parameters
 * through as varargs.
 */
package com.valvotra.thesign.resources

internal object LabelDefaults {
    fun createPluralLabel(pluralStringParams: PluralStringParams): Label = PluralLabel(pluralStringParams)
    fun createStringLabel(value: String): Label = StringLabel(value)
    fun createResourceLabel(resId: Int, vararg params: Any?): Label = ResourceLabel(resId, *params)
}
