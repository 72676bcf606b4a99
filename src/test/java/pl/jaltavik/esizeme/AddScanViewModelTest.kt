/*
 * Drives AddScanViewModel from the program's Koin graph against a JDK HttpServer that serves every
 * /esizeme/ path. The server logs each request as method, URI and body, answers GET on a scans
 * path with the scans JSON, and answers the POST to /esizeme/scans with assignStatus. The flow is:
 * requestVerificationCode posts the number, then confirmVerificationCode fetches the scans for the
 * code and posts their ids to assign them. Results arrive asynchronously, so the tests poll with
 * PlTestRepositories.idleUntil. A latch can hold the assignment POST open, and stop releases it
 * before shutting the server down.
 */
package pl.jaltavik.esizeme

import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.json2.AnalyticsEvent
import bff.calling
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.base.common.core.model.errormessage.ResErrorMessage
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.esizeme.presentation.addscan.AddScanViewModel

/** Adding scans by phone number, made by the program's Koin module, against a local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddScanViewModelTest {

    /**
     * Each entry is "METHOD URI body". An empty body leaves a trailing space, as the expected
     * strings show.
     */
    private val requests = mutableListOf<String>()
    /**
     * Reply for GET on the scans path. "[]" means the number has no scans.
     */
    private var scans = "[]"
    private var assignStatus = 200
    /**
     * Kept in a one-element array so a test can swap in a closed latch that the handler sees. The
     * default count of 0 makes await return at once.
     */
    private val assigning = CountDownLatch(0).let { arrayOf(it) }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/esizeme/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI + " " +
                exchange.requestBody.readBytes().decodeToString()
            // Blocks the handler thread on the assignment POST until the latch opens.
            if (exchange.requestMethod == "POST" && exchange.requestURI.path.endsWith("/scans")) assigning[0].await()
            // Only a GET on a path ending in /scans gets the scans JSON. Every other request gets
            // an empty body.
            val body = (if (exchange.requestURI.path.endsWith("/scans") && exchange.requestMethod == "GET") scans else "")
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Only the assignment POST takes the configurable status. All other requests succeed
            // with 200.
            val status = if (exchange.requestMethod == "POST" && exchange.requestURI.path.endsWith("/scans")) assignStatus else 200
            // With -1 no body is declared, and writing the empty array below sends nothing.
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Without an executor, handlers run on the server's single dispatcher thread, so a POST
        // held on the latch would stall every other request.
        executor = Executors.newCachedThreadPool()
        start()
    }

    @After
    fun stop() {
        // Opens any held latch so the blocked handler can finish. It also clears the analytics
        // gateway a test may have set.
        assigning[0].countDown()
        AnalyticsTracker.gateway = null
        server.stop(0)
    }

    /**
     * The graph is made first, then the base URL is written into meta-data, and only then is the
     * view model resolved.
     */
    private fun viewModel(): AddScanViewModel = PlTestRepositories().koin().let { koin ->
        RuntimeEnvironment.getApplication().applicationInfo.metaData
            .putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        koin.get()
    }

    @Test
    fun theScansOfTheVerifiedNumberAreAdded() {
        scans = """[{"id":"a"},{"id":"b"}]"""
        val viewModel = viewModel()
        viewModel.requestVerificationCode("+48123456789")
        PlTestRepositories.idleUntil { requests.size == 1 }
        viewModel.confirmVerificationCode("1234")
        PlTestRepositories.idleUntil { viewModel.addScanResult.value != null }
        assertEquals(true, viewModel.addScanResult.value)
        // Three requests in order: the code request for the number, the scans fetch with the code
        // as a query parameter, and the assignment posting ids a and b as a JSON array.
        assertEquals(
            listOf("POST /esizeme/phone/+48123456789/code ", "GET /esizeme/phone/+48123456789/scans?code=1234 ",
                """POST /esizeme/scans ["a","b"]"""),
            requests,
        )
    }

    @Test
    fun anEmptyNumberSendsNothingAndANumberWithoutScansShowsAnError() {
        val viewModel = viewModel()
        // An empty number is rejected locally with the empty-value error and sends nothing, which
        // the final request count of 2 confirms.
        viewModel.requestVerificationCode("")
        PlTestRepositories.idleUntil { viewModel.phoneNumberState.value.errorResId != null }
        assertEquals(R.string.error_validation_empty_value, viewModel.phoneNumberState.value.errorResId)

        viewModel.requestVerificationCode("123456789")
        PlTestRepositories.idleUntil { requests.size == 1 }
        // scans is still "[]", so the lookup finds nothing. The no-scans error is shown, no result
        // is set, and no assignment POST is made.
        viewModel.confirmVerificationCode("99")
        PlTestRepositories.idleUntil { viewModel.scanErrorMessage.value != null }
        assertEquals(R.string.esizeme_add_scan_bottom_sheet_error_no_scans, (viewModel.scanErrorMessage.value as ResErrorMessage).messageRes)
        assertNull(viewModel.addScanResult.value)
        assertEquals(2, requests.size)
    }

    @Test
    fun aRetryThatAddsTheScansNoLongerShowsTheEarlierFailure() {
        scans = """[{"id":"a"}]"""
        // The first assignment POST fails with 500, which yields the add-scan error.
        assignStatus = 500
        val viewModel = viewModel()
        viewModel.requestVerificationCode("+48123456789")
        PlTestRepositories.idleUntil { requests.size == 1 }
        viewModel.confirmVerificationCode("1234")
        PlTestRepositories.idleUntil { viewModel.scanErrorMessage.value != null }
        assertEquals(R.string.esizeme_add_scan_bottom_sheet_error_add_scan, (viewModel.scanErrorMessage.value as ResErrorMessage).messageRes)

        // Confirmed again, and this time the scans are added: the failure is no longer shown beside the success.
        assignStatus = 200
        viewModel.confirmVerificationCode("1234")
        PlTestRepositories.idleUntil { viewModel.addScanResult.value != null }
        assertEquals(true, viewModel.addScanResult.value)
        assertNull(viewModel.scanErrorMessage.value)
    }

    @Test
    fun anAssignmentCutShortByLeavingTheScreenReportsNoResult() {
        scans = """[{"id":"a"}]"""
        // A closed latch, so the assignment POST stays pending until stop counts it down.
        assigning[0] = CountDownLatch(1)
        val tracked = CopyOnWriteArrayList<AnalyticsEvent>()
        // Records every event passed to track. The lambda ignores all other gateway methods.
        AnalyticsTracker.gateway = calling<AnalyticsGateway> { method, args -> if (method.name == "track") tracked += args[0] as AnalyticsEvent }
        val viewModel = viewModel()
        // Holding the view model in a ViewModelStore lets clear() run its onCleared and cancel its
        // viewModelScope, as leaving the screen would.
        val owner = ViewModelStore().apply { put("addScan", viewModel) }
        viewModel.requestVerificationCode("+48123456789")
        PlTestRepositories.idleUntil { requests.size == 1 }
        viewModel.confirmVerificationCode("1234")
        // The third request is the held assignment POST, so the view model is now waiting on it.
        PlTestRepositories.idleUntil { requests.size == 3 }
        // The sheet goes away while the scans are being assigned: the attempt did not end, so nothing is reported.
        owner.clear()
        // Runs the main looper repeatedly for about 200 ms, so any late error or analytics event
        // would have been delivered before the assertions.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertEquals(emptyList<AnalyticsEvent>(), tracked)
        assertNull(viewModel.scanErrorMessage.value)
    }
}
