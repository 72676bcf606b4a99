package app.ui.screens

import android.app.Application
import android.os.Looper
import app.di.modules.CarouselModule
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import bff.localBff
import bff.noOp
import category.CategoryId
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator

/** The search menu loads its tabs, selects by tab or known category, and keeps a failed load's error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    @Test
    fun loadsTabsSelectsKnownCategoriesAndKeepsALoadError() {
        var fail = false
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cms/search-menu") { exchange ->
            val body = """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[
                {"categoryId":"women","title":"Women","page":{"items":[]}},
                {"categoryId":"men","title":"Men","page":{"items":[]}}]}""".toByteArray()
            exchange.sendResponseHeaders(if (fail) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val koin = koinApplication {
                androidContext(RuntimeEnvironment.getApplication())
                modules(ApplicationModule.module, app.market.AppModule.module, CarouselModule.module, app.di14.appModule, module {
                    single { localBff(server, get<MoshiHolder>()) }
                    single { noOp<ActivityNavigator>() }; single { noOp<AppNavigator>() }
                })
            }.koin
            fun load(until: (SearchViewModel) -> Boolean): SearchViewModel {
                val viewModel = koin.get<SearchViewModel>()
                viewModel.handleIntent(SearchIntent.Init)
                val start = System.currentTimeMillis()
                while (!until(viewModel) && System.currentTimeMillis() - start < 10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                return viewModel
            }

            val viewModel = load { it.state.value.tabs.isNotEmpty() && !it.isLoading.value }
            assertEquals(listOf("Women", "Men"), viewModel.state.value.tabs.map { it.title })
            assertNull(viewModel.state.value.selectedTab)
            viewModel.handleIntent(SearchIntent.SelectCategory(CategoryId("men")))
            assertEquals("Men", viewModel.state.value.selectedTab?.title)
            // A category with no tab leaves the selection as it is.
            viewModel.handleIntent(SearchIntent.SelectCategory(CategoryId("kids")))
            assertEquals("Men", viewModel.state.value.selectedTab?.title)
            viewModel.handleIntent(SearchIntent.SelectTab(viewModel.state.value.tabs[0]))
            assertEquals("Women", viewModel.state.value.selectedTab?.title)

            fail = true
            val failed = load { it.state.value.error != null }
            assertEquals(emptyList<Any>(), failed.state.value.tabs)
            assertEquals(true, failed.state.value.error is retrofit2.HttpException)
        } finally {
            server.stop(0)
        }
    }
}
