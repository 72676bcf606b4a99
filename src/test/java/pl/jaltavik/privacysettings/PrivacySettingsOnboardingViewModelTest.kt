/*
 * Resolves PrivacySettingsOnboardingViewModel and waits for its title and subtitle to fill. The
 * graph comes either from PlTestRepositories for a given locale or, on first start, straight from
 * MainActivityModule with DataStoreModule. The title is the website URL of the WebStore for the
 * locale, with WebStore.DEFAULT when none matches, and the subtitle is the locale itself. The
 * reset test overrides the agreements view model with one prepared instance and restores the
 * analytics gateway in finally.
 */
package pl.jaltavik.privacysettings

import analytics.event.GenericPrivacySettingsClosePreferences
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import app.json2.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.data.di.DataStoreModule
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsAgreementsInfoState
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsAgreementsViewModel
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsStatus
import pl.jaltavik.privacysettings.presentation.onboarding.PrivacySettingsOnboardingViewModel
import pl.valvotra.modivoapp.MainActivityModule

/**
 * The privacy settings onboarding screen, from the program's Koin module: it shows the chosen store's website and
 * delivery locale, and resetting its agreements returns it to idle and is tracked as closing the preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacySettingsOnboardingViewModelTest {

    /**
     * Waits until both texts are non-empty, since they are filled asynchronously.
     */
    private fun screen(locale: String) = PlTestRepositories(locale).koin().get<PrivacySettingsOnboardingViewModel>().also {
        PlTestRepositories.idleUntil { it.title.value.isNotEmpty() && it.subtitle.value.isNotEmpty() }
    }

    @Test
    fun showsTheChosenStoreAndAnUnknownLocaleTheDefaultStore() {
        val czech = screen("cs_CZ")
        assertEquals(WebStore.CZ.websiteStoreDetails.url, czech.title.value)
        assertEquals("cs_CZ", czech.subtitle.value)
        // xx_YY matches no store, so the title is the default store's URL while the subtitle keeps
        // the locale as given.
        val unknown = screen("xx_YY")
        assertEquals(WebStore.DEFAULT.websiteStoreDetails.url, unknown.title.value)
        assertEquals("xx_YY", unknown.subtitle.value)
    }

    @Test
    @Config(qualifiers = "cs-rCZ")
    fun onTheFirstStartTheStoreIsTheOneOfTheDevicesDeliveryCountry() {
        // Nothing stored yet: the delivery country is the device's (Czechia), and so is the store.
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            // No test repositories and no stored settings, so the delivery locale comes from the
            // cs-rCZ device qualifiers.
            modules(MainActivityModule.module, DataStoreModule.module)
        }.koin
        val screen = koin.get<PrivacySettingsOnboardingViewModel>()
        PlTestRepositories.idleUntil { screen.title.value.isNotEmpty() && screen.subtitle.value.isNotEmpty() }
        assertEquals("cs_CZ", screen.subtitle.value)
        assertEquals(WebStore.CZ.websiteStoreDetails.url, screen.title.value)
    }

    @Test
    fun resettingTheAgreementsIsTrackedAsClosingThePreferences() {
        val tracked = mutableListOf<AnalyticsEvent>()
        val previous = AnalyticsTracker.gateway
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        try {
            // The screen's agreements view model, with an agreement changed since it was given its list.
            val agreements = PrivacySettingsAgreementsViewModel().apply { infoState.value = PrivacySettingsAgreementsInfoState(listOf("changed")) }
            // The override makes the graph hand this one instance to the onboarding view model.
            val viewModel = PlTestRepositories("pl_PL").koin().apply { loadModules(listOf(module { viewModel { agreements } }), allowOverride = true) }
                .get<PrivacySettingsOnboardingViewModel>()
            viewModel.resetAgreements()
            // Called twice. Each call is tracked, giving two events, and the state is the same
            // after the second call.
            viewModel.resetAgreements()
            assertEquals(PrivacySettingsStatus.IDLE, viewModel.status.value)
            // The reset puts the agreements view model back to its initial agreements.
            assertEquals(agreements.initialAgreements, agreements.infoState.value.agreements)
        } finally {
            AnalyticsTracker.gateway = previous
        }
        // Compared by equality, so each recorded event must equal a fresh
        // GenericPrivacySettingsClosePreferences.
        assertEquals(List(2) { GenericPrivacySettingsClosePreferences() }, tracked)
    }
}
