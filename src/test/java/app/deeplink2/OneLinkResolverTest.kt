package app.deeplink2

import android.app.Application
import app.deeplink.ResolvedOneLink
import app.model.ReferenceHolder
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneLinkResolverTest {

    @Test
    fun waitsForTheLinkAndConsumesItOnce() = runBlocking {
        val holder = ReferenceHolder()
        val link = ResolvedOneLink("https://example.test/p/1", hashMapOf("deep_link_value" to "p/1"))
        // The link arrives while the resolver is already polling.
        thread { Thread.sleep(700); holder.target = link }

        assertEquals(link, OneLinkResolver(holder).awaitResolvedOneLink())
        assertNull(holder.target)
    }
}
