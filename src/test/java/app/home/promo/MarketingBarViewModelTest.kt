/*
 * Two bar view models share one session repository, and closing one may reach the other only
 * through the repository's flag. The test starts both observing, runs the main looper so queued
 * work is done, and then checks the flag and both bars.
 */
package app.home.promo

import android.app.Application
import android.os.Looper
import app.cms2.CmsMarketingBarData
import app.session.MarketingBarSessionSettingsRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bar follows the session's closed flag, which a close anywhere (here, the carousel's) sets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingBarViewModelTest {

    private fun data() = CmsMarketingBarData("Sale", null, null, null, null, false, null)

    @Test
    fun barFollowsTheSessionClosedFlag() {
        val session = MarketingBarSessionSettingsRepository()
        val bar = MarketingBarViewModel(data(), session)
        val other = MarketingBarViewModel(data(), session)
        bar.observeSessionSettings()
        other.observeSessionSettings()
        // Idling the paused main looper runs the work queued there, so both bars have read the
        // session's flag before the first check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bar.progress.value.isClosed)

        // Only other is closed, so bar can turn closed only through the shared session flag.
        other.close()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(session.isClosed.value)
        assertTrue(bar.progress.value.isClosed)
        assertTrue(other.progress.value.isClosed)
    }
}
