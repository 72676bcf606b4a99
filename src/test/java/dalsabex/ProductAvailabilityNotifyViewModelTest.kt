package dalsabex

import android.app.Application
import android.content.Context
import android.os.Looper
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.pricing.ProductSku
import bff.BffOkHttpProvider
import bff.BffRetrofitProvider
import bffclient.BffClientCreator
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import serverconfig.ServerBaseConfigProvider

/**
 * The stock alert screen as its module builds it: the stock alert agreements come from the BFF, the
 * optional ones as checkboxes (hidden ones left out) and the required ones as text; a failed load
 * only stops the loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductAvailabilityNotifyViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun agreement(id: String, type: String, accepted: Boolean, required: Boolean, content: String) =
        """{"agreementId":{"value":"$id"},"inputType":"$type","isAccepted":$accepted,"isRequired":$required,
            "content":"$content","analyticsLabel":{"value":"label-$id"}}"""

    @Test
    fun optionalAgreementsBecomeCheckboxesRequiredOnesTextAndAFailedLoadStopsLoading() {
        var fail = false
        val queries = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/users/agreements") { exchange ->
            queries += exchange.requestURI.query
            val body = if (fail) "{}" else """[${agreement("a1", "CHECKBOX", true, false, "News")},
                ${agreement("a2", "CHECKBOX", false, true, "Terms")},${agreement("a3", "HIDDEN", false, true, "Hidden")},
                ${agreement("a4", "CHECKBOX", false, false, "Offers")},${agreement("a5", "CHECKBOX", false, true, "Privacy")}]"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(if (fail) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> null } as AppNavigator
        val activityNavigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityNavigator::class.java)) { _, _, _ -> null } as ActivityNavigator
        try {
            val creator = object : BffClientCreator {
                override fun createOkHttpClient() = OkHttpClient()
                override fun createOkHttpClientForImageRequests() = OkHttpClient()
            }
            val koin = startKoin {
                modules(ApplicationModule.module, app.di.AppModules.appModule, module {
                    single<Context> { application }
                    single { navigator }
                    single { activityNavigator }
                    single {
                        BffRetrofitProvider(
                            BffOkHttpProvider(creator),
                            ServerBaseConfigProvider("http://127.0.0.1:${server.address.port}/"),
                            get(),  // the program's MoshiHolder (ApplicationModule)
                        )
                    }
                })
            }.koin
            val args = ProductAvailabilityNotifyScreenArgs(ProductSku("p1-42"), "42")
            val notify = koin.get<ProductAvailabilityNotifyViewModel> { parametersOf(args) }
            waitFor { !notify.state.value.isLoadingAgreements }
            val state = notify.state.value
            assertEquals("42", state.size)
            assertEquals(listOf("a1" to true, "a4" to false), state.agreementCheckboxes.map { it.agreementId to it.checked })
            assertEquals(listOf("label-a1", "label-a4"), state.agreementCheckboxes.map { it.analyticsLabel })
            assertEquals("Terms<br><br>Privacy", state.requiredAgreementText)
            assertEquals(false, notify.loadingState.value)

            fail = true
            val failed = koin.get<ProductAvailabilityNotifyViewModel> { parametersOf(args) }
            waitFor { !failed.state.value.isLoadingAgreements }
            assertEquals(false, failed.state.value.isLoadingAgreements)
            assertEquals(emptyList<Any>(), failed.state.value.agreementCheckboxes)
            assertEquals(listOf("viewType=PRODUCT_STOCK_ALERT", "viewType=PRODUCT_STOCK_ALERT"), queries)
        } finally {
            server.stop(0)
        }
    }
}
