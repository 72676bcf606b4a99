/*
 * Returns the label of a ResponseDescriptionValueMap as a CharSequence, usable wherever a
 * one-argument function is expected.
 */
package pl.jaltavik.data.mapper.product

import kotlin.jvm.functions.Function1
import pl.jaltavik.data.model.product.ResponseDescriptionValueMap

object DescriptionMapLabel : Function1<ResponseDescriptionValueMap, CharSequence> {
    override fun invoke(it: ResponseDescriptionValueMap): CharSequence {
        return it.label
    }
}
