/*
 * Starts Koin with the program's own setup and takes both the account fetcher and the update
 * config store from that one graph, so each save to the store shows up in the next fetch. The
 * global Koin context is started inside the test and stopped by the @After hook, so the next test
 * can start it again.
 */
package account2

import android.app.Application
import app.update2.AppUpdateConfig
import app.version.AppVersion
import appupdate.AppUpdateConfigStore
import java.util.Date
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
import providers.AppInstanceIdProvider

/**
 * The live graph's AccountFetcher reads the latest version from the stored update config (none,
 * then two in turn, one with a version code that is no number) and the installation's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFetcherTest {

    @After
    fun stop() {
        // startKoin fails while a context is already running, so this stop must run after every
        // test.
        stopKoin()
    }

    @Test
    fun readsLatestVersionAndInstanceId() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val fetcher = koin.get<AccountFetcher>()
        val store = koin.get<AppUpdateConfigStore>()
        // Builds a config where only the version code and name vary; every other field is fixed,
        // so fetches can differ only in those two values.
        fun config(code: String, name: String) = AppUpdateConfig(Date(0), false, AppVersion(code, name), null, "1")
        runBlocking {
            // This first fetch runs before any config is saved and before the id provider below
            // has been called.
            val empty = fetcher.fetchAccount()
            assertNull(empty.latestAppVersion)
            assertNull(empty.latestAppVersionCode)
            assertNull(empty.instanceId)

            val id = koin.get<AppInstanceIdProvider>().invoke()
            // The code "121" parses, so the fetch reports it as the number 121 next to the name.
            store.save(config("121", "1.2.1"))
            val first = fetcher.fetchAccount()
            assertEquals("1.2.1", first.latestAppVersion)
            assertEquals(121, first.latestAppVersionCode)
            assertEquals(id, first.instanceId)

            // "13b" is not a number: the fetch still returns the new name, but gives a null code
            // instead of failing.
            store.save(config("13b", "1.3.0"))
            val second = fetcher.fetchAccount()
            assertEquals("1.3.0", second.latestAppVersion)
            assertNull(second.latestAppVersionCode)
        }
    }
}
