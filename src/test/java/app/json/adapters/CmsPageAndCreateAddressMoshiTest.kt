/*
 * Takes the program's Moshi from ApplicationModule, loaded in a standalone Koin application, and
 * checks both directions of its type-keyed adapters. CMS page components are read by cmsType, and
 * a new address is written and read by its type. An unknown discriminator yields the UnknownType
 * object instead of an exception, and the items after it still parse.
 */
package app.json.adapters

import android.app.Application
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import com.valvotra.api.model.APICheckoutAddressType
import com.valvotra.api.model.APICmsPageComponent
import com.valvotra.api.model.APICmsPageResponse
import com.valvotra.api.model.APICreatePersonalUserAddress
import com.valvotra.api.model.APICreateUserAddress
import com.valvotra.api.model.APICreateUserAddressRequest
import com.valvotra.api.model.APIPhoneNumber
import com.valvotra.api.model.APIUserAddressDataV2
import com.valvotra.api.model.APIUserAddressType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program's Moshi reads CMS pages' components and writes the checkout's new address by their type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsPageAndCreateAddressMoshiTest {

    @Test
    fun cmsPageComponentsParseAndAnUnknownOneIsSkippedPast() {
        val moshi = koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>().moshi

        // The first item has an unknown cmsType and extra fields. It becomes UnknownType, and the
        // next two items still parse, so the reader consumes that object's whole body.
        val page = moshi.adapter(APICmsPageResponse::class.java).fromJson(
            """{"barItems":null,"items":[{"cmsType":"QUIZ","questions":[1,2]},
            {"cmsType":"HEADER","header":"Sale","promoCode":"SALE20"},{"cmsType":"HEADER","header":"New in"}]}""")!!
        assertEquals(APICmsPageComponent.UnknownType, page.items[0])
        assertEquals("SALE20", (page.items[1] as APICmsPageComponent.Header).value.promoCode)
        // The third header has no promoCode, so that field is optional on read.
        assertEquals("New in", (page.items[2] as APICmsPageComponent.Header).value.header)

        val address = APICreateUserAddress.Personal(APICreatePersonalUserAddress(APIUserAddressType.PERSONAL,
            APIUserAddressDataV2("Ada", "Nowak", APIPhoneNumber("500100200"), "Polna", "3", null, "00-001", "Lodz")))
        val request = moshi.adapter(APICreateUserAddressRequest::class.java)
        // Writing and then reading back must give an equal address, so the written JSON carries
        // the type that picks the Personal branch.
        val json = request.toJson(APICreateUserAddressRequest(APICheckoutAddressType.SHIPPING, address))
        assertEquals(address, request.fromJson(json)!!.address)
        // SCHOOL is an unknown address type; with an empty basicData it still gives UnknownType
        // rather than an error.
        assertEquals(APICreateUserAddress.UnknownType, request.fromJson(
            """{"addressType":"BILLING","address":{"type":"SCHOOL","basicData":{}}}""")!!.address)
    }
}
