/*
 * Resolves StoreListViewModel from a fresh Koin graph on each load, with the base URL pointing at
 * a JDK HttpServer whose webstores reply is the mutable status and body. load waits until the
 * state is neither null nor Loading, so each test reads a settled result. Two kinds of failure are
 * told apart. A 200 with success false gives Resource.Error and no errorContent. An HTTP 500 gives
 * the same Error plus errorContent.
 */
package pl.jaltavik.esizeme

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.esizeme.presentation.storelist.Resource
import pl.jaltavik.esizeme.presentation.storelist.StoreListViewModel

/** The esizeme store list, made by the program's Koin module, against a local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreListViewModelTest {

    /**
     * Status and body of the next reply, replaced by each test before it calls load.
     */
    private var reply = 200 to "{}"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/esizeme/webstores") { exchange ->
            val body = reply.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun load(): StoreListViewModel {
        val repositories = PlTestRepositories()
        val koin = repositories.koin()
        RuntimeEnvironment.getApplication().applicationInfo.metaData
            .putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        return koin.get<StoreListViewModel>().also { viewModel ->
            PlTestRepositories.idleUntil { viewModel.storesState.value.let { it != null && it != Resource.Loading } }
        }
    }

    @Test
    fun listsTheStoresOfASuccessfulReply() {
        reply = 200 to """{"success":true,"data":{"webstores":[{"name":"a"},{"name":"b"}]}}"""
        val state = load().storesState.value as Resource.Success
        // Both webstores entries become items of the success state.
        assertEquals(2, state.data.size)
    }

    @Test
    fun anUnsuccessfulReplyIsAnErrorAndAFailedCallIsShownToo() {
        reply = 200 to """{"success":false}"""
        val refused = load()
        // The error carries an empty message in both failure cases.
        assertEquals(Resource.Error(""), refused.storesState.value)
        assertNull(refused.errorContent.value)

        reply = 500 to "{}"
        val failed = load()
        assertEquals(Resource.Error(""), failed.storesState.value)
        assertNotNull(failed.errorContent.value)
    }
}
