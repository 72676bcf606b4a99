/*
 * Builds StoreDetailsViewModel through the program's own Koin modules, with the app navigator, the
 * activity navigator and the backend replaced by test objects, and a local HTTP server answering
 * /api/store/. The model is driven by intents: OnLoad starts a fetch and OnLinkClick passes a URL
 * on. Results are read from state.value (title, details, error) and from loading.value. The server
 * stops in a finally block, so a failed assertion does not leave it running, while Koin stops in
 * the teardown.
 */
package storedetails

import android.app.Application
import app.base2.Label
import app.base2.Text
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.pricing.StoreId
import bff.calling
import bff.localBff
import bff.noOp
import brands.di.brandsModule
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.net.InetSocketAddress

/**
 * A store's details page as the program's modules build it: the details are fetched by the store's
 * id through the app's parser (items of an unknown type, and sections left empty, are dropped), a
 * store that cannot be fetched shows the error view, and a link opens through the app navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreDetailsViewModelTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun detailsLoadByStoreIdAMissingStoreShowsTheErrorAndALinkOpens() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/store/") { exchange ->
            requests += exchange.requestURI.rawPath
            // Only a path ending in /s1 is found; any other id, such as gone, gets {} with 404.
            val found = exchange.requestURI.rawPath.endsWith("/s1")
            val body = if (found) {
                """{"storeName":"Main","sections":[
                    {"sectionTitle":"Company","sectionItems":[{"type":"LABEL","label":"Name","description":"Main Ltd"},
                        {"type":"TEXT","description":"Open daily"},{"type":"MAP","description":"?"}]},
                    {"sectionTitle":"Empty","sectionItems":[{"type":"MAP"}]},
                    {"sectionTitle":"Returns","sectionItems":[{"type":"TEXT","description":"30 days"}]}]}"""
            } else "{}"
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(if (found) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val opened = mutableListOf<String>()
        val appNavigator = calling<AppNavigator> { method, args ->
            if (method.name == "openUrl") opened += args[0] as String
        }
        val activityNavigator = noOp<ActivityNavigator>()
        try {
            val koin = startKoin {
                // The final module supplies the two navigator objects and a backend bound to the
                // server; its get() takes a dependency from the same graph.
                modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, brandsModule, module {
                    single { appNavigator }
                    single { activityNavigator }
                    single { localBff(server, get()) }
                })
            }.koin
            val context = RuntimeEnvironment.getApplication()

            // parametersOf passes the args to the model's definition; the two gets in this test
            // yield models with different titles.
            val store = koin.get<StoreDetailsViewModel> { parametersOf(StoreDetailsArgs(StoreId("s1"), true)) }
            // The title is already set before any load, from the flag alone: true gives About us.
            assertEquals("About us", store.state.value.title.resolve(context))
            store.onIntent(OnLoad)
            // Waits first for an outcome, then for loading to clear, so both state and flag are
            // read after the fetch has ended.
            idleUntil { store.state.value.details != null || store.state.value.error != null }
            idleUntil { !store.loading.value }
            val details = store.state.value.details!!
            assertNull(store.state.value.error)
            assertEquals("Main", details.storeName)
            // Company keeps its LABEL and TEXT items and loses MAP; Empty holds only a MAP item,
            // so it is left with nothing and is dropped; Returns stays.
            assertEquals(listOf("Company", "Returns"), details.sections.map { it.sectionTitle })
            assertEquals(listOf(listOf(Label("Name", "Main Ltd"), Text("Open daily")), listOf(Text("30 days"))), details.sections.map { it.sectionItems })

            store.onIntent(OnLinkClick("https://example.org/terms"))
            // Checked straight after the intent with no waiting, so the URL has to reach the
            // navigator during the onIntent call itself.
            assertEquals(listOf("https://example.org/terms"), opened)

            val missing = koin.get<StoreDetailsViewModel> { parametersOf(StoreDetailsArgs(StoreId("gone"), false)) }
            assertEquals("About the partner", missing.state.value.title.resolve(context))
            missing.onIntent(OnLoad)
            idleUntil { missing.state.value.error != null }
            assertNotNull(missing.state.value.error)
            assertNull(missing.state.value.details)
            // One request per model, in order; no fetch was repeated.
            assertEquals(listOf("/api/store/s1", "/api/store/gone"), requests)
        } finally {
            server.stop(0)
        }
    }
}
