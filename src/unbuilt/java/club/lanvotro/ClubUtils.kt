/*
 * Groups unrelated static helpers: a timeout queue served by a watchdog thread, odd-symmetric
 * piecewise-linear interpolation, class lookup that logs instead of throwing, building a Bundle
 * from view mappings, screen factories, and a lazily stored shared CodelessMatcher. enter adds
 * nodes to the queue and takeNext removes due ones, and both work on AsyncTimeout.head and
 * AsyncTimeout.condition.
 */
package club.lanvotro

import android.os.Bundle
import android.view.View
import app.forms.LoginOrRegisterChooserScreen
import app.favorites.FavouritesScreen
import app.listing.ListingScreen
import app.ui.product.AsyncTimeout
import app.ui.product.AsyncWatchdog
import app.util2.CodelessMatcher
import app.util2.ViewMatch
import app.util3.CloseableHelper
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import db.BundleSpec
import db.BundleValues
import dc.CrashReporter
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.sign
import mathutils.Interpolation
import viewmodel.ViewModelContract
import v2.UtilsContract

class ClubUtils() : ViewModelContract, UtilsContract {
    constructor(first: Int, second: Int) : this()

    companion object {
        // The first call creates the head sentinel and starts a daemon watchdog. Passing neither a
        // timeout nor a deadline throws AssertionError, and with both the earlier one wins: a 5s
        // timeout and a deadline 3s away give timeoutAt = now + 3s.
        @JvmStatic
        fun enter(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                AsyncWatchdog("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                node.timeoutAt = now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = AsyncTimeout.head!!
            while (true) {
                // Nodes are ordered by time left from now. For example, 2s left with a queue of
                // [1s, 4s] places the node between them.
                if (prev.next == null || remainingNanos < prev.next!!.timeoutAt - now) {
                    node.next = prev.next
                    prev.next = node
                    // Only a new front node shortens the watchdog's sleep, so nodes inserted
                    // further back need no signal.
                    if (prev === AsyncTimeout.head) {
                        AsyncTimeout.condition.signal() // Wake the watchdog to handle a timeout now.
                    }
                    break
                }
                prev = prev.next!!
            }
        }

        // Looks up |x| in xs and restores the sign afterwards. xs must be ascending for
        // binarySearch and paired with ys by index, and empty arrays throw on the xs[-1] read.
        @JvmStatic
        fun interpolate(xs: FloatArray, ys: FloatArray, x: Float): Float {
            val absX = abs(x)
            val signum = sign(x)
            val idx = xs.binarySearch(absX)
            if (idx >= 0) return signum * ys[idx]
            // On a miss, binarySearch returns -(insertionPoint + 1), so nextIdx is the first entry
            // above absX and prevIdx the one below.
            val nextIdx = -(idx + 1)
            val prevIdx = nextIdx - 1
            // Past the last point, the line through the origin and the last point is extended:
            // xs=[1,2], ys=[10,30], x=-3 gives prevIdx 1 and a result of 30/2 * -3 = -45.
            if (prevIdx >= xs.size - 1) {
                val lastX = xs[xs.size - 1]
                val lastY = ys[xs.size - 1]
                // Avoid dividing by zero when the last point sits at the origin.
                if (lastX == 0f) return 0f
                return lastY / lastX * x
            }
            // A prevIdx of -1 means absX is below xs[0], so the origin acts as the lower
            // neighbour.
            return if (prevIdx == -1) {
                Interpolation.mapRange(0f, ys[0], 0f, xs[0], absX) * signum
            } else {
                Interpolation.mapRange(ys[prevIdx], ys[nextIdx], xs[prevIdx], xs[nextIdx], absX) * signum
            }
        }

        // Returns null when nothing is due yet and the caller should loop, head when the queue
        // stayed empty for the whole idle timeout, and otherwise an expired node that is already
        // unlinked. A signal from enter cuts either wait short.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNext(): AsyncTimeout? {
            var node = AsyncTimeout.head!!
            var start = node.next
            if (start == null) {
                val startNanos : Long = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS) // Try again after idle timeout.
                node = AsyncTimeout.head!!
                start = node.next
                // A node added during the wait, or an early wakeup, yields null, so the caller
                // checks again.
                if (start == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    return AsyncTimeout.head // The idle timeout elapsed.
                }
                return null // The signal queue is still empty.
            }

            val awaitTimeoutNanos = start.timeoutAt - System.nanoTime()
            // Returning null instead of unlinking lets the next call re-read the front, which
            // enter may have replaced meanwhile.
            if (awaitTimeoutNanos > 0) {
                // The head of the queue hasn't timed out yet. Await that.
                AsyncTimeout.condition.await(awaitTimeoutNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            AsyncTimeout.head!!.next = start.next
            start.next = null
            start.state = 2
            return start
        }

        @JvmStatic
        fun loadClass(logger: ILogger?, className: String): Class<*>? {
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                logger?.log(SentryLevel.INFO, "Class not available: $className")
            } catch (e: UnsatisfiedLinkError) {
                logger?.log(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) $className", e)
            } catch (t: Throwable) {
                // NoClassDefFoundError extends LinkageError so it will also be handled
                logger?.log(SentryLevel.ERROR, "Failed to initialize $className", t)
            }
            return null
        }

        @JvmStatic
        fun isClassAvailable(logger: ILogger?, className: String): Boolean {
            return loadClass(logger, className) != null
        }

        // Sets one string per mapping key, and a null mappings list yields an empty Bundle.
        @JvmStatic
        fun buildBundle(
            template: BundleSpec,
            rootView: View,
            hostView: View
        ): Bundle {
            val bundle = Bundle()
            val mappings = template.mappings ?: return bundle
            for (key in mappings) {
                // A non-empty literal value wins and skips the view lookup.
                if (key.value != null && key.value!!.isNotEmpty()) {
                    bundle.putString(key.key, key.value)
                    continue
                }

                if (key.children.isNotEmpty()) {
                    var found : List<ViewMatch>
                    // "relative" paths are searched from hostView. Any other type, null included,
                    // is searched from rootView.
                    if (key.type == "relative") {
                        found = CloseableHelper.findViewsByPath(
                            rootView = hostView,
                            path = key.children,
                            index = 0,
                            limit = -1,
                            root = hostView.javaClass.simpleName
                        )
                    } else {
                        found = CloseableHelper.findViewsByPath(
                            rootView = rootView,
                            path = key.children,
                            index = 0,
                            limit = -1,
                            root = rootView.javaClass.simpleName
                        )
                    }
                    // The first matched view that decodes to a non-empty value is used. If none
                    // does, the key is omitted, and a later mapping with the same key overwrites
                    // an earlier one.
                    for (m in found) {
                        val view = m.view ?: continue
                        val value = BundleValues.decodeValue(view)
                        if (value.isNotEmpty()) {
                            bundle.putString(key.key, value)
                            break
                        }
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun isClassAvailable(options: SentryOptions?, className: String): Boolean {
            // Null options give a null logger, so the check still runs but logs nothing.
            return isClassAvailable(options?.logger, className)
        }

        // Each factory sets args on a new screen before returning it.
        @JvmStatic
        fun newLoginOrRegisterChooserFragment(newArgs: LoginOrRegisterChooserArgs): LoginOrRegisterChooserScreen {
            return LoginOrRegisterChooserScreen().apply {
                args = newArgs
            }
        }

        @JvmStatic
        fun newProductListingFragment(newArgs: ProductListingArgs): ListingScreen {
            return ListingScreen().apply {
                args = newArgs
            }
        }

        @JvmStatic
        fun newFavouritesFragment(newArgs: FavouritesArgs): FavouritesScreen {
            return FavouritesScreen().apply {
                args = newArgs
            }
        }
    }

    @Synchronized
    fun getInstance(): CodelessMatcher {
        var existing: CodelessMatcher? = null
        if (!CrashReporter.isCrashing(CodelessMatcher::class.java)) {
            try {
                existing = CodelessMatcher.sharedInstance
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(CodelessMatcher::class.java, e)
            }
        }
        if (existing == null) {
            val ins = CodelessMatcher()
            existing = ins
            if (!CrashReporter.isCrashing(CodelessMatcher::class.java)) {
                try {
                    CodelessMatcher.sharedInstance = ins
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(CodelessMatcher::class.java, e)
                }
            }
        }
        // The final read returns whatever is stored, which may differ from ins. existing is kept
        // only if that read is skipped or throws.
        var result: CodelessMatcher? = existing
        if (!CrashReporter.isCrashing(CodelessMatcher::class.java)) {
            try {
                result = CodelessMatcher.sharedInstance
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(CodelessMatcher::class.java, e)
            }
        }
        return result as CodelessMatcher
    }



}
