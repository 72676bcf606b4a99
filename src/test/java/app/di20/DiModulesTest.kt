package app.di20

import android.app.Application
import app.deeplink.ResolvedOneLink
import app.deeplink2.OneLinkResolver
import app.model.ReferenceHolder
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The OneLink resolver of the loaded module reads the program's one holder: a link set there is
 * handed out once, then the holder is empty and the wait ends with nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiModulesTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aResolvedOneLinkIsHandedOutOnce() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val link = ResolvedOneLink("https://go.example/a", hashMapOf("campaign" to "spring", "source" to "mail"))
        koin.get<ReferenceHolder>().target = link
        val resolver = koin.get<OneLinkResolver>()
        runBlocking {
            assertEquals(link, resolver.awaitResolvedOneLink())
            assertNull(koin.get<ReferenceHolder>().target)
            assertNull(resolver.awaitResolvedOneLink())
        }
    }
}
