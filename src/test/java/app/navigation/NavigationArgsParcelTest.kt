package app.navigation

import android.app.Application
import app.address.HomeDestination
import app.address.SearchDestination
import app.address.UnknownDestination
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepScope
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.parcelled

/** The onboarding args that the splash hands on survive the parcel, with and without a deeplink. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationArgsParcelTest {

    @Test
    fun onboardingArgsComeBackEqual() {
        // A fresh start without a deeplink carries no destination.
        val consent = OnboardingConsentStepArgs(null, OnboardingConsentStepScope.MissingCookieConsent(true))
        assertEquals(consent, parcelled(consent, OnboardingConsentStepArgs.CREATOR))
        // A start from a deeplink carries its destination on.
        val linked = consent.copy(destination = SearchDestination("boots"))
        assertEquals(linked, parcelled(linked, OnboardingConsentStepArgs.CREATOR))
    }

    @Test
    fun fixedDestinationsComeBackEqualToTheirObjects() {
        // The destination resolver matches Home and Unknown by equality, not by type.
        for (fixed in listOf(HomeDestination, UnknownDestination)) {
            assertEquals(fixed, parcelled(SplashOnboardingArgs(fixed), SplashOnboardingArgs.CREATOR).destination)
        }
    }
}
