package app.market

import android.app.Application
import app.data.repository.FirstRunChecker
import app.repo.MarketsHolder
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import providers.AppInstanceIdProvider
import providers.SessionIdProvider

/** app.market.AppModule is loaded: its singles are shared, the markets start empty, not unset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun singlesAreSharedAndNothingIsReadBeforeItIsStored() = runBlocking {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        // Read before any market is loaded: an empty list.
        assertEquals(emptyList<Any>(), koin.get<MarketsHolder>().markets)
        val session = koin.get<SessionIdProvider>()
        assertNotNull(session.sessionId)
        assertSame(session, koin.get<SessionIdProvider>())
        assertTrue(koin.get<FirstRunChecker>().isFirstRun())
        // The installation id is made once and read back from the preferences afterwards.
        val first = koin.get<AppInstanceIdProvider>()()
        assertEquals(first, koin.get<AppInstanceIdProvider>()())
    }
}
