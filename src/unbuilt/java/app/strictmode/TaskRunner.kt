/*
 * Runs one deferred action chosen by taskType, casting first and second to the types that branch
 * expects, so a caller must pair each taskType with matching argument types or run throws
 * ClassCastException before any work. There are 29 numbered branches (0 to 28), and the else
 * branch takes every other value. Branches cover fragment violations, input observing, event retry
 * and logging, view-tree indexing, forwarding calls to library helpers, media period setup,
 * billing queries and video events. Many branches first ask CrashGuard whether the owning class is
 * crashing and pass any Throwable to CrashGuard.handle instead of letting it escape.
 */
package app.strictmode

import android.os.Bundle
import android.util.LongSparseArray
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.s_2
import androidx.compose.runtime.k3_2

import auth.AccessTokens

import billing.BillingBridge

import callbacks.ListenerEvent

import com.facebook.AccessToken
import com.facebook.login.v_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import common.FrameDimensions

import coroutines.UpdateScope

import events.EventRetryStore

import extractor.SeekIndex
import extractor.UnseekableIndex

import flows.EventCollector
import flows.EventFlow
import flows.SharedEventFlow

import indexing.EventReporter
import indexing.IndexingTask
import indexing.ViewIndexer

import input.EditTextObserver

import io.sentry.SpotlightIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.z0_2
import io.sentry.h4_2
import io.sentry.i1_2
import io.sentry.n6_2
import io.sentry.protocol.t_2
import io.sentry.q5_2
import io.sentry.u_2
import io.sentry.util.q_2
import io.sentry.x6_2
import io.sentry.z4_2

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Timer
import java.util.zip.GZIPOutputStream

import kotlin.Unit
import kotlin.text.Charsets

import logging.EventLogger

import media.ShareHolder

import player.DecoderStats
import player.VideoSizeEvent

import preferences.PreferencesFragment

import safety.CrashGuard

import sdk.SdkConfig

import source.KnownDurationSeekIndex
import source.StreamPeriod

import state.PreferencesState

import tasks.PendingTask

import ui.FragmentActions

import video.VideoEventDispatcher

// Marks an unknown duration.
private const val TIME_UNSET = -9223372036854775807L

/**
 * Runs one of several deferred tasks, chosen by [taskType], with the arguments [first] and [second].
 */
class TaskRunner(
	val taskType: Int,
	val first: Any?,
	val second: Any?,
) : Runnable {
	/**
	 * Every branch works only by side effects on its arguments or on shared objects; nothing is
	 * returned.
	 */
	override fun run() {
		when (taskType) {
			0 -> {
				val message = first as String
				val fragmentViolation = second as FragmentViolation
				// The violation is logged first and the same instance is then thrown, so it leaves
				// run on whatever thread executes this runner.
				z0_2.c("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", fragmentViolation)
				throw fragmentViolation
			}

			1 -> {
				val view = first as View
				val observer = second as EditTextObserver
				// The whole branch is skipped while CrashGuard flags the observer class; otherwise
				// failures inside watch are handed to CrashGuard and not rethrown.
				if (!CrashGuard.isCrashing(EditTextObserver::class.java)) {
					try {
						// Views that are not EditText are ignored without any error.
						if (view is EditText) observer.watch(view)
					} catch (t: Throwable) {
						CrashGuard.handle(EditTextObserver::class.java, t)
					}
				}
			}

			2 -> {
				val inputLock = first as s_2
				val runnable = second as Runnable
				// The finally block calls inputLock.a() even when the runnable throws, and the
				// exception then still propagates.
				try {
					runnable.run()
				} finally {
					inputLock.a()
				}
			}

			3 -> {
				val flushReason = first as Int?
				val eventArray = second as List<*>

				// Drop codes are checked first, so a code in both sets is dropped, and a reason in
				// neither set leaves the batch untouched.
				if (flushReason in EventRetryStore.dropCodes) {
					// dropped without a retry
				} else if (flushReason in EventRetryStore.retryCodes) {
					// With retryCount at 0 to 4 the batch is re-queued and the count rises; the
					// sixth retry-coded flush in a row finds 5, clears all pending events and
					// resets the count to 0.
					if (EventRetryStore.retryCount >= 5) {
						EventRetryStore.pendingEvents().clear()
						EventRetryStore.retryCount = 0
					} else {
						// Inserting at index 0 puts the failed events ahead of events queued
						// later.
						EventRetryStore.pendingEvents().addAll(0, eventArray)
						EventRetryStore.retryCount++
					}
				}
			}

			4 -> {
				val eventName = first as String
				val params = second as Bundle
				if (!CrashGuard.isCrashing(EventReporter::class.java)) {
					try {
						val applicationContext = SdkConfig.context()
						// A new EventLogger is built for each event, with null as its second
						// argument.
						val appMeasurementCompat = EventLogger(applicationContext, null)
						appMeasurementCompat.logEvent(eventName, params)
					} catch (t: Throwable) {
						CrashGuard.handle(EventReporter::class.java, t)
					}
				}
			}

			5 -> {
				val indexer = first as ViewIndexer
				val task = second as IndexingTask
				if (!CrashGuard.isCrashing(ViewIndexer::class.java)) {
					try {
						try {
							// Cancelling the old timer keeps one indexing timer per indexer, and
							// clearing previousDigest means the next tree always differs from it
							// and gets sent.
							indexer.indexingTimer?.cancel()
							indexer.previousDigest = null
							val timer = Timer()
							// The task runs at once (delay 0) and then every 1000 ms at a fixed
							// rate.
							timer.scheduleAtFixedRate(task, 0, 1000)
							indexer.indexingTimer = timer
						} catch (e: Exception) {
							// Exceptions from scheduling are only logged; other Throwables reach
							// the outer catch and CrashGuard.
							z0_2.c(ViewIndexer.TAG, "Error scheduling indexing job", e)
						}
					} catch (t: Throwable) {
						CrashGuard.handle(ViewIndexer::class.java, t)
					}
				}
			}

			6 -> {
				val input = first as String
				val indexer = second as ViewIndexer
				if (!CrashGuard.isCrashing(ViewIndexer::class.java)) {
					try {
						val logscode = input.toByteArray(Charsets.UTF_8)
						var logserialFeatures: String? = null
						// If MD5 is unavailable the digest stays null and the tree is still sent.
						val logsmd = try {
							MessageDigest.getInstance("MD5")
						} catch (e: NoSuchAlgorithmException) {
							null
						}
						logsmd?.let { md ->
							md.update(logscode)
							val logshash = md.digest()
							val logssb = StringBuilder()
							for (b in logshash) {
								// Each byte becomes two lowercase hex digits, high nibble then
								// low: byte -1 gives 15 and 15, so "ff", and 0x0A gives "0a", so
								// the 16-byte digest yields 32 characters.
								logssb.append(Integer.toHexString((b.toInt() shr 4) and 0xf))
								logssb.append(Integer.toHexString((b.toInt() and 0xf)))
							}
							logserialFeatures = logssb.toString()
						}
						val accessTokenDate = AccessToken.l
						val serialFeatures = AccessTokens.current()
						// A tree whose digest equals previousDigest is skipped; the digest is
						// passed to sendTree along with the built request.
						if (logserialFeatures == null || logserialFeatures != indexer.previousDigest) {
							indexer.sendTree(io.sentry.config.a_2.o(input, serialFeatures, SdkConfig.appId()), logserialFeatures)
						}
					} catch (t: Throwable) {
						CrashGuard.handle(ViewIndexer::class.java, t)
					}
				}
			}

			7 -> {
				val viewsClasses = first as v_2
				val bundle = second as Bundle
				if (!CrashGuard.isCrashing(v_2::class.java)) {
					try {
						viewsClasses.b.z(bundle, "fb_mobile_login_heartbeat")
					} catch (t: Throwable) {
						CrashGuard.handle(v_2::class.java, t)
					}
				}
			}

			8 -> {
				val removalListener = first as RemovalListener<*, *>
				val rn = second as RemovalNotification<*, *>
				// Branches 8 to 14 only cast their two arguments and forward them to a static
				// helper of the named class; any exception propagates out of run.
				RemovalListeners.a(removalListener, rn)
			}

			9 -> {
				val crashlyticsCore = first as CrashlyticsCore
				val settingsProvider = second as SettingsProvider
				CrashlyticsCore.f(crashlyticsCore, settingsProvider)
			}

			10 -> {
				val crashlyticsCore = first as CrashlyticsCore
				val exception = second as Throwable
				CrashlyticsCore.c(crashlyticsCore, exception)
			}

			11 -> {
				val userMetadata = first as UserMetadata
				val internalKeys = second as List<*>
				UserMetadata.b(userMetadata, internalKeys)
			}

			12 -> {
				val notificationDelegate = first as ImageDownload
				val taskCompletionSource = second as TaskCompletionSource<*>
				ImageDownload.a(notificationDelegate, taskCompletionSource)
			}

			13 -> {
				val scope = first as UpdateScope
				val configUpdate = second as ConfigUpdate
				`RemoteConfigKt$configUpdates$1$registration$1`.a(scope, configUpdate)
			}

			14 -> {
				val rolloutsStateSubscriber = first as RolloutsStateSubscriber
				val rolloutsState = second as RolloutsState
				RolloutsStateSubscriptionsHandler.b(rolloutsStateSubscriber, rolloutsState)
			}

			15 -> {
				val period = first as StreamPeriod
				val seekIndex = second as SeekIndex
				// When the period has metadata, the given index is replaced by an unseekable index
				// of unknown duration.
				period.seekIndex =
					if (period.metadata == null) {
						seekIndex
					} else {
						UnseekableIndex(TIME_UNSET)
					}
				// The test reads the duration of the given index, not the substituted one: with
				// unknown index duration and durationUs 10000000, the current index is wrapped in
				// KnownDurationSeekIndex.
				if (seekIndex.getDurationUs() == TIME_UNSET && period.durationUs != TIME_UNSET) {
					period.seekIndex = KnownDurationSeekIndex(period, period.seekIndex)
				}
				// durationUs is then read back from whichever index was finally chosen.
				period.durationUs = period.seekIndex.getDurationUs()
				period.isLive =
					!period.lengthKnown && seekIndex.getDurationUs() == TIME_UNSET
				period.dataType = if (period.isLive) 7 else 1
				// Seekability reported to the listener comes from the given index, not from the
				// possibly replaced one.
				period.listener.onSourceInfoRefreshed(period.durationUs, seekIndex.isSeekable(), period.isLive)
				if (!period.prepared) {
					period.maybeFinishPrepare()
				}
			}

			16 -> {
				val bridge = first as BillingBridge
				val jobInfoScheduler = second as com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2
				if (!CrashGuard.isCrashing(BillingBridge::class.java)) {
					try {
						// Copying pendingTypes into a new list hands the query a snapshot.
						bridge.queryPurchaseDetails(ArrayList(bridge.pendingTypes), jobInfoScheduler)
					} catch (t: Throwable) {
						CrashGuard.handle(BillingBridge::class.java, t)
					}
				}
			}

			17 -> {
				// The cast to SharedEventFlow throws if the flow is any other EventFlow.
				val flow = first as EventFlow
				val collector = second as EventCollector
				(flow as SharedEventFlow).deliver(collector, Unit)
			}

			18 -> {
				val scopeImpl = first as u_2
				val hint = second as x6_2
				scopeImpl.e(hint)
			}

			19 -> {
				val hub = first as h4_2
				val logger = second as i1_2
				// The logger receives the shutdown timeout taken from the hub's options.
				logger.g(hub.options.shutdownTimeoutMillis)
			}

			20 -> {
				val spotlightIntegration = first as SpotlightIntegration
				val envelope = second as z4_2

				try {
					// Missing options raise IllegalArgumentException, which the outer catch logs
					// at ERROR like a connection failure.
					val sentryOptions =
						spotlightIntegration.a
							?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
					val url: String?
					if (sentryOptions.spotlightConnectionUrl != null) {
						url = spotlightIntegration.a.spotlightConnectionUrl
					} else if (q_2.a) {
						url = "http://10.0.2.2:8969/stream"
					} else {
						url = "http://localhost:8969/stream"
					}
					val connection = SpotlightIntegration.d(url)
					try {
						// The envelope is gzip-compressed, and both streams are closed by use
						// before the response code is read.
						connection.outputStream.use {
							GZIPOutputStream(it).use {
								spotlightIntegration.a.serializer.c(envelope, it)
							}
						}
					} catch (t: Throwable) {
						spotlightIntegration.b.b(q5_2.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", t)
					} finally {
						// The finally block reads the response code, logs it at DEBUG and passes
						// the connection to SpotlightIntegration.a, whether or not the write
						// failed.
						val responseCode = connection.responseCode
						spotlightIntegration.b.c(q5_2.DEBUG, "Envelope sent to spotlight: %d", responseCode)
						SpotlightIntegration.a(connection)
					}
				} catch (t: Exception) {
					spotlightIntegration.b.b(q5_2.ERROR, "An exception occurred while creating the connection to spotlight.", t)
				}
			}

			21 -> {
				val anrIntegration = first as AnrIntegration
				val options = second as SentryAndroidOptions
				// The processor is taken before the try so it is closed on both paths; if setup
				// fails, a failure while closing is added as suppressed to the original, which is
				// rethrown.
				val anrProcessor = anrIntegration.c.a()
				try {
					// Setup through a(options) runs only while flag b is false.
					if (!anrIntegration.b) {
						anrIntegration.a(options)
					}
				} catch (e: Throwable) {
					try {
						anrProcessor.close()
					} catch (closeException: Throwable) {
						e.addSuppressed(closeException)
					}
					throw e
				}
				anrProcessor.close()
			}

			22 -> {
				val file = first as File
				val captureStrategy: io.sentry.android.replay.capture.d_2 =
					second as io.sentry.android.replay.capture.g_2
				io.sentry.util.e_2.a(file)
				captureStrategy.m(-1)
			}

			23 -> {
				val task = first as PendingTask
				val options = second as n6_2
				try {
					// Failures are logged at ERROR under the task's name and not rethrown.
					task.run()
				} catch (t: Throwable) {
					options.logger.b(q5_2.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", t)
				}
			}

			24 -> {
				val task = first as PendingTask
				val options = second as n6_2
				try {
					// Failures are logged at ERROR under the task's name and not rethrown.
					task.run()
				} catch (t: Throwable) {
					options.logger.b(q5_2.ERROR, "Failed to execute task WindowRecorder.capture", t)
				}
			}

			25 -> {
				val cache = first as io.sentry.cache.f_2
				val replayData = second as t_2
				cache.f(replayData, "replay.json")
			}

			26 -> {
				val fragment = first as PreferencesFragment
				// The current value of the state holder is read once; the fragment is dismissed
				// only when it reports isCollected.
				val collectedPreferences = (second as k3_2<*>).getValue() as PreferencesState
				if (collectedPreferences.isCollected) {
					FragmentActions.dismiss(fragment)
				}
			}

			27 -> {
				val holder = first as ShareHolder
				val mediaShares = second as LongSparseArray<*>
				com.bumptech.glide.c_2.s(holder, mediaShares)
			}

			28 -> {
				val dispatcher = first as VideoEventDispatcher
				val videoSize = second as FrameDimensions
				val player = dispatcher.listener.player
				// The size is stored on the player before event 25 is queued, so listeners that
				// read the player see the new size.
				player.videoSize = videoSize
				player.eventQueue.send(25, VideoSizeEvent(videoSize))
			}

			else -> {
				val dispatcher = first as VideoEventDispatcher
				val counters = second as DecoderStats
				synchronized(counters) {
					// acts as a memory barrier for the counter fields
				}
				val analytics = dispatcher.listener.player.analytics
				// The event context is built for the analytics' current period and sent with code
				// 1020 along with the counters.
				val eventContext = analytics.eventContextFor(analytics.periodTracker.currentPeriod)
				analytics.sendEvent(eventContext, 1020, ListenerEvent(eventContext, counters, 7))
			}
		}
	}
}
