package pl.jaltavik.data.repository

import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.data.di.DataStoreModule
import provider.AgreementsProvider
import repository.AgreementRepository

/** The checkout and registration agreements through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgreementRepositoryTest {

    private var reply = ""
    private val bodies = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun agreementsGetKindsAndLinksOnTheStoreDomainAndAnEmptyReplyFails() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.metaData = Bundle().apply {
            putString("graphql.serverUrl", "http://127.0.0.1:${server.address.port}/graphql")
        }
        val koin = koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin
        reply = """{"data":{"agreements":{"items":[""" +
            """{"details":{"id":"1","code":"ship","kind":"SHIPMENTS","statement":"S","required":1,"regulationLink":"<a href=\"/reg\">r</a>","policyLink":null}},""" +
            """{"details":{"id":"2","code":"news","kind":"NEWSLETTER","statement":"N","required":0,"regulationLink":null,"policyLink":"<a href=\"/p\">p</a>"}}]}}}"""
        val domain = WebStore.DEFAULT.websiteStoreDetails.url
        val agreements = koin.get<AgreementRepository>().getAgreements(User(email = "a@b.pl"))
        assertEquals(listOf(1 to true, 0 to false), agreements.map { it.kind to it.statementRequired })
        assertEquals("<a href=\"$domain/reg?web_view=mobile_app\">r</a>", agreements[0].regulationLink)
        assertEquals("", agreements[0].policyLink)
        assertTrue(bodies.single().contains("\"email\":\"a@b.pl\"") && bodies.single().contains("\"pageType\":\"checkout_page_logged_in\""))

        val signAgreements = koin.get<AgreementsProvider>().getSignAgreements()
        assertEquals(listOf("1", "2"), signAgreements.map { it.id })
        assertTrue(signAgreements.none { it.isChecked })
        assertTrue(!bodies.last().contains("\"email\":") && bodies.last().contains("customer_registration_page"))

        reply = """{"data":{"agreements":null}}"""
        assertThrows(EmptyResponseException::class.java) { runBlocking { koin.get<AgreementsProvider>().getSignAgreements() } }
        Unit
    }
}
