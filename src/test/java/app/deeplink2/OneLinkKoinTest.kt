package app.deeplink2

import android.app.Application
import app.deeplink.ResolvedOneLink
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

/** app.di20.DiModules is loaded: its OneLink resolver reads the program's one link holder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneLinkKoinTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun eachResolvedLinkIsHandedOutOnceAndNoneGivesNull() = runBlocking {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val holder = koin.get<ReferenceHolder>()
        val resolver = koin.get<OneLinkResolver>()
        val first = ResolvedOneLink("app://product/1", hashMapOf("c" to "spring"))
        val second = ResolvedOneLink("app://listing/2", hashMapOf<String, String>())

        holder.target = first
        assertEquals(first, resolver.awaitResolvedOneLink())
        holder.target = second
        assertEquals(second, koin.get<OneLinkResolver>().awaitResolvedOneLink())
        // Both were consumed: nothing waits in the holder any more.
        assertNull(resolver.awaitResolvedOneLink())
    }
}
