/*
 * Checks that GeneralValueAdapter(14), run as a Sentry options configuration on fresh Android
 * options, sets both the error and the traces sample rate to 0.01.
 */
package app.converters

import android.app.Application
import io.sentry.android.core.SentryAndroidOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralValueAdapterTest {

    @Test
    fun sentryConfigurationThatAppPassesSamplesOneInAHundred() {
        // App.onCreate hands GeneralValueAdapter(14) to SentryAndroid.init as its options configuration.
        val options = SentryAndroidOptions()
        GeneralValueAdapter(14).configure(options)
        // The zero tolerance demands an exact value, and the !! fails the test if configure leaves
        // a rate unset.
        assertEquals(0.01, options.tracesSampleRate!!, 0.0)
        assertEquals(0.01, options.sampleRate!!, 0.0)
    }
}
