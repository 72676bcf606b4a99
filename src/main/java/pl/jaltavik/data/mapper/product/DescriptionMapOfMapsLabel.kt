/*
 * Returns the label of a ResponseDescriptionValueMap as a CharSequence, with the same body as
 * DescriptionMapLabel.
 */
package pl.jaltavik.data.mapper.product

import kotlin.jvm.functions.Function1
import pl.jaltavik.data.model.product.ResponseDescriptionValueMap

object DescriptionMapOfMapsLabel : Function1<ResponseDescriptionValueMap, CharSequence> {
    override fun invoke(it: ResponseDescriptionValueMap): CharSequence {
        return it.label
    }
}
