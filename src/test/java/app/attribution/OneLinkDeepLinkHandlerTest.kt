package app.attribution

import android.app.Application
import app.deeplink2.OneLinkResolver
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

/** The program's OneLink listener hands a found link to the OneLink resolver through their shared holder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneLinkDeepLinkHandlerTest {

    @After
    fun stop() {
        stopKoin()
    }

    // The SDK builds its links from the click's JSON; this is its (minified) factory for that.
    private fun link(json: String): DeepLink = DeepLink.AFInAppEventType(JSONObject(json))

    @Test
    fun foundLinksReachTheResolverAndAFailedLookupChangesNothing() = runBlocking {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val listener = koin.get<DeepLinkListener>()
        val resolver = koin.get<OneLinkResolver>()

        listener.onDeepLinking(DeepLinkResult(link("""{"deep_link_value": "p/1", "af_sub1": "spring", "is_deferred": false}"""), null))
        val first = resolver.awaitResolvedOneLink()!!
        assertEquals("p/1", first.url)
        assertEquals("spring", first.properties["af_sub1"])
        listener.onDeepLinking(DeepLinkResult(link("""{"deep_link_value": "c/2", "is_deferred": true}"""), null))
        // A later lookup that timed out brings no link and leaves the waiting one in place.
        listener.onDeepLinking(DeepLinkResult(null, DeepLinkResult.Error.TIMEOUT))
        assertEquals("c/2", resolver.awaitResolvedOneLink()!!.url)
        // Both were consumed: the resolver waits in vain and gives null.
        assertNull(resolver.awaitResolvedOneLink())
    }
}
