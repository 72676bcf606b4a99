/*
 * Maps a response category to its id as a CharSequence, for analytics code that works on category
 * ids.
 */
package pl.jaltavik.data.mapper.categories

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import pl.jaltavik.data.model.product.ResponseCategory

internal object AnalyticsCategoryIdLambda : Lambda<CharSequence>(1), Function1<ResponseCategory, CharSequence> {
    override fun invoke(it: ResponseCategory): CharSequence = it.id
}
