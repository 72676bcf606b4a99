package pl.jaltavik.data.repository

import account.UserRepository
import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.model.UserName
import pl.jaltavik.data.di.DataStoreModule
import pl.jaltavik.lib.domain.model.address.AddressType
import preferences.UserJwtRepository

/** The customer and the saved addresses through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    private val replies = mutableMapOf<String, String>()
    private val calls = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val (name, reply) = replies.entries.first { body.contains("\"operationName\":\"${it.key}\"") }.let { it.key to it.value.toByteArray() }
            calls += name
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun koin() = RuntimeEnvironment.getApplication().let { application ->
        application.applicationInfo.metaData = Bundle().apply {
            putString("graphql.serverUrl", "http://127.0.0.1:${server.address.port}/graphql")
        }
        koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin
    }

    private fun address(id: Int, active: Boolean, postCode: String?, type: String) =
        """{"id":$id,"isActive":$active,"street":["Polna"],"houseNumber":"1","postCode":${postCode?.let { "\"$it\"" }},"city":"Warszawa",""" +
            """"countryCode":"PL","phoneNumber":"600100200","companyName":null,"taxpayerId":null,"firstName":"Anna","lastName":null,""" +
            """"addressTypeId":"$type","isDefaultShipping":${id == 1},"isDefaultBilling":null}"""

    @Test
    fun customerIsCachedAndAddressesSplitUntilAnAddressChanges() = runBlocking {
        val koin = koin()
        replies["GetCustomer"] = """{"data":{"customer":{"uuid":"u1","email":"anna@example.com","firstName":"Anna","lastName":null,""" +
            """"addresses":[${address(1, true, "00-001", "1")},${address(2, true, "00-002", "2")},${address(3, false, "00-003", "1")},""" +
            """${address(4, true, null, "1")},null]}}}"""
        replies["DeleteCustomerAddress"] = """{"data":{"deleteCustomerAddress":true}}"""
        replies["UpdateCustomerAddress"] = """{"errors":[{"message":"Invalid post code","extensions":{"code":"VALIDATION"}}]}"""
        val addresses = koin.get<AddressRepository>()

        val saved = addresses.getAddresses()
        assertEquals(listOf(1 to AddressType.PRIVATE, 2 to AddressType.COMPANY), saved.map { it.id to it.type })
        assertEquals(listOf(true, false), saved.map { it.isDefaultShipping })
        assertEquals(listOf(4), addresses.getIncompleteAddresses().map { it.id })
        assertEquals(listOf("GetCustomer"), calls)

        koin.get<UserJwtRepository>().getUser()
        assertEquals(UserName("anna@example.com", "Anna", null), koin.get<UserRepository>().getUserName())

        val refused = assertThrows(EndpointException::class.java) { runBlocking { addresses.updateAddress(1, saved[0].let {
            pl.jaltavik.lib.domain.model.address.CreatedAddress(it.contactInfo, it.location, isInvoiceVat = false) }) } }
        assertEquals("Invalid post code", refused.message)
        assertEquals(true, addresses.deleteAddress(2))
        addresses.getAddresses()
        assertEquals(listOf("GetCustomer", "UpdateCustomerAddress", "DeleteCustomerAddress", "GetCustomer"), calls)
    }
}
