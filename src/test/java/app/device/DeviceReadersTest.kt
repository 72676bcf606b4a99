/*
 * Exercises MemoryProbe and SettingsValueReader under Robolectric, with shadowed storage, activity
 * manager memory info and settings tables. The storage expectation is derived from the block size
 * StatFs reports, so it holds whatever that size is. One key carries a different value in each
 * settings table, so a read from the wrong table shows up as a wrong string.
 */
package app.device

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.StatFs
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import resolver.ContentResolverHolder
import system.StubRepository

/** The device readers: storage or RAM by code, settings from Secure, Global or System by code, a missing one throws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceReadersTest {

	@Test
	fun readsMemoryAndSettingsByCode() {
		val context = RuntimeEnvironment.getApplication()
		// Registers /data with 100 total blocks, 10 free and 10 available.
		ShadowStatFs.registerStats("/data", 100, 10, 10)
		val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 3_000_000L })
		val holder = StubRepository(StatFs("/data"), activityManager)

		// Expected is 100 times the block size, so the storage code reads the total block count
		// and not the free or available count of 10.
		assertEquals(100L * StatFs("/data").blockSizeLong, MemoryProbe(holder, MemoryProbe.STORAGE_MEMORY).invoke())
		assertEquals(3_000_000L, MemoryProbe(holder, MemoryProbe.RAM).invoke())
		// A StubRepository with no StatFs makes the storage read throw NullPointerException.
		assertThrows(NullPointerException::class.java) {
			MemoryProbe(StubRepository(null, activityManager), MemoryProbe.STORAGE_MEMORY).invoke()
		}

		val resolver = context.contentResolver
		Settings.Secure.putString(resolver, "probe", "secure")
		Settings.Global.putString(resolver, "probe", "global")
		// Each table holds its own name under the key "probe", so each expected string names the
		// table the code must read.
		Settings.System.putString(resolver, "probe", "system")
		val settings = ContentResolverHolder(resolver)
		assertEquals("secure", SettingsValueReader(settings, "probe", SettingsValueReader.PER_USER).invoke())
		assertEquals("global", SettingsValueReader(settings, "probe", SettingsValueReader.GLOBAL).invoke())
		assertEquals("system", SettingsValueReader(settings, "probe", SettingsValueReader.SYSTEM).invoke())
		// A key missing from Global throws NullPointerException instead of yielding null.
		assertThrows(NullPointerException::class.java) {
			SettingsValueReader(settings, "absent", SettingsValueReader.GLOBAL).invoke()
		}
	}
}
