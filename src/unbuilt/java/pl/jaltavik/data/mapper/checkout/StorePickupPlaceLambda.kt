/*
 * Builds a StorePickupPlace from the response given at construction. The code comes from its b
 * field. The name comes from the first child whose a_3 equals lookupKey. Either value failing the
 * jN2.j check throws IllegalArgumentException.
 */
package pl.jaltavik.data.mapper.checkout

import com.ixlera.sdk.hW0
import com.ixlera.sdk.jN2
import com.ixlera.sdk.ra0
import com.ixlera.sdk.uk1
import kotlin.jvm.functions.Function1
import pl.jaltavik.base.common.core.model.StorePickupPlace

internal class StorePickupPlaceLambda(
    private val response: hW0,
    private val lookupKey: String
) : uk1(1), Function1<hW0, StorePickupPlace> {
    override fun invoke(it: hW0): StorePickupPlace {
        val code = response.b
        ra0.V(code, null)
        if (jN2.j(code)) throw IllegalArgumentException("Required value can not be empty!")

        // the name is taken from the child entry whose key matches lookupKey
        val optCategoryNameChild = response.a_3?.firstOrNull { child -> child?.a_3 == lookupKey }
        val name = optCategoryNameChild?.b
        ra0.V(name, null)
        if (jN2.j(name)) throw IllegalArgumentException("Required value can not be empty!")

        return StorePickupPlace(name, code)
    }
}
