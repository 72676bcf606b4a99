/*
 * Collects a method's parameter and return types as descriptor strings, each paired with an
 * optional HandlerInvoker built from the qualifiers, keyed by their position. Parameters keep the
 * order of addParameter calls, and the return type stays "V" until one of the setters replaces it.
 */
package kh0.signature

import declarations.TypeDescriptor
import stubs.StubRepository

class MethodSignatureBuilder(
    functionName: String,
    stubRepository: StubRepository
) {
    /**
     * Each entry's second value is null when the parameter was added without qualifiers.
     */
    @JvmField
    val parameterTypes = mutableListOf<Pair<String, HandlerInvoker?>>()
    @JvmField
    var returnType: Pair<String, HandlerInvoker?> = Pair("V", null)

    fun addParameter(
        type: String,
        vararg qualifiers: CmsMenuListItem
    ) {
        // Qualifiers are keyed by their position in the argument list.
        val qualifierMap = if (qualifiers.isNotEmpty()) {
            // For example, qualifiers a and b become the map {0=a, 1=b}.
            HandlerInvoker(qualifiers.withIndex().associate { it.index to it.value })
        } else {
            null
        }

        parameterTypes.add(Pair(type, qualifierMap))
    }

    fun setReturnType(type: TypeDescriptor) {
        // Any qualifiers set earlier are dropped, because the pair is rebuilt with null.
        returnType = Pair(type.descriptor(), null)
    }

    fun setReturnTypeWithQualifiers(
        type: String,
        vararg qualifiers: CmsMenuListItem
    ) {
        // Unlike addParameter, an empty qualifier list still yields a HandlerInvoker with an empty
        // map rather than null.
        val qualifierMap = HandlerInvoker(qualifiers.withIndex().associate { it.index to it.value })
        returnType = Pair(type, qualifierMap)
    }

}
