/*
 * Five callback bodies share one Function2 class: the index fixed at construction decides the
 * body, and the untyped fields content, arg0 and arg2 carry that body's captured values, which are
 * cast back on each call. Cases 0, 1 and 3 forward their captures plus the composer p1 to a
 * composable render call. Case 2 saves a replay frame bitmap as a JPEG and may then call
 * integration.p(). Any other index turns a browser close result into a native message event.
 */
package app.lambdas

import android.graphics.Bitmap
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.o_2
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.capture.p_2
import io.sentry.android.replay.j_2
import io.sentry.android.replay.k_2
import io.sentry.q_2
import io.sentry.s0_2
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.j0_2
import action.ActionMessage
import app.nativebridge.NativeMessageHandler
import app.browser3.CloseInternalBrowserResponse
import browser.CloseType
import app.net.SegmentedControl
import decoration.Decoration
import host.ComposeContentHost
import internalbrowser.InternalBrowserHandler
import messaging.AddressSource
import androidx.navigation.NavBackStackEntry
import screens.EntryScreen
import segment.SegmentState
import shape.ShapeHolder
import androidx.compose.ui.Modifier

// One lambda class shared by several call sites; caseIndex selects the body that runs.
class MultiCaseLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as o_2
                (p2 as Number).toInt()
                // Case 0 uses content as the modifier, arg0 as the shape and arg2 as the measure
                // policy; p2 is only converted to an Int, and the flags passed come from
                // c0_2.F(49).
                ComposeContentHost(
                    content as Modifier,
                    arg0 as ShapeHolder,
                    arg2 as BoxMeasurePolicy,
                    composer,
                    c0_2.F(49)
                )
                return Unit
            }
            1 -> {
                val composer = p1 as o_2
                (p2 as Number).toInt()
                // Case 1 reads content as the Function0, arg2 as the SegmentState and arg0 as the
                // shape.
                SegmentedControl.Render(
                    content as Function0<*>,
                    arg2 as SegmentState,
                    arg0 as ShapeHolder,
                    composer,
                    c0_2.F(385)
                )
                return Unit
            }
            2 -> {
                val replayCache = p1 as j_2
                val frameTimestamp = (p2 as Number).toLong()
                val bitmap = content as Bitmap
                val screen = (arg0 as j0_2).a as String?
                if (replayCache.c() != null && !bitmap.isRecycled) {
                    replayCache.c()?.mkdirs()
                    // Each frame file is named by its timestamp; for example, frameTimestamp 42
                    // gives 42.jpg inside replayCache.c().
                    val screenshot = File(replayCache.c(), "$frameTimestamp.jpg")
                    // If the file already exists, createNewFile returns false and the stream below
                    // truncates it, so a repeated timestamp overwrites the earlier frame.
                    screenshot.createNewFile()
                    FileOutputStream(screenshot).use { stream ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            replayCache.a.getSessionReplay().e.screenshotQuality,
                            stream
                        )
                        stream.flush()
                    }
                    // The frame is recorded in replayCache.h only after its file is written,
                    // together with the screen name from arg0, which may be null.
                    replayCache.h.add(k_2(screenshot, screen, frameTimestamp))
                }
                val integration = arg2 as ReplayIntegration
                // The checks below run only when integration.l is a p_2, whether or not a frame
                // was saved.
                if (integration.l is p_2) {
                    // A null options value throws UninitializedPropertyAccessException here
                    // instead of failing later on a null dereference.
                    val options = integration.c
                        ?: throw UninitializedPropertyAccessException("lateinit property options has not been initialized")
                    // Trace: when disconnected, p is called directly; when connected, p is called
                    // only if the All limit reports true or, failing that, the Replay limit does.
                    if (options.getConnectionStatusProvider().b() != s0_2.DISCONNECTED) {
                        val rateLimiter = integration.d?.i()
                        if (rateLimiter != null && rateLimiter.c(q_2.All)) {
                            integration.p()
                        } else {
                            val replayRateLimiter = integration.d?.i()
                            if (replayRateLimiter != null && replayRateLimiter.c(q_2.Replay)) {
                                integration.p()
                            }
                        }
                    } else {
                        integration.p()
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p1 as o_2
                (p2 as Number).toInt()
                // Case 3 passes content as the back stack entry, arg2 as the Decoration and arg0
                // as the shape.
                EntryScreen.Render(
                    content as NavBackStackEntry,
                    arg2 as Decoration,
                    arg0 as ShapeHolder,
                    composer,
                    c0_2.F(385)
                )
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 3 lands here, with p1 as the close result and p2 as
                // the CloseType.
                val result = p1 as Result<*>
                val closeType = p2 as CloseType
                val destination = arg2 as NativeMessageHandler
                val request = arg0 as ActionMessage
                val ctx = content as InternalBrowserHandler
                when (closeType) {
                    CloseType.RESPONSE -> {
                        val error = result.exceptionOrNull()
                        // A success result sends success "true" with the response source; a
                        // failure sends "false" with the exception message, which may be null.
                        val v0 = if (error == null) {
                            val response = result.getOrNull() as CloseInternalBrowserResponse
                            mapOf(
                                "success" to "true",
                                "source" to response.source
                            )
                        } else {
                            mapOf(
                                "success" to "false",
                                "message" to error.message
                            )
                        }
                        AddressSource.sendEvent(
                            ctx,
                            request,
                            "hideInternalBrowserResponse",
                            v0,
                            destination
                        )
                    }
                    CloseType.URL -> {
                        // A failed URL close sends nothing, and close types other than RESPONSE
                        // and URL send nothing at all.
                        if (result.isSuccess) {
                            val source = (result.getOrNull() as CloseInternalBrowserResponse).source
                            AddressSource.sendEvent(
                                ctx,
                                request,
                                "hideOnUrlInternalBrowser",
                                mapOf("cause" to source),
                                destination
                            )
                        }
                    }
                    else -> {
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Generic capture slots whose types depend on caseIndex, so a mismatched construction fails
     * with ClassCastException only when the lambda is invoked.
     */
    val arg0: Any?
    val arg2: Any?
    val caseIndex: Int
    val content: Any?

    constructor(
        modifier: Modifier,
        shape: ShapeHolder,
        measurePolicy: BoxMeasurePolicy,
        changed: Int
    ) : super(2) {
        // This constructor always builds case 0, and changed is not stored.
        this.caseIndex = 0
        this.content = modifier
        this.arg0 = shape
        this.arg2 = measurePolicy
    }

    constructor(content: Any?, caseIndex: Int, arg0: Any?, arg2: Any?) : super(2) {
        this.caseIndex = caseIndex
        this.content = content
        this.arg0 = arg0
        this.arg2 = arg2
    }

    /**
     * Takes arg2 before the shape, which goes into arg0; this is the reverse of the other general
     * constructor's order.
     */
    constructor(content: Any?, arg2: Any?, shape: ShapeHolder, changed: Int, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.content = content
        this.arg2 = arg2
        this.arg0 = shape
    }
}
