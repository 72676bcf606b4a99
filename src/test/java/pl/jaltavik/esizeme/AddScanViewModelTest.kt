package pl.jaltavik.esizeme

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.base.common.core.model.errormessage.ResErrorMessage
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.esizeme.presentation.addscan.AddScanViewModel

/** Adding scans by phone number, made by the program's Koin module, against a local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddScanViewModelTest {

    private val requests = mutableListOf<String>()
    private var scans = "[]"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/esizeme/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI + " " +
                exchange.requestBody.readBytes().decodeToString()
            val body = (if (exchange.requestURI.path.endsWith("/scans") && exchange.requestMethod == "GET") scans else "")
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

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
        assertEquals(
            listOf("POST /esizeme/phone/+48123456789/code ", "GET /esizeme/phone/+48123456789/scans?code=1234 ",
                """POST /esizeme/scans ["a","b"]"""),
            requests,
        )
    }

    @Test
    fun anEmptyNumberSendsNothingAndANumberWithoutScansShowsAnError() {
        val viewModel = viewModel()
        viewModel.requestVerificationCode("")
        PlTestRepositories.idleUntil { viewModel.phoneNumberState.value.errorResId != null }
        assertEquals(R.string.error_validation_empty_value, viewModel.phoneNumberState.value.errorResId)

        viewModel.requestVerificationCode("123456789")
        PlTestRepositories.idleUntil { requests.size == 1 }
        viewModel.confirmVerificationCode("99")
        PlTestRepositories.idleUntil { viewModel.scanErrorMessage.value != null }
        assertEquals(R.string.esizeme_add_scan_bottom_sheet_error_no_scans, (viewModel.scanErrorMessage.value as ResErrorMessage).messageRes)
        assertNull(viewModel.addScanResult.value)
        assertEquals(2, requests.size)
    }
}
