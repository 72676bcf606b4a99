/*
 * Checks that GetSelectedMarketUseCase returns the selected market's URL rules, and nothing while
 * no market code is stored. Each test serves the pl and cz markets from a local server and builds
 * its own Koin graph through marketKoin. The second test calls the use case by hand on a worker
 * thread, passing a FirstStepContinuation built from the use case and the caller's continuation,
 * while storage answers late.
 */
package app.market.selection

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import app.feature.di.ApplicationModule
import app.markets.SelectedMarketRepositoryTest
import app.network.AppConfigNetwork
import app.progress.UrlRules
import app.repo.DataRepository
import app.repo.MarketsHolder
import bff.localBff
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The selected market's URL rules: none while no market is selected, the market's once one is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetSelectedMarketUseCaseTest {

    @Test
    fun noSelectedMarketGivesNoUrlRules() {
        val server = SelectedMarketRepositoryTest().plAndCzServer { it.replace("\"allowUrlRegex\":\".*\"", "\"allowUrlRegex\":\"https://cz.*\"") }
        try {
            val koin = marketKoin(server)
            val useCase = koin.get<GetSelectedMarketUseCase>()

            runBlocking {
                // No market code has been written yet, so the lookup returns null.
                assertNull(useCase.getSelectedMarket())
                koin.get<DefaultMarketCodePreference>().write("cz")
                assertEquals("https://cz.*", useCase.getSelectedMarket()?.allowUrlRegex?.value)
            }
        } finally {
            // Stopping with a delay of 0 does not wait for open exchanges.
            server.stop(0)
        }
    }

    @Test
    fun aLookupThroughItsJavaFrameHandsItsUrlRulesToTheCaller() {
        val server = SelectedMarketRepositoryTest().plAndCzServer { it.replace("\"allowUrlRegex\":\".*\"", "\"allowUrlRegex\":\"https://cz.*\"") }
        val executor = Executors.newSingleThreadExecutor()
        // Storage as slow as a disk read, so each lookup suspends on it before it resumes the frame.
        val disk = Executors.newSingleThreadScheduledExecutor()
        // Each block is run 20 ms later on the disk thread, so every preferences read goes through
        // a real suspension and resumption.
        val slowStorage = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                disk.schedule(block, 20, TimeUnit.MILLISECONDS)
            }
        }
        try {
            val koin = marketKoin(server, slowStorage)
            val useCase = koin.get<GetSelectedMarketUseCase>()
            // The preferences use slowStorage here too, so this write is delayed as well;
            // runBlocking waits for it before the lookup.
            runBlocking { koin.get<DefaultMarketCodePreference>().write("cz") }

            // If the lookup never resumes, get fails after 10 s instead of letting the test hang.
            val urlRules = executor.submit<Any?> {
                runBlocking {
                    // getSelectedMarket's Java form takes a Continuation and returns either the
                    // result or the suspension marker; returning that here either finishes at once
                    // or suspends until the frame resumes the caller.
                    suspendCoroutineUninterceptedOrReturn<Any?> { caller ->
                        val frame = FirstStepContinuation::class.java.constructors.single().newInstance(useCase, caller)
                        GetSelectedMarketUseCase::class.java.getMethod("getSelectedMarket", Continuation::class.java).invoke(useCase, frame)
                    }
                }
            }.get(10, TimeUnit.SECONDS)
            // The value that reaches the caller is the cz market's UrlRules.
            assertEquals("https://cz.*", (urlRules as UrlRules).allowUrlRegex?.value)
        } finally {
            executor.shutdownNow()
            disk.shutdownNow()
            server.stop(0)
        }
    }

    /**
     * koinApplication builds a Koin that is never made global, so no stopKoin is needed. Storage
     * defaults to Dispatchers.IO.
     */
    private fun marketKoin(server: HttpServer, storage: CoroutineDispatcher = Dispatchers.IO): Koin {
        val moshi = SelectedMarketRepositoryTest.marketsMoshi()
        val preferences = PreferencesRepository(AppConfig(SQLiteDatabase.create(null)), storage)
        return koinApplication {
            modules(ApplicationModule.module, app.market.AppModule.module, module {
                single { localBff(server, moshi) }
                single { AppConfigNetwork(get()) }
                // The markets are stored in their own in-memory database, apart from the
                // preferences' database.
                single { DataRepository(AppConfig(SQLiteDatabase.create(null)), moshi) }
                single { MarketsHolder() }
                single { DefaultMarketCodePreference(preferences) }
                single { DefaultCategoryPreference(preferences) }
            })
        }.koin
    }
}
