/*
 * Builds a support e-mail intent from a Robolectric application context and an instance-id
 * provider over an in-memory SQLite database. It checks that the intent is a SENDTO to "mailto:"
 * that carries the address, subject and body as extras. With the last argument false, the body
 * passes through unchanged. With it true, a device line and an ID line are appended after
 * newlines, built from Build fields, the installed package's versionName and the id that the
 * provider returns.
 */
package app.navigation.destination

import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import app.data.repository.InstanceIdPreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import appcontext.AppContextWrapper
import appinfo.AppInfoProvider
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import providers.AppInstanceIdProvider
import providers.DeviceInfoProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportEmailIntentFactoryTest {

    @Test
    fun theDeviceFooterAndInstanceIdAreAppendedOnlyWhenAsked() {
        val context = RuntimeEnvironment.getApplication()
        val wrapper = AppContextWrapper(context)
        // SQLiteDatabase.create(null) opens an in-memory database, so nothing stored here outlives
        // the test.
        val instanceIds = AppInstanceIdProvider(InstanceIdPreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))))
        val factory = SupportEmailIntentFactory(wrapper, DeviceInfoProvider(), AppInfoProvider(wrapper), instanceIds)
        val address = Label.fromText("help@shop.test")

        val plain = factory.createSupportEmailIntent(address, Label.fromText("Problem"), Label.fromText("It broke"), false)
        assertEquals(Intent.ACTION_SENDTO, plain.action)
        assertEquals("mailto:", plain.data.toString())
        assertArrayEquals(arrayOf("help@shop.test"), plain.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Problem", plain.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("It broke", plain.getStringExtra(Intent.EXTRA_TEXT))

        val withDevice = factory.createSupportEmailIntent(address, Label.fromText("Problem"), Label.fromText("It broke"), true)
        // The expected ID line is read from the same provider instance that was handed to the
        // factory.
        val id = runBlocking { instanceIds() }
        // orEmpty turns a null versionName into an empty string, matching the text the factory is
        // expected to build.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        assertEquals(
            "It broke\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}, Android API ${Build.VERSION.SDK_INT}, app version $versionName\nID: $id",
            withDevice.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
