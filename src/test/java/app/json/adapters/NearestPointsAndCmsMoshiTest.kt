/*
 * Takes the program's Moshi from ApplicationModule and checks five type-keyed families: delivery
 * points, legacy CMS components, theme media links, payment data and listing items. For each
 * family, a known discriminator picks the subtype whose fields land in value, and an unknown one
 * gives that family's UnknownType. Where the test writes a value, it reads the value back and
 * checks that it comes out equal.
 */
package app.json.adapters

import android.app.Application
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import com.squareup.moshi.Types
import com.valvotra.api.model.APILegacyCmsComponent
import com.valvotra.api.model.APILegacyCmsResponse
import com.valvotra.api.model.APINearestPoints
import com.valvotra.api.model.APIOtherPaymentAdditionalData
import com.valvotra.api.model.APIPaymentAdditionalData
import com.valvotra.api.model.APIPaymentMethodType
import com.valvotra.api.model.APIPaymentToken
import com.valvotra.api.model.APIProductListingItem
import com.valvotra.api.model.APIThemeMediaLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program's Moshi reads delivery points, legacy CMS components, theme media links, payment data and
 * listing items by their type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearestPointsAndCmsMoshiTest {

    @Test
    fun sealedTypesParseAndAnUnknownTypeIsSkippedPast() {
        val moshi = koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>().moshi

        val points = moshi.adapter<List<APINearestPoints>>(
            Types.newParameterizedType(List::class.java, APINearestPoints::class.java))
        // LOCKER carries only an id and maps to UnknownType, while the INSTORE entries on both
        // sides of it still parse.
        val read = points.fromJson("""[{"type":"INSTORE","id":"s1","name":"Mall"},{"type":"LOCKER","id":"x"},
            {"type":"INSTORE","id":"s2","name":"Centre","city":"Lodz"}]""")!!
        assertEquals("Mall", (read[0] as APINearestPoints.Instore).value.name)
        assertEquals(APINearestPoints.UnknownType, read[1])
        assertEquals("Lodz", (read[2] as APINearestPoints.Instore).value.city)
        // Round-trips a one-element list; single() also fails if the written JSON somehow read
        // back as more or fewer than one point.
        assertEquals(read[2], points.fromJson(points.toJson(listOf(read[2])))!!.single())

        val cms = moshi.adapter(APILegacyCmsResponse::class.java)
            .fromJson("""{"items":[{"cmsType":"QUIZ"},{"cmsType":"TEXT","firstText":"Sale","secondText":"-20%"}]}""")!!
        assertEquals(APILegacyCmsComponent.UnknownType, cms.items!![0])
        assertEquals("-20%", (cms.items!![1] as APILegacyCmsComponent.Text).value.secondText)

        val media = moshi.adapter(APIThemeMediaLink::class.java)
        // The outer type picks the Image branch, and each of light and dark carries its own type.
        val image = media.fromJson("""{"type":"IMAGE","light":{"type":"IMAGE","url":"https://img/l.jpg"},
            "dark":{"type":"IMAGE","url":"https://img/d.jpg"}}""")
        assertEquals("https://img/d.jpg", (image as APIThemeMediaLink.Image).value.dark.url.value)
        assertEquals(image, media.fromJson(media.toJson(image)))

        val payment = moshi.adapter(APIPaymentAdditionalData::class.java)
        val other = APIPaymentAdditionalData.Other(APIOtherPaymentAdditionalData(APIPaymentMethodType.OTHER, APIPaymentToken("tok-1")))
        // The exact text shows the Other branch is written flat, with paymentMethodType as its
        // discriminator and the token as a bare string rather than a nested object.
        assertEquals("""{"paymentMethodType":"OTHER","paymentToken":"tok-1"}""", payment.toJson(other))
        assertEquals(other, payment.fromJson(payment.toJson(other)))
        // BLIK is not a known payment method type here, so reading gives UnknownType.
        assertEquals(APIPaymentAdditionalData.UnknownType, payment.fromJson("""{"paymentMethodType":"BLIK"}"""))

        val listing = moshi.adapter<List<APIProductListingItem>>(
            Types.newParameterizedType(List::class.java, APIProductListingItem::class.java))
        // Both AD and VIDEO are unknown listing types; the extra slot field is skipped along with
        // them.
        assertEquals(listOf(APIProductListingItem.UnknownType, APIProductListingItem.UnknownType),
            listing.fromJson("""[{"type":"AD","slot":1},{"type":"VIDEO"}]"""))
    }
}
