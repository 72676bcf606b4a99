/*
 * Points the Koin-built account loader at a local server whose promotions handler does not answer
 * within the client's timeout. It then checks that the resulting failure is an AppErrorTimeout.
 */
package errors

import account2.AccountLoadFailure
import account2.AccountLoader
import android.app.Application
import app.account.PromotionId
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The live graph's BFF client gives up on a server that does not answer within its timeout; the
 * failure reaches the screens as a timeout, not as a lost connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppErrorTest {
    private val release = CountDownLatch(1)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Each request blocks on the latch for up to 60 seconds and then closes without a
        // response, so the client's own timeout ends the call first.
        createContext("/api/promotions/") { exchange ->
            release.await(60, TimeUnit.SECONDS)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        // Releases any handler still blocked so its thread can return before the server stops.
        release.countDown()
        server.stop(0)
    }

    @Test
    fun anUnansweredRequestIsATimeout() {
        val loader = startKoin(KoinSetup(pointBffAt(server), 1)).koin.get<AccountLoader>()
        // The cast fails the test if the load succeeds or returns another result type.
        val failure = runBlocking { loader.loadAccountResult(PromotionId("p1")) } as AccountLoadFailure
        assertTrue(failure.appError.toString(), failure.appError is AppErrorTimeout)
    }
}
