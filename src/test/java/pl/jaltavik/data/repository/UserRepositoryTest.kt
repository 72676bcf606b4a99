/*
 * Runs the data module's address and user repositories against LocalGraphql. Its replies map holds
 * canned JSON per operation name, and its seen callback records every operation called. The first
 * test traces the cache: one GetCustomer serves both address lists and the user name, while an
 * update attempt and a delete each cause a fresh GetCustomer on the next getAddresses. The second
 * test shows that inactive addresses are left out of the incomplete list.
 */
package pl.jaltavik.data.repository

import account.UserRepository
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.LocalGraphql
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.lib.domain.model.address.AddressType
import preferences.UserJwtRepository

/** The customer and the saved addresses through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    /**
     * Operation names in call order. The callback's second argument is ignored.
     */
    private val calls = mutableListOf<String>()
    private val graphql = LocalGraphql(seen = { name, _ -> calls += name })
    private val replies = graphql.replies

    @After
    fun stop() = graphql.stop()

    /**
     * Builds one address object. A null postCode is written as JSON null, and only id 1 has
     * isDefaultShipping true. For example, address(4, true, null, "1") yields "postCode":null and
     * "isDefaultShipping":false.
     */
    private fun address(id: Int, active: Boolean, postCode: String?, type: String) =
        """{"id":$id,"isActive":$active,"street":["Polna"],"houseNumber":"1","postCode":${postCode?.let { "\"$it\"" }},"city":"Warszawa",""" +
            """"countryCode":"PL","phoneNumber":"600100200","companyName":null,"taxpayerId":null,"firstName":"Anna","lastName":null,""" +
            """"addressTypeId":"$type","isDefaultShipping":${id == 1},"isDefaultBilling":null}"""

    @Test
    fun customerIsCachedAndAddressesSplitUntilAnAddressChanges() = runBlocking {
        val koin = graphql.koin()
        // Five entries: 1 and 2 are active and complete, 3 is inactive, 4 is active with no post
        // code, and one entry is null. The assertions map type id "1" to PRIVATE and "2" to
        // COMPANY.
        replies["GetCustomer"] = """{"data":{"customer":{"uuid":"u1","email":"anna@example.com","firstName":"Anna","lastName":null,""" +
            """"addresses":[${address(1, true, "00-001", "1")},${address(2, true, "00-002", "2")},${address(3, false, "00-003", "1")},""" +
            """${address(4, true, null, "1")},null]}}}"""
        replies["DeleteCustomerAddress"] = """{"data":{"deleteCustomerAddress":true}}"""
        // An errors-only reply. The repository turns its message into the EndpointException
        // checked below.
        replies["UpdateCustomerAddress"] = """{"errors":[{"message":"Invalid post code","extensions":{"code":"VALIDATION"}}]}"""
        val addresses = koin.get<AddressRepository>()

        val saved = addresses.getAddresses()
        assertEquals(listOf(1 to AddressType.PRIVATE, 2 to AddressType.COMPANY), saved.map { it.id to it.type })
        assertEquals(listOf(true, false), saved.map { it.isDefaultShipping })
        // Address 4, active with a null post code, is the only incomplete one. Address 3 is
        // inactive and the null entry is dropped.
        assertEquals(listOf(4), addresses.getIncompleteAddresses().map { it.id })
        // All three reads so far came from a single GetCustomer.
        assertEquals(listOf("GetCustomer"), calls)

        // getUser and getUserName add no operations, as the final call list shows.
        koin.get<UserJwtRepository>().getUser()
        assertEquals(UserName("anna@example.com", "Anna", null), koin.get<UserRepository>().getUserName())

        // The update is sent and refused. Even so, the next getAddresses fetches the customer
        // again.
        val refused = assertThrows(EndpointException::class.java) { runBlocking { addresses.updateAddress(1, saved[0].let {
            pl.jaltavik.lib.domain.model.address.CreatedAddress(it.contactInfo, it.location, isInvoiceVat = false) }) } }
        assertEquals("Invalid post code", refused.message)
        addresses.getAddresses()
        assertEquals(true, addresses.deleteAddress(2))
        addresses.getAddresses()
        // Each change, failed or not, is followed by a fresh GetCustomer on the next read.
        assertEquals(listOf("GetCustomer", "UpdateCustomerAddress", "GetCustomer", "DeleteCustomerAddress", "GetCustomer"), calls)
    }

    @Test
    fun anInactiveAddressIsNotListedAsIncomplete() = runBlocking {
        replies["GetCustomer"] = """{"data":{"customer":{"uuid":"u1","email":"anna@example.com","firstName":"Anna","lastName":null,""" +
            """"addresses":[${address(4, true, null, "1")},${address(5, false, null, "1")}]}}}"""
        // Addresses 4 and 5 both lack a post code, but only the active one is listed.
        assertEquals(listOf(4), graphql.koin().get<AddressRepository>().getIncompleteAddresses().map { it.id })
    }
}
