package app.cookie.consent

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.analytics.AnalyticsTracker
import app.data.repository.CookieConsentRepository
import app.database.AppConfig
import consent.ConsentResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidityCheckCoroutineTest {

    @Test
    fun storedConsentDecidesTracking() = runBlocking {
        val repository = CookieConsentRepository(AppConfig(SQLiteDatabase.create(null)))
        val check = ValidityCheckCoroutine(CookieConsentViewModel(GetCookieConsentValidityStatusUseCase(repository)))

        repository.saveConsent(ConsentResult(2L, false))
        check.check()
        assertFalse(AnalyticsTracker.isTrackingEnabled)

        repository.saveConsent(ConsentResult(2L, true))
        check.check()
        assertTrue(AnalyticsTracker.isTrackingEnabled)

        // Consent of another version is invalid and leaves tracking as it was.
        AnalyticsTracker.disableTracking()
        repository.saveConsent(ConsentResult(1L, true))
        check.check()
        assertFalse(AnalyticsTracker.isTrackingEnabled)
    }
}
