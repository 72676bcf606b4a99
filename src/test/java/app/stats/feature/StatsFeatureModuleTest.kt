package app.stats.feature

import android.app.Application
import app.di9.ListingService
import koin.KoinSetup
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.lang.reflect.Proxy

/** The stats feature's data module, loaded with the program's modules, builds its listing API per request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsFeatureModuleTest {

    @Test
    fun eachRequestBuildsAListingServiceFromTheGivenRetrofit() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        try {
            val retrofit = Retrofit.Builder().baseUrl("https://example.invalid/").build()
            val first = koin.get<ListingService> { parametersOf(retrofit) }
            val second = koin.get<ListingService> { parametersOf(retrofit) }
            assertTrue(Proxy.isProxyClass(first.javaClass))
            assertNotSame(first, second)
        } finally {
            stopKoin()
        }
    }
}
