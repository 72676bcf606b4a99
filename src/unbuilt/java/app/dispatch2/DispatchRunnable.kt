/*
 * Carries an integer kind and two untyped arguments and, when run, casts both to the types that
 * kind expects and performs a single action with them. Each kind is a separate branch, and nothing
 * is shared between branches or between runs. The arguments must match the kind, or the casts
 * throw ClassCastException when the runnable executes. Any kind other than 0 to 8 falls to the
 * last branch, which restarts a URI load.
 */
package app.dispatch2

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.Surface
import androidx.media3.common.b_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import actions.EventAction
import events.EventDispatcher
import fonts.FontCallback
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import loader.UriLoader
import output.DispatchTask
import output.OutputConfig
import output.OutputRenderer
import player.MediaHolder
import player.PlaybackUpdate
import player.PlayerCore
import player.PlayerListener
import player.PlayerStats
import player.PlaylistTimeline
import results.ResultCallback
import session.SessionReference
import sink.SinkOwner
import tracking.EventLogger
import tracking.EventRegistry
import util.Checks
import util.Platform
import util.ValueSource

class DispatchRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Swaps the output surface: the new texture is wrapped in a Surface and stored on the
            // step, every listener's player is pointed at it, and only then are the old texture
            // and surface released, so no player is left drawing into a released surface.
            0 -> {
                val stub = first as AnimateOffsetStep
                val surfaceTexture = second as android.graphics.SurfaceTexture

                val previousTexture = stub.surfaceTexture
                val previousSurface = stub.surface

                val newSurface = android.view.Surface(surfaceTexture)
                val texture2 = surfaceTexture
                val surface = newSurface
                stub.surfaceTexture = texture2
                stub.surface = surface

                val listeners = stub.listeners as CopyOnWriteArrayList<PlayerListener>
                listeners.forEach { listener ->
                    listener.player.setOutputSurface(newSurface)
                }

                // Both may be null when no surface was set before, hence the safe calls.
                previousTexture?.release()
                previousSurface?.release()
            }
            1 -> {
                val eventLabel = first as String
                val buttonLabel = second as String

                val registeredEvents = EventRegistry.events
                // The event is logged with an empty value array.
                EventLogger.logEvent(eventLabel, buttonLabel, FloatArray(0))
            }
            2 -> {
                // The value is read from the source on the thread that runs this task and passed
                // straight to the callback.
                val packet = first as ValueSource
                (second as ResultCallback).onResult(packet.value())
            }
            3 -> {
                ConstraintTrackingWorker.b(first as ConstraintTrackingWorker, second as ListenableFuture<*>)
            }
            4 -> {
                val callback = first as PlayerCore
                val update = second as PlaybackUpdate

                // Subtracts the acknowledged operations from the pending count and applies the
                // update only when the count reaches zero. For example, 3 pending with 2
                // acknowledged leaves 1, so this update only records its reasons and waits.
                val remaining = callback.pendingOperations - update.operationAcks
                callback.pendingOperations = remaining

                // The discontinuity flag and reason persist across deferred updates until the
                // count reaches zero.
                if (update.hasDiscontinuity) {
                    callback.discontinuityReason = update.discontinuityReason
                    callback.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChange) {
                    callback.playWhenReadyReason = update.playWhenReadyReason
                }

                if (remaining == 0) {
                    val newTimeline = update.state.timeline
                    val oldTimeline = callback.playbackState.timeline

                    // When the timeline goes from non-empty to empty, the masking window becomes
                    // -1 and the masking position 0.
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty()) {
                        callback.maskingWindowIndex = -1
                        callback.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // Each child timeline is copied onto the media holder at the same index.
                        // checkState fails if the counts differ.
                        val newPeriods = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        Checks.checkState(newPeriods.size == callback.mediaHolders.size)

                        for (index in 0 until newPeriods.size) {
                            (callback.mediaHolders[index] as MediaHolder).timeline = newPeriods[index]
                        }
                    }

                    // This sentinel is passed on unchanged unless a discontinuity is detected
                    // below.
                    var newPositionUs = -9223372036854775807L
                    val discontinuityDetectedDuringUpdate: Boolean

                    if (callback.pendingDiscontinuity) {
                        // A pending discontinuity counts only if the period key or the requested
                        // position differs from the current playback state.
                        discontinuityDetectedDuringUpdate = !(update.state.periodKey == callback.playbackState.periodKey && update.state.requestedPositionUs == callback.playbackState.positionUs)

                        if (discontinuityDetectedDuringUpdate) {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise the period's offset in its window is added, so
                            // a request of 2,000,000 µs with an offset of 500,000 µs gives
                            // 2,500,000 µs.
                            newPositionUs = if (newTimeline.isEmpty() || update.state.periodKey.isAd()) {
                                update.state.requestedPositionUs
                            } else {
                                val condition = update.state
                                newTimeline.getPeriod(condition.periodKey.uid, callback.period)
                                condition.requestedPositionUs + callback.period.positionInWindowUs
                            }
                        }
                    } else {
                        discontinuityDetectedDuringUpdate = false
                    }

                    // Clearing the flag before applying means the next batch of updates starts
                    // without a stale discontinuity.
                    callback.pendingDiscontinuity = false
                    callback.updatePlaybackState(update.state, 1, callback.playWhenReadyReason, discontinuityDetectedDuringUpdate, callback.discontinuityReason, newPositionUs, -1, false)
                }
            }
            5 -> {
                val packet = first as EventDispatcher
                val bgtVideoFrameRelease = second as PlayerStats

                // Waits until no other thread holds the lock.
                synchronized(bgtVideoFrameRelease) {
                }

                val basePlayer = packet.listener
                val sdkVersion = Platform.sdkVersion
                val analytics = basePlayer.player.analytics
                // The event is stamped with the time of the period the tracker currently reports.
                analytics.sendEvent(analytics.eventTime(analytics.periodTracker.currentPeriod), 1013, EventAction(24))
            }
            6 -> {
                val request = first as SinkOwner
                val chipSelected = second as OutputConfig

                val videoDelegate = (request.renderer as OutputRenderer).eventDispatcher
                // If the dispatcher has no handler, nothing is posted and the config is dropped.
                videoDelegate.handler?.post(DispatchTask(videoDelegate, chipSelected, 2))
            }
            7 -> {
                val surface = first as SessionReference
                val analyticsInfo = second as b_2

                val director = surface.manager
                val handShake = surface.released

                // A session is acquired only while the manager still has references and this
                // reference has not been released. The new session is then stored on the
                // reference, and the reference is added to the manager's list.
                if (director.referenceCount != 0 && !handShake) {
                    val appLooper: Looper = director.playbackLooper
                    val newInput = director.acquire(appLooper, surface.dispatcher, analyticsInfo, false)
                    surface.session = newInput
                    director.references.add(surface)
                }
            }
            8 -> {
                (first as FontCallback).onFontRetrieved(second as Typeface)
            }
            else -> {
                val videoFrameRelease = first as UriLoader
                val inputSurface = second as Uri

                // The loading flag is cleared before load is called with the URI.
                videoFrameRelease.loading = false
                videoFrameRelease.load(inputSurface)
            }
        }
    }
}
