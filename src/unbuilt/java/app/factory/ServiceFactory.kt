/*
 * Maps an integer id, fixed at construction, to one of twenty-one kinds of value, and builds that
 * value anew on each invoke call. The values are a custom tabs helper, a random id string, enum
 * serializers with fixed wire names, device values read under a time limit, and scopes from
 * ScopeFactory. The device branches, ids 5–15, fall back to a default when the read returns a
 * Failure. The companion keeps shared instances for the ids that need no device read.
 */
package app.factory

import app.builders.ScopeBuilders
import app.collections.EmptyItems
import app.config.AnalyticsLogLevel
import app.customtabs.CustomTabsHelper
import app.device.DeviceCode
import app.device.DeviceCount
import app.device.DeviceEntries
import app.device.DeviceKey
import app.device.DeviceLabel
import app.device.DeviceMark
import app.device.DeviceName
import app.device.DeviceOwner
import app.device.DeviceRef
import app.device.DeviceSource
import app.device.DeviceTag
import app.device.DeviceToken
import app.dispatch.BackgroundContexts
import app.models.BrowserType
import app.models.MobileDeviceEnvironment
import app.models.SDKWebViewType
import app.outcome.Failure
import app.readers.DeviceReaders
import app.scope.ScopeFactory
import app.serialization.EnumSerializers
import app.shared.RandomIds
import app.shared.SharedContexts
import app.timing.TimedCalls
import app.webview.WebViewRole
import kotlin.jvm.internal.Lambda

/**
 * Several small factories in one class; [id] selects the value that [invoke] produces.
 */
class ServiceFactory(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), Function0<Any> {

    constructor(owner: DeviceOwner, id: Int) : this(0, id)

    /**
     * Each call evaluates the branch for id again, so a device branch repeats its read on every
     * call.
     */
    override fun invoke(): Any {
        val id = this.id
        // Shared default for the string-valued device branches, used whenever a reader returns a
        // Failure.
        val fallback: Any = ""
        return when (id) {
            0 -> CustomTabsHelper()
            1 -> RandomIds.newId().toString()
            2 -> {
                // The name and annotation arrays give one entry per listed constant, in values()
                // order, so adding a constant means adding an entry to both arrays.
                EnumSerializers.create(
                    "com.selviren.mobile.sdk.core.natives.models.BrowserType", BrowserType.values(),
                    arrayOf<String?>("browser", "web_view"), arrayOf<Array<Annotation>?>(null, null)
                )
            }
            3 -> {
                EnumSerializers.create(
                    "com.selviren.mobile.sdk.core.natives.models.MobileDeviceEnvironment", MobileDeviceEnvironment.values(),
                    arrayOf<String?>("physical", "emulator", "simulator"), arrayOf<Array<Annotation>?>(null, null, null)
                )
            }
            4 -> {
                EnumSerializers.create(
                    "com.selviren.mobile.sdk.core.natives.models.SDKWebViewType", SDKWebViewType.values(),
                    arrayOf<String?>("main", "internal_browser", "separate_fullscreen"),
                    arrayOf<Array<Annotation>?>(null, null, null)
                )
            }
            5 -> {
                // Each reader runs through TimedCalls.runWithTimeout with 1000L. A Failure result
                // is replaced by fallback, and any other result is cast to String, so a success
                // that is not a String throws ClassCastException.
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.NAME)
                DeviceName((if (result !is Failure) result else fallback) as String)
            }
            6 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.LABEL)
                DeviceLabel((if (result !is Failure) result else fallback) as String)
            }
            7 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.COUNT)
                // A failed count read falls back to 0, not to fallback. A success is accepted as
                // any Number and truncated by toInt, so 3.9 becomes 3.
                val defaultCount: Int = 0
                DeviceCount(((if (result is Failure) defaultCount else result) as Number).toInt())
            }
            8 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.TAG)
                DeviceTag((if (result !is Failure) result else fallback) as String)
            }
            9 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.CODE)
                DeviceCode((if (result !is Failure) result else fallback) as String)
            }
            10 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.TOKEN)
                DeviceToken((if (result !is Failure) result else fallback) as String)
            }
            11 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.KEY)
                DeviceKey((if (result !is Failure) result else fallback) as String)
            }
            12 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.REF)
                DeviceRef((if (result !is Failure) result else fallback) as String)
            }
            13 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.MARK)
                DeviceMark((if (result !is Failure) result else fallback) as String)
            }
            14 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.ENTRIES)
                // A failed entries read yields EmptyItems. A success must be a List, or the cast
                // throws.
                DeviceEntries((if (result is Failure) EmptyItems else result) as List<*>)
            }
            15 -> {
                val result = TimedCalls.runWithTimeout(1000L, DeviceReaders.SOURCE)
                DeviceSource((if (result !is Failure) result else fallback) as String)
            }
            // Each scope branch pairs a context with a builder. Ids 16 and 18 take
            // SharedContexts.current() at call time, and id 17 uses BackgroundContexts.DEFAULT.
            16 -> ScopeFactory.create(SharedContexts.current(), ScopeBuilders.OPTIONS)
            17 -> ScopeFactory.create(BackgroundContexts.DEFAULT, ScopeBuilders.CONTEXT)
            18 -> ScopeFactory.create(SharedContexts.current(), ScopeBuilders.TASKS)
            19 -> {
                // The third WebViewRole constant is given a null name, which is passed to
                // EnumSerializers unchanged.
                EnumSerializers.create(
                    "com.selviren.mobile.sdk.core.webview.WebViewRole", WebViewRole.values(),
                    arrayOf<String?>("PRIMARY_OWNED", "PRIMARY_UNOWNED", null),
                    arrayOf<Array<Annotation>?>(null, null, null)
                )
            }
            else -> {
                // The else branch covers every id other than 0–19. LOG_LEVEL_SERIALIZER's id 20,
                // and any stray id such as -1, builds the AnalyticsLogLevel serializer.
                EnumSerializers.create(
                    "com.selviren.mobile.sdk.core.io.configuration.model.config.AnalyticsLogLevel",
                    AnalyticsLogLevel.values(), arrayOf<String?>("off", "error", "info", "all"),
                    arrayOf<Array<Annotation>?>(null, null, null, null)
                )
            }
        }
    }

    /**
     * Shared instances exist here only for ids 0–4 and 16–20, and all of them use arity 0 to match
     * Function0.
     */
    companion object {
        @JvmField
        val CUSTOM_TABS = ServiceFactory(0, 0)

        @JvmField
        val RANDOM_ID = ServiceFactory(0, 1)

        @JvmField
        val BROWSER_TYPE_SERIALIZER = ServiceFactory(0, 2)

        @JvmField
        val DEVICE_ENVIRONMENT_SERIALIZER = ServiceFactory(0, 3)

        @JvmField
        val WEB_VIEW_TYPE_SERIALIZER = ServiceFactory(0, 4)

        @JvmField
        val OPTIONS_SCOPE = ServiceFactory(0, 16)

        @JvmField
        val CONTEXT_SCOPE = ServiceFactory(0, 17)

        @JvmField
        val TASKS_SCOPE = ServiceFactory(0, 18)

        @JvmField
        val WEB_VIEW_ROLE_SERIALIZER = ServiceFactory(0, 19)

        @JvmField
        val LOG_LEVEL_SERIALIZER = ServiceFactory(0, 20)
    }
}
