/*
 * Packs a task kind and two arguments into one Runnable. When it runs, the branch for that kind
 * casts the two arguments and acts on them. Kinds 0 to 25 each have a branch, and any other kind
 * resumes a continuation on a dispatcher. The two secondary constructors fix the kind and argument
 * order for two callers.
 */
package androidx.room

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.Choreographer

import androidx.appcompat.app.SequentialExecutor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import activity.BackHandlingActivity
import activity.BackPressedDispatcher

import appevents.AccessTokenAppIdPair
import appevents.AppEvent
import appevents.AppEventQueue
import appevents.AppEventStore
import appevents.EventsState
import appevents.FlushBehavior
import appevents.FlushReason
import appevents.InternalEventLogger

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import coroutines.ResumableContinuation
import crashshield.CrashShield
import dispatchers.HandlerDispatcher

import graph.BatchCallback
import graph.RequestBatch
import graph.RequestCallback
import graph.Response

import io.sentry.Breadcrumb
import io.sentry.DateUtils
import io.sentry.ILogger
import io.sentry.ISpan
import io.sentry.SentryLevel
import io.sentry.SpanContext
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.cache.PersistingScopeObserver
import io.sentry.cache.tape.ObjectQueue
import io.sentry.ndk.NativeScope
import io.sentry.protocol.Contexts
import io.sentry.protocol.User

import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.Unit

import sdk.events.EventType
import ondevice.OnDeviceEventProcessor
import ondevice.RemoteEventService

import settings.FlushSettings

/**
 * Runs one of several small deferred tasks, chosen by [kind], on the two captured arguments.
 */
class ReplayTask(@JvmField val kind: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?) :
    Runnable {

    /**
     * Fixes kind 9, whose branch passes the two spans to ActivityLifecycleIntegration.d; the
     * integration argument itself is not stored.
     */
    constructor(integration: ActivityLifecycleIntegration, firstArg: ISpan, secondArg: ISpan) : this(
        9,
        firstArg,
        secondArg
    )

    /**
     * Fixes kind 20 and stores the task as firstArg and the observer as secondArg, which is the
     * order the kind 20 branch reads them back in.
     */
    constructor(observer: PersistingScopeObserver, task: Runnable) : this(20, task, observer)

    override fun run() {
        // Each branch casts the arguments to the types it expects. A kind paired with the wrong
        // arguments therefore fails with ClassCastException here, not at construction.
        when (this.kind) {
            // Runs the task and then advances the sequential executor in finally. The next queued
            // task is scheduled even when this one throws, and the exception still propagates.
            0 -> {
                val task = this.firstArg as Runnable
                val stopWork = this.secondArg as SequentialExecutor
                try {
                    task.run()
                    return
                } finally {
                    stopWork.scheduleNext()
                }
            }

            // Kinds 1 to 8 and 10 only cast the two arguments and hand them to the named helper;
            // nothing else happens in these branches.
            1 -> {
                WorkerWrapper.a(this.firstArg as WorkerWrapper, this.secondArg as ListenableFuture<*>)
                return
            }

            2 -> {
                ConstraintTracker.a(this.firstArg as List<*>, this.secondArg as ConstraintTracker)
                return
            }

            3 -> {
                WorkForegroundRunnable.a(this.firstArg as WorkForegroundRunnable, this.secondArg as SettableFuture<*>)
                return
            }

            4 -> {
                BackHandlingActivity.`_access$addObserverForBackInvoker`(
                    this.firstArg as BackHandlingActivity,
                    this.secondArg as BackPressedDispatcher
                )
                return
            }

            5 -> {
                JobInfoSchedulerService.a(
                    this.firstArg as JobInfoSchedulerService,
                    this.secondArg as JobParameters
                )
                return
            }

            6 -> {
                DeviceCacheManager.a(this.firstArg as DeviceCacheManager, this.secondArg as Context)
                return
            }

            7 -> {
                AppStartTrace.b(this.firstArg as AppStartTrace, this.secondArg as TraceMetric.Builder)
                return
            }

            8 -> {
                RolloutsStateSubscriptionsHandler.c(this.firstArg as RolloutsStateSubscriber, this.secondArg as RolloutsState)
                return
            }

            9 -> {
                ActivityLifecycleIntegration.d(this.firstArg as ISpan, this.secondArg as ISpan)
                return
            }

            10 -> {
                (this.firstArg as SystemEventsBreadcrumbsIntegration).a(this.secondArg as SentryAndroidOptions)
                return
            }

            11 -> {
                val collector = this.firstArg as SentryFrameMetricsCollector
                val logger = this.secondArg as ILogger
                // If Choreographer.getInstance throws, for example on a thread without a looper,
                // the error is logged and the collector's choreographer is left as it was.
                try {
                    collector.choreographer = Choreographer.getInstance()
                    return
                } catch (e: Throwable) {
                    logger.log(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                    return
                }
            }

            12 -> {
                val scopeObserver = this.firstArg as NdkScopeObserver
                val breadcrumb = this.secondArg as Breadcrumb
                val options = scopeObserver.options
                // A breadcrumb with no level passes a null level name. Otherwise the name is
                // lowercased with the root locale, so the result does not depend on the device
                // language.
                val levelName = breadcrumb.level?.name?.lowercase(Locale.ROOT)
                val timestamp = DateUtils.getTimestamp(breadcrumb.timestamp)
                var serializedData: String? = null
                try {
                    // Data is serialized only when present. If serialization fails, the error is
                    // logged and the breadcrumb is still added, with null data.
                    if (!breadcrumb.data.isEmpty()) {
                        serializedData = options.getSerializer().serialize(breadcrumb.data)
                    }
                } catch (e: Throwable) {
                    options.getLogger().log(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }
                NativeScope.nativeAddBreadcrumb(
                    levelName,
                    breadcrumb.message,
                    breadcrumb.category,
                    breadcrumb.type,
                    timestamp,
                    serializedData
                )
                return
            }

            13 -> {
                // A null user clears the native user; otherwise its id, email, ip address and
                // username are passed.
                val user = this.secondArg as User?
                if (user == null) {
                    NativeScope.nativeRemoveUser()
                    return
                } else {
                    NativeScope.nativeSetUser(user.id, user.email, user.ipAddress, user.username)
                    return
                }
            }

            14 -> {
                val spanContext = this.secondArg as SpanContext
                // Both ids are passed as their string forms.
                NativeScope.nativeSetTrace(spanContext.traceId.toString(), spanContext.spanId.toString())
                return
            }

            15 -> {
                val scopeObserver = this.firstArg as PersistingScopeObserver
                // As in kind 13, null means removal: user.json is deleted rather than written.
                val user = this.secondArg as User?
                if (user == null) {
                    scopeObserver.delete("user.json")
                    return
                } else {
                    scopeObserver.store(user, "user.json")
                    return
                }
            }

            16 -> {
                val scopeObserver = this.firstArg as PersistingScopeObserver
                val breadcrumb = this.secondArg as Breadcrumb
                // Appends to the file-backed queue; on an IOException the error is logged and the
                // breadcrumb is not queued.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (scopeObserver.breadcrumbsQueue.getValue() as ObjectQueue<Breadcrumb>).add(breadcrumb)
                    return
                } catch (e: IOException) {
                    scopeObserver.options.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
                    return
                }
            }

            // Kinds 17 and 18 always store and have no null branch; they write contexts.json and
            // extras.json respectively.
            17 -> {
                (this.firstArg as PersistingScopeObserver).store(this.secondArg as Contexts, "contexts.json")
                return
            }

            18 -> {
                (this.firstArg as PersistingScopeObserver).store(this.secondArg as Map<*, *>, "extras.json")
                return
            }

            19 -> {
                val scopeObserver = this.firstArg as PersistingScopeObserver
                // A null transaction name deletes transaction.json instead of storing it.
                val transactionName = this.secondArg as String?
                if (transactionName == null) {
                    scopeObserver.delete("transaction.json")
                    return
                } else {
                    scopeObserver.store(transactionName, "transaction.json")
                    return
                }
            }

            20 -> {
                val scopeObserver = this.secondArg as PersistingScopeObserver
                val task = this.firstArg as Runnable
                // Any Throwable from the wrapped task is caught and logged, so it never leaves
                // run.
                try {
                    task.run()
                    return
                } catch (e: Throwable) {
                    scopeObserver.options.getLogger().log(SentryLevel.ERROR, "Serialization task failed", e)
                    return
                }
            }

            21 -> {
                val applicationId = this.firstArg as String
                val event = this.secondArg as AppEvent
                // Two nested guards apply. If either class is flagged as crashing, the event is
                // silently dropped. A failure is reported against the class whose block it
                // happened in.
                if (CrashShield.isObjectCrashing(OnDeviceEventProcessor::class.java)) {
                    return
                }
                try {
                    // The single event is sent as a one-element list of custom app events for the
                    // given application id.
                    val list = listOf(event)
                    if (CrashShield.isObjectCrashing(RemoteEventService::class.java)) {
                        return
                    }
                    try {
                        RemoteEventService.instance.sendEvents(EventType.CUSTOM_APP_EVENTS, applicationId, list)
                        return
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(RemoteEventService::class.java, e)
                        return
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(OnDeviceEventProcessor::class.java, e)
                    return
                }
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                val callbacks = this.firstArg as ArrayList<Pair<*, *>>
                val request = this.secondArg as RequestBatch
                // Each request callback first receives its own response. Only after all of them
                // does each batch callback get the whole batch.
                for (pair in callbacks) {
                    (pair.first as RequestCallback).onCompleted(pair.second as Response)
                }
                @Suppress("UNCHECKED_CAST")
                val batchCallbacks = request.callbacks as ArrayList<BatchCallback>
                for (batchItem in batchCallbacks) {
                    batchItem.onBatchCompleted(request)
                }
                return
            }

            23 -> {
                val accessTokenAppId = this.firstArg as AccessTokenAppIdPair
                val appEvent = this.secondArg as AppEvent
                if (CrashShield.isObjectCrashing(AppEventQueue::class.java)) {
                    return
                }
                try {
                    val synchronizedObject = AppEventQueue.appEventCollection
                    // The event is added under the collection's lock; if getOrCreateEventsState
                    // returns null, the event is not recorded.
                    synchronized(synchronizedObject) {
                        val eventsState = synchronizedObject.getOrCreateEventsState(accessTokenAppId)
                        eventsState?.addEvent(appEvent)
                    }
                    // Flush once more than 100 events are pending, unless flushing is explicit only;
                    // otherwise schedule a delayed flush if none is pending yet.
                    if (FlushSettings.getFlushBehavior() == FlushBehavior.EXPLICIT_ONLY || AppEventQueue.appEventCollection.eventCount() <= 100) {
                        // With explicit-only flushing, or with 100 or fewer events pending, no
                        // flush runs now. A delayed flush 15 seconds out is scheduled only when
                        // none is pending, so a burst of events shares one scheduled flush.
                        if (AppEventQueue.scheduledFuture == null) {
                            AppEventQueue.scheduledFuture = AppEventQueue.singleThreadExecutor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                            return
                        }
                        return
                    } else {
                        // Reached only with 101 or more pending events and a flush behavior other
                        // than explicit-only; the flush runs at once with the event-threshold
                        // reason.
                        AppEventQueue.flushAndWait(FlushReason.EVENT_THRESHOLD)
                        return
                    }
                } catch (e: Throwable) {
                    // Any failure is reported to CrashShield against AppEventQueue instead of
                    // being thrown.
                    CrashShield.handleThrowable(AppEventQueue::class.java, e)
                    return
                }
            }

            24 -> {
                val accessTokenAppId = this.firstArg as AccessTokenAppIdPair
                val appEvents = this.secondArg as EventsState
                if (CrashShield.isObjectCrashing(AppEventQueue::class.java)) {
                    return
                }
                try {
                    // Persists the given events for that access-token/app pair, behind the same
                    // crash guard as kind 23.
                    AppEventStore.persistEvents(accessTokenAppId, appEvents)
                    return
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(AppEventQueue::class.java, e)
                    return
                }
            }

            25 -> {
                val context = this.firstArg as Context
                val logger = this.secondArg as InternalEventLogger
                val bundle = Bundle()
                // Index i of this array pairs with index i of kitKeys. Both hold 11 entries,
                // matching the loop over i from 0 to 10.
                val kitClassNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var i = 0
                var bitmask = 0
                // Each class that loads sets its key to 1 in the bundle and bit i in the mask; a
                // class that is not found is skipped. For example, if only the first and third
                // classes load, the mask is 1 or 4 = 5.
                do {
                    val next = i + 1
                    val className = kitClassNames[i]
                    val key = kitKeys[i]
                    try {
                        Class.forName(className)
                        bundle.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (unused: ClassNotFoundException) {
                    }
                    // At the last index, where next becomes 11, the mask is compared with the
                    // stored value. Only a changed mask is saved and logged, so nothing is logged
                    // while the set of present classes stays the same.
                    if (next > 10) {
                        val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                            logger.logImplicitly(bundle, "fb_sdk_initialize")
                            return
                        }
                        return
                    }
                    i = next
                } while (i <= 10)
                return
            }

            else -> {
                (this.firstArg as ResumableContinuation).resumeUndispatched(this.secondArg as HandlerDispatcher, Unit)
                return
            }
        }
    }
}
