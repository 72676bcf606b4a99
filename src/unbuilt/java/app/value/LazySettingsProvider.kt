/*
 * Produces one settings value on demand, where the value returned is chosen by an integer kind.
 * Some kinds just return the lazily held value of a property on owner. Others wrap a value read
 * from one of owner's sources in a typed setting object. Slow reads go through TimeoutExecutor
 * with a time limit and a fallback default, and the remaining reads are called directly.
 */
package app.value

import android.os.Build
import app.config.ConfigReader
import app.timeout.TimeoutExecutor
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Builds the setting value picked by [kind]; reads that may block are bounded by a timeout
// and fall back to a default value on failure.
public class LazySettingsProvider(public val owner: SettingsHolder, public val kind: Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * Kinds 0 to 28 are matched explicitly. Any other value, including a negative one, falls
     * through to owner.animateScale.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 to 5 read already-declared lazy properties of owner rather than building a
            // new value here.
            0 -> owner.longValue.value
            1 -> owner.mapValue.value
            2 -> owner.configValue.value
            3 -> owner.listValue.value
            4 -> owner.listValue2.value
            5 -> owner.listValue3.value
            6 -> {
                val n = StringSettingValue.DEFAULT_SPEC
                val w = owner.wrapper
                // The read is limited to 1000 ms. When the timed call yields no value,
                // getOrDefault substitutes an empty string.
                val result = TimeoutExecutor.runWithTimeout(1000L) { w.get() }
                StringSettingValue(result.getOrDefault(""))
            }
            7 -> {
                val n = ProxySettingValue.DEFAULT_SPEC
                val s = owner.settings
                // This read, like the other direct settings reads in kinds 15, 16, 19 to 21 and 24
                // to 26, has no time limit, so it blocks for as long as the lookup takes.
                ProxySettingValue(s.getScale("http_proxy"))
            }
            8 -> {
                val n = ListSettingValue2.DEFAULT_SPEC
                val src = owner.settingsSource
                // Kinds 8 and 9 query the same settingsSource but wrap the result in different
                // types. Each call does its own read.
                val r = TimeoutExecutor.runWithTimeout(1000L) { src.getItems() }
                ListSettingValue2(r.getOrDefault(emptyList()))
            }
            9 -> {
                val n = ListSettingValue3.DEFAULT_SPEC
                val src = owner.settingsSource
                val r = TimeoutExecutor.runWithTimeout(1000L) { src.getItems() }
                ListSettingValue3(r.getOrDefault(emptyList()))
            }
            10 -> {
                val n = BooleanValue.DEFAULT_SPEC
                val m = owner.textStyle
                // A missing key and a failed or timed-out read both end up as false, so callers
                // cannot tell them apart.
                val r = TimeoutExecutor.runWithTimeout(1000L) { m.getBoolean("service_enabled", false) }
                BooleanValue(r.getOrDefault(false))
            }
            11 -> {
                val n = MapSettingValue.DEFAULT_SPEC
                val a = owner.assets
                val r = TimeoutExecutor.runWithTimeout(1000L) { a.getValues() }
                MapSettingValue(r.getOrDefault(emptyMap()))
            }
            12 -> {
                val n = ConfigSettingValue.DEFAULT_SPEC
                val a = owner.assets
                val r = TimeoutExecutor.runWithTimeout(1000L) { a.getConfig() }
                // The fallback is ConfigReader.DEFAULT instead of an empty value.
                ConfigSettingValue(r.getOrDefault(ConfigReader.DEFAULT))
            }
            13 -> {
                val n = StringSettingValue2.DEFAULT_SPEC
                val a = owner.analytics
                // Kinds 13 and 14 read different keys through the same analytics lookup, and both
                // fall back to an empty string.
                val r = TimeoutExecutor.runWithTimeout(1000L) { a.get("user_agent") }
                StringSettingValue2(r.getOrDefault(""))
            }
            14 -> {
                val n = StringSettingValue3.DEFAULT_SPEC
                val a = owner.analytics
                val r = TimeoutExecutor.runWithTimeout(1000L) { a.get("phone_number") }
                StringSettingValue3(r.getOrDefault(""))
            }
            15 -> {
                val n = RttCallingModeSetting.DEFAULT_SPEC
                val s = owner.settings
                RttCallingModeSetting(
                    if (Build.VERSION.SDK_INT >= 28) s.getFlag("rtt_calling_mode") else ""
                )
            }
            16 -> {
                val n = ScreenOffTimeoutSetting.DEFAULT_SPEC
                val s = owner.settings
                ScreenOffTimeoutSetting(s.getValue("screen_off_timeout"))
            }
            17 -> {
                val n = ListSettingValue.DEFAULT_SPEC
                val src = owner.systemSource
                val r = TimeoutExecutor.runWithTimeout(1000L) { src.getItems() }
                ListSettingValue(r.getOrDefault(emptyList()))
            }
            18 -> {
                val n = ListSettingValue4.DEFAULT_SPEC
                val src = owner.extraSource
                // This source gets 3000 ms, three times the limit used by the other timed reads.
                val r = TimeoutExecutor.runWithTimeout(3000L) { src.getItems() }
                ListSettingValue4(r.getOrDefault(emptyList()))
            }
            19 -> {
                val n = AutoPunctuateSetting.DEFAULT_SPEC
                val s = owner.settings
                AutoPunctuateSetting(s.getValue("auto_punctuate"))
            }
            20 -> {
                val n = AutoReplaceSetting.DEFAULT_SPEC
                val s = owner.settings
                AutoReplaceSetting(s.getValue("auto_replace"))
            }
            21 -> {
                val n = Time12_24Setting.DEFAULT_SPEC
                val s = owner.settings
                Time12_24Setting(s.getValue("time_12_24"))
            }
            22 -> {
                val n = LongValue.DEFAULT_SPEC
                val c = owner.clock
                val r = TimeoutExecutor.runWithTimeout(1000L) { c.now() }
                // If the clock read fails, the value becomes 0, so callers see 0 rather than an
                // error.
                LongValue(r.getOrDefault(0L).toLong())
            }
            23 -> {
                val n = TimeValue.DEFAULT_SPEC
                val c = owner.clock
                val r = TimeoutExecutor.runWithTimeout(1000L) { c.elapsed() }
                TimeValue(r.getOrDefault(0L).toLong())
            }
            24 -> {
                val n = TouchExplorationSetting.DEFAULT_SPEC
                val s = owner.settings
                TouchExplorationSetting(s.getFlag("touch_exploration_enabled"))
            }
            25 -> {
                val n = TransitionAnimationScaleSetting.DEFAULT_SPEC
                val s = owner.settings
                TransitionAnimationScaleSetting(s.getScale("transition_animation_scale"))
            }
            26 -> {
                val n = WindowAnimationScaleSetting.DEFAULT_SPEC
                val s = owner.settings
                WindowAnimationScaleSetting(s.getScale("window_animation_scale"))
            }
            // Kinds 27 and 28 return owner's existing lazy values, as kinds 0 to 5 do.
            27 -> owner.touchExploration.value
            28 -> owner.serviceSetting.value
            else -> owner.animateScale.value
        }
    }
}
