/*
 * Adapts one object to a dozen callback interfaces, and the integer mode fixed at construction
 * picks which branch each override runs. Firebase task continuations, package and label lookups,
 * payload transformers, value factories, predicates and feature-enable callbacks all route through
 * the same `when (mode)` pattern. Each override has its own set of recognised modes, and any other
 * value falls into that method's else branch. The feature callback mutates process-wide state on
 * CrashHandler, AnrHandler, AnrDetector, TrackingState, ViewRegistryUtils and CrashShield, so
 * repeated calls rely on the locks and atomic flags used there.
 */
package app.bootstrap

import an0.Converter
import an0.ValueWrapper
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.e0_2
import androidx.work.impl.model.WorkSpec
import bc.AnrDetector
import bc.AnrHandler
import bc.ReportCallback
import common.CrashReports
import cb.TrackingState
import cc.CrashHandler
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.valvotra.api.model.APIDeeplink
import com.ixlera.sdk.injector.inapp.InAppOperationsManager
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaBundle
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.ControlGroupBundle
import dc.CrashShield
import fb.ViewRegistryUtils
import fc.ErrorReportHandler
import io.sentry.android.core.z0_2
import io.sentry.clientreport.d_2
import io.sentry.clientreport.f_2
import io.sentry.d1_2
import io.sentry.e4
import io.sentry.q_2
import io.sentry.s4_2
import io.sentry.util.k_2
import io.sentry.util.u_2
import io.sentry.util.y_2
import io.sentry.z1_2
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import app.types.ReportFiles
import app.net.InstrumentReports
import m.ContextEvaluator
import org.json.JSONException
import org.json.JSONObject
import app.ui.product.BatchValidator
import we0.ItemFilter
import app.cms.ui.Requests
import ya.BatchTask
import ya.RequestBatch
import ya.SdkConfig
import ya.UserSettings
import yb.FeatureCallback
import yb.FeatureGate
import yb.SdkFeature
import yb.SdkUtils

/**
 * The mode never changes after construction, so an instance behaves as one fixed variant of every
 * interface it implements; casts inside a branch throw ClassCastException if the caller passes a
 * value of another type.
 */
class ModeDispatcher(val mode: Int) :
    FeatureCallback,
    ContextEvaluator,
    LibraryVersionComponent.VersionExtractor<Context>,
    OnFailureListener,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ItemFilter<Any?>,
    z1_2,
    k_2,
    e4,
    Converter<Any, Any?>
{
    /**
     * Mode 29 matches no explicit case in any `when` below, so an instance built this way takes
     * the else branch of every method.
     */
    constructor(wrapper: ValueWrapper) : this(29)

    @Suppress("UNCHECKED_CAST")
    override fun then(value: Any?): Task<Any?> {
        return when (this.mode) {
            12 -> FirebaseRemoteConfig.g(value as ConfigFetchHandler.FetchResponse) as Task<Any?>
            else -> FirebaseRemoteConfig.d(value as ConfigContainer) as Task<Any?>
        }
    }

    /**
     * The Continuation overload ignores mode and hands the whole completed task on.
     */
    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.c(task)
    }

    /**
     * The result type depends on mode: 20 and 21 give ApplicationInfo, 23 and 24 give PackageInfo,
     * and every other mode gives a String label; any Throwable in a branch, including a missing
     * package, yields null.
     */
    override fun queryAppDetails(ctx: Context): Any? {
        return when (mode) {
            20 -> try {
                ctx.packageManager.getApplicationInfo(ctx.packageName, e0_2.c())
            } catch (_: Throwable) { null }

            21 -> try {
                ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            } catch (_: Throwable) { null }

            23 -> try {
                ctx.packageManager.getPackageInfo(ctx.packageName, e0_2.d())
            } catch (_: Throwable) { null }

            24 -> try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            } catch (_: Throwable) { null }

            else -> {
                try {
                    // The label comes from the labelRes string when it is non-zero; otherwise
                    // nonLocalizedLabel, and if that is null too, PackageManager's label (e.g.
                    // labelRes 0 with no nonLocalizedLabel reaches getApplicationLabel).
                    val applicationInfo = ctx.applicationInfo
                    val stringId = applicationInfo.labelRes
                    if (stringId == 0) {
                        applicationInfo.nonLocalizedLabel?.toString() ?: ctx.packageManager.getApplicationLabel(applicationInfo).toString()
                    } else {
                        ctx.getString(stringId)
                    }
                } catch (_: Throwable) {
                    null
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any?): Any? {
        return when (this.mode) {
            3 -> WorkSpec.a(obj as List<Nothing>)
            9 -> DataTransportCrashlyticsReportSender.a(obj as CrashlyticsReport)
            else -> (obj as PerfMetric).toByteArray()
        }
    }

    /**
     * Returns null for every mode.
     */
    override fun b(): Any? = null

    /**
     * Each mode yields a different type: 18 a new s4_2, 19 a String, 22 a Boolean, 26 a Map, and
     * others whatever ViewRegistryUtils.create() returns.
     */
    override fun c(): Any? {
        when (this.mode) {
            18 -> {
                return s4_2()
            }
            19 -> {
                // 8 random bytes with fixed version bits, written out as 16 hex chars
                val random = u_2.a()
                val bArr = ByteArray(8)
                random.b(bArr)
                // Keeps the low four bits and sets bit 6, so byte 0xFF becomes 0x4F and 0x20
                // becomes 0x40.
                bArr[6] = (bArr[6].toInt() and 15 or 64).toByte()
                var j = 0L
                for (i in 0..7) {
                    // Packs the bytes big-endian into one long; masking with 255 stops a negative
                    // byte such as -1 from sign-extending, so it adds 0xFF rather than all ones.
                    j = (j shl 8) or (bArr[i].toLong() and 255)
                }
                val cArr = CharArray(16)
                y_2.a(cArr, j)
                return String(cArr)
            }
            22 -> {
                return try {
                    val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                    // getMyMemoryState fills the passed object in place; any failure reports
                    // false.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo)
                    // 100 is the foreground importance
                    runningAppProcessInfo.importance == 100
                } catch (th: Throwable) {
                    false
                }
            }
            26 -> {
                // One zeroed counter exists per pair of f_2 and q_2 values, e.g. 3 reasons by 4
                // categories gives 12 keys; the unmodifiable wrapper fixes the keys while the
                // AtomicLong values stay mutable.
                val concurrentHashMap = ConcurrentHashMap<d_2, AtomicLong>()
                for (reason in f_2.values()) {
                    for (category in q_2.values()) {
                        concurrentHashMap[d_2(reason.getReason(), category.getCategory())] =
                            AtomicLong(0)
                    }
                }
                return Collections.unmodifiableMap(concurrentHashMap)
            }
            else -> return ViewRegistryUtils.create()
        }
    }

    override fun convert(value: Any): Any? {
        // Ignores mode and always reads the argument as an APIDeeplink.
        return ValueWrapper.from((value as APIDeeplink).value)
    }

    /**
     * Mode 0 installs crash handling and uploads crash-shield reports, mode 1 starts
     * ErrorReportHandler, mode 2 arms ANR detection, and other modes set TrackingState; only the
     * last one also acts when enabled is false.
     */
    override fun onCompleted(enabled: Boolean) {
        when (this.mode) {
            0 -> {
                if (enabled) {
                    // Holding the lock makes the null check and assignment atomic, so concurrent
                    // calls install at most one CrashHandler; pending reports are sent before that
                    // check, so they go out on every enabled call.
                    synchronized(CrashHandler.lock) {
                        if (UserSettings.isAutoLogEnabled()) {
                            CrashReports.sendPending()
                        }
                        if (CrashHandler.instance != null) {
                            z0_2.d("cc.a", "Already enabled!")
                        } else {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(defaultHandler)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (FeatureGate.isEnabled(SdkFeature.CrashShield)) {
                        ViewRegistryUtils.enabled = true
                        if (UserSettings.isAutoLogEnabled() && !SdkUtils.isUploadRestricted()) {
                            // A null directory or a failed listing yields an empty array, so no
                            // requests are built.
                            val dir = ReportFiles.getDirectory()
                            val files: Array<File> = if (dir == null) {
                                emptyArray()
                            } else {
                                dir.listFiles(ReportFileFilter(2)) ?: emptyArray()
                            }
                            val requests = ArrayList<Any?>()
                            for (file in files) {
                                val report = InstrumentReports.load(file)
                                // Only valid reports become requests; a JSONException silently
                                // skips that report.
                                if (report.isValid()) {
                                    val payload = JSONObject()
                                    try {
                                        payload.put("crash_shield", report.toString())
                                        // The endpoint is the application id followed by
                                        // "/instruments".
                                        val path = String.format("%s/instruments", SdkConfig.getApplicationId())
                                        requests.add(Requests.newPostRequest(null, path, payload, ReportCallback(report, 2)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // A batch is built, validated and run on the SDK executor only when at
                            // least one request exists.
                            if (!requests.isEmpty()) {
                                val batch = RequestBatch(requests)
                                BatchValidator.validate(batch)
                                BatchTask(batch).executeOnExecutor(SdkConfig.getExecutor())
                            }
                        }
                        // Set after the upload attempt and only when the CrashShield feature is
                        // on.
                        CrashShield.enabled = true
                    }
                    FeatureGate.isEnabled(SdkFeature.ThreadCheck)
                }
            }
            1 -> {
                if (enabled) {
                    ErrorReportHandler.start()
                }
            }
            2 -> {
                if (enabled) {
                    // The class lock plus getAndSet(true) ensure reports are sent and the detector
                    // scheduled once per process; checkTask runs at once and then every 500 ms.
                    synchronized(AnrHandler::class.java) {
                        if (!CrashShield.isObjectCrashing(AnrHandler::class.java)) {
                            try {
                                if (!AnrHandler.enabled.getAndSet(true)) {
                                    if (UserSettings.isAutoLogEnabled()) {
                                        AnrHandler.sendReports()
                                    }
                                    if (!CrashShield.isObjectCrashing(AnrDetector::class.java)) {
                                        try {
                                            AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            CrashShield.handleThrowable(AnrDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(AnrHandler::class.java, e)
                            }
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Failures go to CrashShield.handleThrowable, and isObjectCrashing lets later
                    // calls skip a class that has already failed.
                    if (!CrashShield.isObjectCrashing(TrackingState::class.java)) {
                        try {
                            TrackingState.enabledFlag.set(true)
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(TrackingState::class.java, e)
                        }
                    }
                } else {
                    if (!CrashShield.isObjectCrashing(TrackingState::class.java)) {
                        try {
                            TrackingState.enabledFlag.set(false)
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(TrackingState::class.java, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Modes 4, 5 and 6 pick separate FirebaseCommonRegistrar extractors, and every other mode uses
     * a.
     */
    override fun extract(context: Context): String {
        return when (this.mode) {
            4 -> FirebaseCommonRegistrar.c(context)
            5 -> FirebaseCommonRegistrar.b(context)
            6 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    /**
     * Ignores mode and passes the scope itself, with 17, to c_2.
     */
    override fun h(scope: d1_2) {
        scope.G(androidx.work.impl.c_2(scope, 17))
    }

    /**
     * Ignores mode and forwards every failure to FirebaseCrashlytics.a.
     */
    override fun onFailure(e: Exception) {
        FirebaseCrashlytics.a(e)
    }

    /**
     * Mode 14 tests a ControlGroupBundle, and every other mode tests a RenderJinjaBundle through
     * InAppOperationsManager.
     */
    override fun test(value: Any?): Boolean {
        return when (this.mode) {
            14 -> (value as ControlGroupBundle).canContinueProcessing()
            else -> InAppOperationsManager.c(value as RenderJinjaBundle)
        }
    }
}
