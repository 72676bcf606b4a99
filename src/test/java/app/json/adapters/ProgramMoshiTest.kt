package app.json.adapters

import android.app.Application
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import com.squareup.moshi.Types
import com.valvotra.api.model.APIMediaLink
import com.valvotra.api.model.APIProductDetailsSectionItem
import java.math.BigDecimal
import org.junit.Assert.assertEquals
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
        assertEquals(BigDecimal("19.99"), decimal.fromJson("19.99"))
        assertEquals(BigDecimal("0.10"), decimal.fromJson("\"0.10\""))
        assertEquals("1E+3", decimal.toJson(BigDecimal("1E+3")))

        val sections = moshi.adapter<List<APIProductDetailsSectionItem>>(
            Types.newParameterizedType(List::class.java, APIProductDetailsSectionItem::class.java))
            .fromJson("""[{"type":"POINT","description":"Leather"},{"type":"LABEL","label":"Sole","description":"Rubber"},{"type":"NEW"}]""")!!
        assertEquals("Leather", (sections[0] as APIProductDetailsSectionItem.Point).value.description)
        assertEquals("Sole", (sections[1] as APIProductDetailsSectionItem.Label).value.label)
        assertEquals(APIProductDetailsSectionItem.UnknownType, sections[2])

        val media = moshi.adapter(APIMediaLink::class.java)
        val image = media.fromJson("""{"type":"IMAGE","url":{"value":"https://img/1.jpg"},"visualContentType":null}""")
        assertEquals("https://img/1.jpg", (image as APIMediaLink.Image).value.url.value)
        assertEquals(image, media.fromJson(media.toJson(image)))
        assertEquals(APIMediaLink.UnknownType, media.fromJson("""{"type":"GIF"}"""))
    }
}
