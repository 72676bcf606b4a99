package pl.jaltavik.data.repository

import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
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
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.di.DataStoreModule
import wm.PhoneErrorCode
import xm.PhoneNumberValidationRepository

/** Phone number checks and the strict-check setting through the data module against a local GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberValidationRepositoryTest {

    private val replies = mutableMapOf<String, String>()
    private val bodies = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also { bodies += it }
            val reply = replies.entries.first { body.contains("\"${it.key}\"") }.value.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun errorCodesMapAndTheStrictSettingIsAskedOnceThenStored() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.metaData = Bundle().apply {
            putString("graphql.serverUrl", "http://127.0.0.1:${server.address.port}/graphql")
        }
        val repository = koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin
            .get<PhoneNumberValidationRepository>()
        fun result(isValid: Boolean, error: String?) =
            """{"data":{"validatePhoneNumber":{"isValid":$isValid,"message":"m","error":${error?.let { "\"$it\"" }}}}}"""
        replies["600100200"] = result(true, null)
        replies["123"] = result(false, "NOT_ALLOWED")
        replies["456"] = result(false, null)
        replies["789"] = result(false, "TOO_LONG")
        replies["000"] = """{"data":{"validatePhoneNumber":null}}"""
        assertEquals(listOf(null, PhoneErrorCode.NOT_ALLOWED, PhoneErrorCode.OTHER),
            listOf("600100200", "123", "456").map { repository.validatePhoneNumber(it).error })
        assertThrows(IllegalStateException::class.java) { runBlocking { repository.validatePhoneNumber("789") } }
        assertThrows(EmptyResponseException::class.java) { runBlocking { repository.validatePhoneNumber("000") } }

        replies["IsStrictPhoneValidationEnabled"] = """{"data":{"isStrictPhoneValidationEnabled":true}}"""
        val asked = bodies.size
        assertEquals(true, repository.isStrictPhoneValidationEnabled.first())
        replies["IsStrictPhoneValidationEnabled"] = """{"data":{"isStrictPhoneValidationEnabled":false}}"""
        assertEquals(true, repository.isStrictPhoneValidationEnabled.first())
        assertEquals(asked + 1, bodies.size)
    }
}
