/*
 * Adapts a function with an unknown first parameter type into a suspend one; the cast itself does
 * not check the first argument's type.
 */
package app.carousel

import kotlin.jvm.functions.Function2

class CombineWithCmsStateAdapter(private val function: Function2<*, CmsComponentState, *>) : suspend (Any?, CmsComponentState) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?, cmsState: CmsComponentState): Any? =
        (function as Function2<Any?, CmsComponentState, Any?>).invoke(value, cmsState)
}
