/*
 * Swaps in a recording AnalyticsGateway and resolves ShoppingDepartmentViewModel twice from one
 * graph. It then puts the previous gateway back in finally, so later tests see the gateway they
 * had. Two recorded ShoppingDepartmentScreenEvent entries show that each new instance tracks its
 * own opening on creation.
 */
package pl.jaltavik.onboarding

import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import app.json2.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.onboarding.presentation.shoppingdepartment.ShoppingDepartmentScreenEvent
import pl.jaltavik.onboarding.presentation.shoppingdepartment.ShoppingDepartmentViewModel

/** The onboarding's shopping department screen, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingShoppingDepartmentViewModelTest {

    @Test
    fun eachOpeningIsTracked() {
        val tracked = mutableListOf<AnalyticsEvent>()
        // Saved so the shared static gateway can be restored even if resolving throws.
        val previous = AnalyticsTracker.gateway
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
            // Only track is recorded. The other gateway calls do nothing.
            override fun setUserProperty(property: UserProperty) = Unit
            override fun setLimitedConsent() = Unit
            override fun setFullConsent() = Unit
        }
        val koin = PlTestRepositories().koin()
        try {
            koin.get<ShoppingDepartmentViewModel>()
            // A second resolve creates another instance, which tracks again.
            koin.get<ShoppingDepartmentViewModel>()
        } finally {
            AnalyticsTracker.gateway = previous
        }
        // Checked after the gateway is restored. The list keeps what was recorded while the fake
        // was in place.
        assertEquals(2, tracked.size)
        assertTrue(tracked.all { it is ShoppingDepartmentScreenEvent })
    }
}
