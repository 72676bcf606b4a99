/*
 * Maps an integer kind to a context service or helper object. Kind 7 builds a collector: for each
 * needed service it runs a new supplier under runWithTimeout with a 1000L limit and takes
 * getOrNull, so an unobtained service arrives as null. Signal wrappers are built around those
 * possibly-null values and grouped into a fingerprint provider and a device-id provider for the
 * collector.
 */
package welvelix

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import android.media.RingtoneManager
import android.os.StatFs
import app.analytics.AnalyticsEvent
import app.animation.AnimateXStep
import app.assets.AssetLoader
import app.assets.BrowserUtil
import app.browser2.BrowserSession
import app.context.ContextProvider
import app.managers.ManagerProvider
import app.resolver.ResolverWrapper
import app.services.ServiceHolder
import app.signin.TypedWrapper
import app.text.TextStyleHolder
import app.timeout.TimeoutExecutor
import app.value.SettingsHolder

internal class SystemServiceSupplier(
    private val context: Context,
    private val kind: Int,
) : () -> Any {
    /**
     * Kinds 0, 9, 15 and any unlisted kind all return the content resolver, and kinds 8 and 11
     * both return ActivityManager. Each getSystemService result is cast to a non-null type, so a
     * missing service throws instead of returning null.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> context.contentResolver
            1 -> RingtoneManager(context)
            2 -> context.assets
            3 -> context.resources.configuration
            4 -> context.getSystemService("device_policy") as DevicePolicyManager
            5 -> context.getSystemService("keyguard") as KeyguardManager
            6 -> ServiceHolder(context)
            7 -> createCollector()
            8 -> context.getSystemService("activity") as ActivityManager
            9 -> context.contentResolver
            10 -> context.getSystemService("input") as InputManager
            11 -> context.getSystemService("activity") as ActivityManager
            // Yields StatFs for the app's external files directory only when that directory exists
            // and is readable. Otherwise the !! throws NullPointerException.
            12 ->
                context.getExternalFilesDir(null)
                    ?.takeIf { it.canRead() }
                    ?.let { StatFs(it.absolutePath) }!!
            13 -> context.packageManager
            14 -> context.getSystemService("sensor") as SensorManager
            else -> context.contentResolver
        }

    private fun createCollector(): WelveLixCollector {
        // Makes sure the signal defaults have been set up.
        SignalSuppliers.ready
        // Reading SignalSuppliers.ready just above triggers that object's init, which configures
        // SignalHashing with a Hasher before any wrapper here is built.
        val defaultSignals = AssetLoader(15)
        // ActivityManager and the root StatFs are both passed to the memory wrapper. Either may be
        // null when its timed lookup yields nothing.
        val activityManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 11)).getOrNull() as ActivityManager?
        val rootStatFs =
            TimeoutExecutor.runWithTimeout(1000L, HardwareInfoSupplier.rootStatFsSupplier).getOrNull() as StatFs?
        // External storage stats are probed as well; the result is not used.
        TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 12))
        val memorySignals = AnimateXStep(22, activityManager, rootStatFs)
        val sensorManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 14)).getOrNull() as SensorManager?
        val sensorSignals = ManagerProvider(sensorManager, 2)
        val inputManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 10)).getOrNull() as InputManager?
        val inputSignals = ManagerProvider(inputManager, 0)
        val contextSignals = ContextProvider(context, 10)
        val sessionSignals = BrowserSession(14)
        // Kind 8 fetches the same ActivityManager service as kind 11, as a separate lookup for the
        // activity wrapper.
        val processActivityManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 8)).getOrNull() as ActivityManager?
        val activitySignals = TypedWrapper(processActivityManager, 29)
        val utilSignals = BrowserUtil(15)
        val codecList =
            TimeoutExecutor.runWithTimeout(1000L, HardwareInfoSupplier.codecListSupplier).getOrNull() as MediaCodecList?
        val codecSignals = TypedWrapper(codecList, 27)
        // Both security services are looked up before TextStyleHolder is built, and each can be
        // null independently of the other.
        val devicePolicyManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 4)).getOrNull() as DevicePolicyManager?
        val keyguardManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 5)).getOrNull() as KeyguardManager?
        val securitySignals = TextStyleHolder(devicePolicyManager, 21, keyguardManager, false)
        val packageManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 13)).getOrNull() as PackageManager?
        val packageSignals = ManagerProvider(packageManager, 1)
        // Kind 15 has no branch of its own and falls to else, so this returns the content
        // resolver.
        val settingsResolver =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 15)).getOrNull() as ContentResolver?
        val settingsSignals = ResolverWrapper(settingsResolver, 5)
        val ringtoneManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 1)).getOrNull() as RingtoneManager?
        val assetManager =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 2)).getOrNull() as AssetManager?
        val configuration =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 3)).getOrNull() as Configuration?
        val mediaSignals = AnalyticsEvent(ringtoneManager, 27, assetManager, configuration)
        val serviceHolder =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 6)).getOrNull() as ServiceHolder?
        val serviceSignals = TypedWrapper(serviceHolder, 28)
        // Fourteen wrappers form the fingerprint provider. They are passed positionally, so
        // reordering them changes which parameter each one fills.
        val fpSignalsProvider =
            SettingsHolder(
                defaultSignals,
                memorySignals,
                sensorSignals,
                inputSignals,
                contextSignals,
                sessionSignals,
                activitySignals,
                utilSignals,
                codecSignals,
                securitySignals,
                packageSignals,
                settingsSignals,
                mediaSignals,
                serviceSignals,
            )
        // Kinds 9 and 0 both return the content resolver, so the two id wrappers hold the same
        // resolver and differ only in their kind number.
        val firstIdResolver =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 9)).getOrNull() as ContentResolver?
        val firstIdSignals = ResolverWrapper(firstIdResolver, 4)
        val secondIdResolver =
            TimeoutExecutor.runWithTimeout(1000L, SystemServiceSupplier(context, 0)).getOrNull() as ContentResolver?
        val secondIdSignals = ResolverWrapper(secondIdResolver, 3)
        val extraIdSignals = BrowserUtil(12)
        val deviceIdSignalsProvider = AnalyticsEvent(firstIdSignals, secondIdSignals, extraIdSignals)
        // The collector gets the fingerprint provider and the device-id provider built from three
        // wrappers.
        return WelveLixCollector(fpSignalsProvider, deviceIdSignalsProvider)
    }
}
