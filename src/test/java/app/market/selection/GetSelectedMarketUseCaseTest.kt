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
import app.repo.DataRepository
import app.repo.MarketsHolder
import bff.localBff
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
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
            val moshi = SelectedMarketRepositoryTest.marketsMoshi()
            val preferences = PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))
            val koin = koinApplication {
                modules(ApplicationModule.module, app.market.AppModule.module, module {
                    single { localBff(server, moshi) }
                    single { AppConfigNetwork(get()) }
                    single { DataRepository(AppConfig(SQLiteDatabase.create(null)), moshi) }
                    single { MarketsHolder() }
                    single { DefaultMarketCodePreference(preferences) }
                    single { DefaultCategoryPreference(preferences) }
                })
            }.koin
            val useCase = koin.get<GetSelectedMarketUseCase>()

            runBlocking {
                assertNull(useCase.getSelectedMarket())
                koin.get<DefaultMarketCodePreference>().write("cz")
                assertEquals("https://cz.*", useCase.getSelectedMarket()?.allowUrlRegex?.value)
            }
        } finally {
            server.stop(0)
        }
    }
}
