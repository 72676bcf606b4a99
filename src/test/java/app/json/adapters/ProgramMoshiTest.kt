/*
 * Takes the program's Moshi from a standalone Koin application built from ApplicationModule, one
 * instance per test. The tests check prices as BigDecimal and the type-keyed adapters for product
 * detail sections and media links. They also check that a Date survives a write and read, and that
 * every registered value wrapper is written and read as its bare inner value. Unknown
 * discriminators come back as UnknownType, while a null or object-shaped wrapper value throws
 * JsonDataException.
 */
package app.json.adapters

import android.app.Application
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import api.serializers.ApiValueAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import com.valvotra.api.model.APIAddItemCartRequest
import com.valvotra.api.model.APICartId
import com.valvotra.api.model.APICartQuantity
import com.valvotra.api.model.APICartResponse
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIStoreId
import com.valvotra.api.model.APIMediaLink
import com.valvotra.api.model.APIProductDetailsSectionItem
import com.valvotra.api.model.APIProductDetailsSectionItemType
import com.valvotra.api.model.APIProductLabelSectionItem
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program's Moshi (as ApplicationModule registers it) reads prices and the replies' sealed types by their "type". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramMoshiTest {

    @Test
    fun pricesAndSealedReplyTypesParseAndUnknownTypesAreKept() {
        val moshi = koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>().moshi
        val decimal = moshi.adapter(BigDecimal::class.java)
        // A bare number and a quoted string are both read as BigDecimal, and the scale is kept:
        // "0.10" stays 0.10, not 0.1.
        assertEquals(BigDecimal("19.99"), decimal.fromJson("19.99"))
        assertEquals(BigDecimal("0.10"), decimal.fromJson("\"0.10\""))
        // Written as BigDecimal's own text form, so 1E+3 is not expanded to 1000.
        assertEquals("1E+3", decimal.toJson(BigDecimal("1E+3")))

        // Reads a list by element type; each element's type picks its branch, and NEW maps to
        // UnknownType.
        val sections = moshi.adapter<List<APIProductDetailsSectionItem>>(
            Types.newParameterizedType(List::class.java, APIProductDetailsSectionItem::class.java))
            .fromJson("""[{"type":"POINT","description":"Leather"},{"type":"LABEL","label":"Sole","description":"Rubber"},{"type":"NEW"}]""")!!
        assertEquals("Leather", (sections[0] as APIProductDetailsSectionItem.Point).value.description)
        // The Label value keeps its type field inside the value as well as using it to pick the
        // branch.
        assertEquals(APIProductLabelSectionItem(APIProductDetailsSectionItemType.LABEL, "Sole", "Rubber"), (sections[1] as APIProductDetailsSectionItem.Label).value)
        assertEquals(APIProductDetailsSectionItem.UnknownType, sections[2])

        val media = moshi.adapter(APIMediaLink::class.java)
        // A null visualContentType is accepted.
        val image = media.fromJson("""{"type":"IMAGE","url":"https://img/1.jpg","visualContentType":null}""")
        assertEquals("https://img/1.jpg", (image as APIMediaLink.Image).value.url.value)
        assertEquals(image, media.fromJson(media.toJson(image)))
        assertEquals(APIMediaLink.UnknownType, media.fromJson("""{"type":"GIF"}"""))
    }

    @Test
    fun aDateIsWrittenAsIsoTextAndReadBack() {
        val dates = koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>().moshi.adapter(Date::class.java)
        val date = dates.fromJson("\"2031-05-06T07:08:09Z\"")!!
        // Compares after a write and read rather than against a fixed string, so the exact text
        // written is not pinned.
        assertEquals(date, dates.fromJson(dates.toJson(date)))
    }

    @Test
    fun valueWrappersGoBareBothWaysAndANullOneIsRefused() {
        val moshi = koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>().moshi
        // cartId and cartQuantity are bare JSON values here, read into their wrappers; priceCart
        // may be null.
        val cart = moshi.adapter(APICartResponse::class.java)
            .fromJson("""{"cartId":"c1","priceCart":null,"cartQuantity":2,"storeCarts":[]}""")!!
        assertEquals(APICartId("c1"), cart.cartId)
        assertEquals(APICartQuantity(2), cart.cartQuantity)
        val add = moshi.adapter(APIAddItemCartRequest::class.java)
        val request =
            APIAddItemCartRequest(APIProductId("p1"), APIProductSku("p1-42"), APIStoreId("s1"), APIProductOfferId("o1"), 1)
        // The exact text fixes both the key order and that each wrapper is written as its bare
        // value.
        val json = """{"id":"p1","sku":"p1-42","storeId":"s1","offerId":"o1","itemQuantity":1}"""
        assertEquals(json, add.toJson(request))
        assertEquals(request, add.fromJson(json))
        // Every registered wrapper comes back as itself (its kind matches its place in the list).
        (ApiValueAdapter.wrapperTypes + ValueAdapter.wrapperTypes + IdValueAdapter.wrapperTypes).forEach { type ->
            val constructor = type.constructors.single()
            // Each wrapper needs exactly one constructor with one parameter: an Int gets 7, a
            // Boolean gets true, and any other type gets "x", so a wrapper over another type would
            // fail in newInstance.
            val wrapper = constructor.newInstance(when (constructor.parameterTypes.single()) {
                Int::class.java -> 7
                Boolean::class.java -> true
                else -> "x"
            })
            // adapter<Any>(type) uses whatever adapter is registered for that wrapper class.
            val adapter = moshi.adapter<Any>(type)
            assertEquals(wrapper, adapter.fromJson(adapter.toJson(wrapper)))
        }
        // A JSON null where a wrapper is required is refused, as is the old {"value":...} object.
        assertThrows(JsonDataException::class.java) {
            // A null cartId is refused even though the same reply with "c1" reads.
            moshi.adapter(APICartResponse::class.java).fromJson("""{"cartId":null,"cartQuantity":2,"storeCarts":[]}""")
        }
        assertThrows(JsonDataException::class.java) {
            // The object form {"value":"c1"} is refused, so only the bare form is read.
            moshi.adapter(APICartResponse::class.java).fromJson("""{"cartId":{"value":"c1"},"cartQuantity":2,"storeCarts":[]}""")
        }
    }
}
