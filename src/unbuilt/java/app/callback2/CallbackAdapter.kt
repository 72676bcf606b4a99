/*
 * Adapts one target object to many single-method callback interfaces: each override casts `target`
 * to the type it expects and either delegates to a helper or runs the logic inline. Where one
 * interface method must serve several targets, `kind` picks the branch, so a mismatched target and
 * kind ends in a ClassCastException. The longest path, onDownloaded, reads a weight file into
 * named tensors, renames them through the model's alias table, builds a Model, and then hands each
 * waiting task a rule file, downloading it first when needed. Other overrides cover permission
 * results, sample-time conversion, codec scoring, span completion and scope updates.
 */
package app.callback2

import accessibility.AccessibilityCommand
import accessibility.CommandArgs
import android.view.Display
import android.view.View
import arch.Mapper
import callbacks.CapturedArgs
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.use_cases.RetrievePblPaymentMethods
import com.ixlera.sdk.a77
import com.ixlera.sdk.a80_2
import com.ixlera.sdk.content.widgets.ContentWidget
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.error.ApiError
import download.DownloadCallback
import download.DownloadTask
import io.sentry.a7_2
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.c7_2
import io.sentry.d1_2
import io.sentry.e4
import io.sentry.o1_2
import io.sentry.q5_2
import io.sentry.x6_2
import io.sentry.z4_2
import items.Item
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import mediautil.MediaLog
import mediautil.ValueConsumer
import mediautil.Values
import model.Model
import model.ModelFiles
import model.ModelTask
import model.Tensor
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.reflect.TypeUtils
import org.apache.commons.lang3.reflect.Typed
import org.json.JSONObject
import org.junit.jupiter.api.extension.ExtensionContext
import org.junit.jupiter.api.extension.InvocationInterceptor
import org.junit.jupiter.api.extension.ReflectiveInvocationContext
import org.junit.jupiter.engine.execution.ExecutableInvoker
import org.junit.jupiter.engine.execution.InvocationInterceptorChain
import org.junit.platform.commons.function.Try
import org.junit.platform.engine.support.hierarchical.ThrowableCollector
import permissions.PendingRequest
import permissions.PermissionRequester
import result.ResultCallback
import seek.StreamMetadata
import seek.TimestampConverter
import shield.CrashShield
import tasks.BackgroundTasks
import ui.LayoutContext
import video.FrameReleaseHelper

/**
 * `target` is the object that every method casts and delegates to; `kind` is read only by
 * apply(value), execute, h, onDataAction and then, and every other method ignores it.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    ScoreFunction<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityCommand,
    Continuation<Any?, Any?>,
    Mapper<Any?, Any?>,
    DataActionListener<Any?>,
    ValueConsumer<Any?>,
    DownloadCallback,
    c7_2,
    e4,
    ResultCallback<Any?>,
    Functions.FailableSupplier<Any?, Throwable>,
    Typed<Any?>,
    Try.Transformer<Any?, Any?>,
    ExecutableInvoker.ReflectiveInterceptorCall<Method, Void?>,
    ThrowableCollector.Executable,
    InvocationInterceptorChain.InterceptorCall<Void?>,
    TimestampConverter {

    /**
     * The integration argument is unused; the hub becomes the target with kind 15, which routes h
     * to its first branch.
     */
    constructor(integration: ActivityLifecycleIntegration, hub: o1_2) : this(hub, 15)

    /**
     * Kind 7 passes the value as a list to the payment-method helper; any other kind treats the
     * target as a Class and casts the value with it, which fails for a non-null value of another
     * type.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            7 -> RetrievePblPaymentMethods.a(target as RetrievePblPaymentMethods, value as List<*>)
            else -> (target as Class<*>).cast(value)
        }
    }

    // Serves both the critical section and the throwable collector's executable.
    override fun execute() {
        // A closeable target is closed whatever the kind; only other targets fall through to the
        // kind check, where 1 selects the event store's cleanUp.
        when (val resource = target) {
            is ExtensionContext.Store.CloseableResource -> resource.close()
            else -> when (kind) {
                1 -> (target as EventStore).cleanUp()
                else -> WorkInitializer.a(target as WorkInitializer)
            }
        }
    }

    override fun apply(
        interceptor: InvocationInterceptor,
        invocation: InvocationInterceptor.Invocation<Void?>
    ): Void? {
        // Both interceptor-chain overloads forward their arguments, with the target, to a static
        // helper and narrow the result to Void?.
        return InvocationInterceptorChain.InterceptorCall.f(
            target as InvocationInterceptorChain.VoidInterceptorCall,
            interceptor, invocation
        ) as Void?
    }

    override fun apply(
        interceptor: InvocationInterceptor,
        invocation: InvocationInterceptor.Invocation<Void?>,
        invocationContext: ReflectiveInvocationContext<Method>,
        extensionContext: ExtensionContext
    ): Void? {
        return ExecutableInvoker.ReflectiveInterceptorCall.g(
            target as ExecutableInvoker.ReflectiveInterceptorCall.VoidMethodInterceptorCall,
            interceptor, invocation, invocationContext, extensionContext
        ) as Void?
    }

    /**
     * Each stage below yields null on failure, and a null at any stage leaves weights, renamed or
     * model empty, so no task in the target list is called back.
     */
    override fun onDownloaded(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = target as ArrayList<ModelTask>
        var weights: HashMap<String, Tensor>? = null
        // Parsing is skipped entirely while CrashShield is disabled for ModelFiles; throwables the
        // inner catch does not take are reported to it instead.
        if (!CrashShield.isDisabled(ModelFiles::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // The buffer is sized from available() and filled by readFully, and every
                    // bound check below compares against that count.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then float data.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.getInt()
                        // The tensor data starts just after the JSON; for example, a jsonLength of
                        // 20 puts the JSON at bytes 4 to 23 and the first float at byte 24.
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Sorting means tensor blocks are read in alphabetical key order, so
                            // the file must store them in that order: keys "w" and "b" read b's
                            // floats first.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, Tensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // The element count is the product of the dimensions: shape [3, 4]
                                // gives size 12, byteCount 48, and end = offset + 48.
                                var size = 1
                                for (index in shape.indices) {
                                    shape[index] = shapeArray.getInt(index)
                                    size *= shape[index]
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // One tensor running past the buffer discards the whole parse,
                                // leaving weights null rather than partial.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // Floats are copied into tensor.data from index 0, so the Tensor
                                // built from this shape must hold at least size floats.
                                buffer.asFloatBuffer().get(tensor.data, 0, size)
                                parsed[key] = tensor
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable or truncated file yields no weights.
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(ModelFiles::class.java, e)
            }
        }

        var renamed: HashMap<String, Tensor>? = null
        if (weights != null) {
            val mapped = HashMap<String, Tensor>()
            // The alias table is fetched under CrashShield; if it is disabled or throws, aliases
            // is null, complete starts false, and nothing is renamed.
            val aliases: Map<String, String?>? = if (!CrashShield.isDisabled(Model::class.java)) {
                try {
                    Model.keyAliases
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = aliases != null
            for ((name, tensor) in weights) {
                if (aliases == null) break
                // A name missing from the table keeps its name and an aliased name takes its
                // alias: with {"w1" -> "dense"}, "w1" is stored as "dense" and "b1" unchanged. A
                // name aliased to null aborts the whole rename.
                val key = if (aliases.containsKey(name)) aliases[name] else name
                if (key == null) {
                    complete = false
                    break
                }
                mapped[key] = tensor
            }
            if (complete) {
                renamed = mapped
            }
        }

        // A Model constructor exception is swallowed and leaves model null, so no task is
        // notified.
        val model: Model? = if (renamed != null) {
            try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (task in slaves) {
                // The rule file name joins task name and version; a task "spam" at version 3 uses
                // "spam_3_rule" in the ModelFiles directory.
                val fileName = "${task.name}_${task.version}_rule"
                val ruleUri = task.ruleUri
                val callback = com.facebook.login.o_2(8, task, model)
                val ruleFile = File(ModelFiles.directory(), fileName)
                // A download starts only when a URI exists and the file is missing; otherwise the
                // callback receives the local file right away, and with no URI that happens even
                // if the file is absent.
                if (ruleUri != null && !ruleFile.exists()) {
                    DownloadTask(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.onDownloaded(ruleFile)
            }
        }
    }

    /**
     * Each accepted value is cast to Item and appended to the target's ImmutableList builder.
     */
    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as ImmutableList.Builder<Item>).add(value as Item)
    }

    /**
     * The result map is split by value: {"CAMERA": true, "MIC": false} gives granted [CAMERA],
     * denied [MIC] and allGranted false, and an empty map counts as all granted.
     */
    override fun onResult(result: Any?) {
        val requester = target as PermissionRequester
        @Suppress("UNCHECKED_CAST")
        val results = result as Map<String, Boolean>
        val granted = results.filter { it.value }.keys
        val denied = results.filter { !it.value }.keys
        val allGranted = denied.isEmpty()
        val queue = requester.pending
        // The oldest pending request is taken; when the queue is empty no callback runs, but the
        // requester is still released and asked for the next request.
        val request = (if (queue.isEmpty()) null else queue.removeFirst()) as PendingRequest?
        if (request != null) {
            request.callback.onPermissionsResult(allGranted, request.permissions, granted, denied)
        }
        requester.requesting = false
        requester.requestNext()
    }

    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Microseconds become a sample index clamped to [0, totalSamples - 1]; multiplying before
        // dividing keeps precision: 1,500,000 us at 44,100 Hz gives 66,150.
        return Values.constrain(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * A codec scores 1 only when its MIME type matches the format's l field or its alternative
     * MIME type and it accepts the format; every other case scores 0.
     */
    override fun getScore(item: Any?): Int {
        val format = target as androidx.media3.common.b_2
        val codecInfo = item as CodecInfo
        val mimeType = codecInfo.mimeType
        if (mimeType != format.l && mimeType != CodecUtil.getAlternativeMimeType(format)) {
            return 0
        }
        if (codecInfo.isFormatSupported(format, false)) {
            return 1
        }
        return 0
    }

    /**
     * The listener in tracer.q, if present, is called first. With r.g set, and r.f also set, the
     * method returns early while any child span in tracer.c has g false and b null; otherwise
     * tracer.s() runs. With r.g unset, tracer.w runs only when f.a is true.
     */
    override fun e(span: a7_2) {
        val tracer = target as x6_2
        val spanListener = tracer.q
        if (spanListener != null) {
            spanListener.a(span)
        }
        val finishStatus = tracer.f
        val tracerOptions = tracer.r
        if (tracerOptions.g != null) {
            if (tracerOptions.f) {
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next() as a7_2
                    // A child span is still running.
                    if (!child.g && child.b == null) {
                        return
                    }
                }
            }
            tracer.s()
            return
        }
        if (finishStatus.a) {
            tracer.w(finishStatus.b, null)
        }
    }

    /**
     * Calls the wrapped FailableCallable and lets any throwable it raises propagate.
     */
    override fun get(): Any? {
        return (target as Functions.FailableCallable<*, *>).call()
    }

    /**
     * Delegates type resolution of the target to TypeUtils.a.
     */
    override fun getType(): Type {
        return TypeUtils.a(target as Type)
    }

    /**
     * Kind 15 passes scope.H a callback built from the hub and the scope; kind 16 and any other
     * kind both set scope.o from the strategy's i().
     */
    override fun h(scope: d1_2) {
        when (kind) {
            15 -> {
                val hub = target as o1_2
                scope.H(com.facebook.login.o_2(10, hub, scope))
                return
            }
            16 -> {
                val strategy: io.sentry.android.replay.capture.d_2 =
                    target as io.sentry.android.replay.capture.g_2
                scope.o(strategy.i())
                return
            }
            else -> {
                val strategy: io.sentry.android.replay.capture.d_2 =
                    target as io.sentry.android.replay.capture.p_2
                scope.o(strategy.i())
                val screen = scope.u()
                val screenName: String? = if (screen != null) {
                    // The scope's u() value, when present, is reduced through v_2.S with '.' as
                    // the separator before being stored.
                    kotlin.text.v_2.S(screen, '.', screen)
                } else {
                    null
                }
                val delegate = strategy.l
                // getAndSet swaps the stored name atomically, and the comparison uses String
                // equality, so repeating the same screen name builds no task.
                val previous = delegate.b.getAndSet(screenName)
                if (previous != screenName) {
                    val task = io.sentry.android.replay.capture.b_2(previous, screenName, delegate.d, 3)
                    val owner = delegate.c
                    val options = owner.a
                    // When the options' thread checker a() returns true, the task is submitted to
                    // BackgroundTasks; otherwise it runs inline, and any throwable is logged at
                    // ERROR rather than rethrown.
                    if (options.getThreadChecker().a()) {
                        BackgroundTasks.submit(
                            io.sentry.android.replay.capture.d_2.g(owner), options,
                            "CaptureStrategy.runInBackground",
                            androidx.appcompat.app.y_2(task, 13)
                        )
                    } else {
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            options.getLogger()
                                .b(q5_2.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Records the captured envelope under the NETWORK_ERROR reason with the client report recorder
     * reached through the transport.
     */
    fun recordNetworkError() {
        val captured = target as CapturedArgs
        val transport = captured.owner as io.sentry.transport.b_2
        val envelope = captured.payload as z4_2
        transport.e.c.getClientReportRecorder().b(io.sentry.clientreport.f_2.NETWORK_ERROR, envelope)
    }

    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // At 60 Hz the duration is 1e9 / 60 = 16,666,666 ns after truncation, and the offset
            // is 80 percent of it: 13,333,332 ns.
            helper.vsyncDurationNs = (1.0E9 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
            return
        }
        // Without a display, the failure is logged and both fields get the same fixed value.
        MediaLog.log("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    fun toPixels(value: Float): Float {
        // Scales by display density: 8f at density 2.0 gives 16f.
        return (target as LayoutContext).density.density * value
    }

    override fun onDataAction(value: Any?) {
        when (kind) {
            // Kind 8 treats the value as an ApiError for the a80_2 target; any other kind passes
            // it to the content widget as an a77.
            8 -> a80_2.d(target as a80_2, value as ApiError)
            else -> ContentWidget.a(target as ContentWidget, value as a77)
        }
    }

    override fun perform(view: View, arguments: CommandArgs?): Boolean {
        // The command arguments are ignored; only the view is forwarded with the drag handle.
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kind 4 delegates to the session reporting coordinator, kind 5 pairs the task with a
            // CountDownLatch target, and any other kind runs the target as a SuccessContinuation.
            4 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            5 -> Utils.a(target as CountDownLatch, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }
    }
}
