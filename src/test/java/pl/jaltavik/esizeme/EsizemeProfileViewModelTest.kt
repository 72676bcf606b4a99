/*
 * Builds EsizemeProfileViewModel from the program's Koin graph. The stored default scan id is set
 * first through SetDefaultScanIdUseCase, and a JDK HttpServer serves the scans from the mutable
 * status and body pair. The first test follows the selection: the stored default while the list
 * contains it, the first scan when it does not, and then a newly chosen default. The reload is
 * triggered through the graph's ScanReloadViewModel. The second test shows that an HTTP error
 * leaves an error, an empty list and no selection.
 */
package pl.jaltavik.esizeme

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.esizeme.presentation.ScanReloadViewModel
import pl.jaltavik.esizeme.presentation.profile.EsizemeProfileViewModel
import usecase.SetDefaultScanIdUseCase

/** The esizeme profile, made by the program's Koin module: the user's scans from a local REST server, and the default scan chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsizemeProfileViewModelTest {

    /**
     * Status and JSON body the handler sends. Tests replace it before the view model loads or
     * reloads.
     */
    private var reply = 200 to "[]"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/esizeme/scans") { exchange ->
            val body = reply.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Order matters: the base URL is set and the default id is stored and awaited before the
     * caller resolves the view model, so its first load sees both.
     */
    private fun koin(defaultScanId: String): Koin = PlTestRepositories().koin().also { koin ->
        RuntimeEnvironment.getApplication().applicationInfo.metaData
            .putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        runBlocking { koin.get<SetDefaultScanIdUseCase>()(defaultScanId) }
    }

    @Test
    fun selectsTheDefaultScanAndReloadsWhenTheScansChange() {
        reply = 200 to """[{"id":"a"},{"id":"b"}]"""
        val koin = koin("b")
        val viewModel = koin.get<EsizemeProfileViewModel>()
        // Waits for both a selection and the end of loading, since either may settle first.
        PlTestRepositories.idleUntil { viewModel.selectedScan.value != null && !viewModel.isLoading.value }
        assertEquals(listOf("a", "b"), viewModel.scans.value.map { it.id })
        assertEquals("b", viewModel.selectedScan.value?.id)

        // The default id names no scan of the new list: the first one is selected.
        reply = 200 to """[{"id":"c"},{"id":"d"},{"id":"e"}]"""
        // Notifying through the graph's ScanReloadViewModel makes the profile fetch the scans
        // again and get the new three-item reply.
        koin.get<ScanReloadViewModel>().notifyChanged()
        PlTestRepositories.idleUntil { viewModel.scans.value.size == 3 && viewModel.selectedScan.value?.id == "c" }
        assertEquals("c", viewModel.selectedScan.value?.id)

        // The user makes another scan the default: it is stored and becomes the selected one.
        viewModel.setDefaultScan("e")
        PlTestRepositories.idleUntil { viewModel.selectedScan.value?.id == "e" }
        assertEquals("e", viewModel.selectedScan.value?.id)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndNoScan() {
        // A 500 with a JSON body, which the view model treats as a failed load.
        reply = 500 to "{}"
        val viewModel = koin("a").get<EsizemeProfileViewModel>()
        PlTestRepositories.idleUntil { viewModel.errorContent.value != null && !viewModel.isLoading.value }
        assertNotNull(viewModel.errorContent.value)
        assertEquals(emptyList<Any>(), viewModel.scans.value)
        assertNull(viewModel.selectedScan.value)
    }
}
