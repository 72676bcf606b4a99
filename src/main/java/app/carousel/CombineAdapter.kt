/*
 * Wraps a plain three-argument function as a suspend function type, forwarding the arguments
 * unchanged.
 */
package app.carousel

class CombineAdapter(private val receiver: (Any?, CmsComponentState, CmsComponentState) -> Any?) :
    suspend (Any?, CmsComponentState, CmsComponentState) -> Any? {

    override suspend fun invoke(p1: Any?, p2: CmsComponentState, p3: CmsComponentState): Any? =
        receiver.invoke(p1, p2, p3)
}
