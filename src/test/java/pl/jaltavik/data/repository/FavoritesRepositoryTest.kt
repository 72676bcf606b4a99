package pl.jaltavik.data.repository

import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import cu.GetFavoritesCount
import bv.LoadRemoteCustomerFavorites
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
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
import pl.jaltavik.data.di.DataStoreModule
import pl.jaltavik.data.proto.AuthDataStore
import rs.AddProductToFavorites
import tv.GetAllCustomerFavorites

/** The favourites through the data module against a local GraphQL server: each operation's reply by its name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryTest {

    private val replies = mutableMapOf<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val reply = replies.entries.first { body.contains("\"operationName\":\"${it.key}\"") }.value.toByteArray()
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

    @Test
    fun signedInCustomersFavoritesAreStoredAndARefusalAddsNothing() = runBlocking {
        val koin = koin()
        koin.get<AuthDataStore>().setToken("token")
        replies["AllCustomerFavorites"] =
            """{"data":{"customer":{"favoritesProductsPid":{"items":[{"node":{"id":"A1-38"}},{"node":{"id":"B2"}},null]}}}}"""
        koin.get<LoadRemoteCustomerFavorites>().loadRemoteCustomerFavorites()
        assertEquals(3, koin.get<GetFavoritesCount>().getFavoritesCount().first())
        assertEquals(listOf("A1", "B2", ""), koin.get<GetAllCustomerFavorites>().getAllCustomerFavorites().first())

        replies["AddProductToFavorites"] = """{"data":{"addProductToFavorites":{"hasError":true,"messages":["limit"]}}}"""
        val refused = assertThrows(EndpointException::class.java) {
            runBlocking { koin.get<AddProductToFavorites>().addProductToFavorites(listOf("C3")) }
        }
        assertEquals("limit", refused.message)
        assertEquals(3, koin.get<GetFavoritesCount>().getFavoritesCount().first())
    }
}
