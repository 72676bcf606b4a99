/*
 * Bundles several interface implementations: a string check that loads a native library by name,
 * clock stubs with fixed results, a tree-children lookup, fixed grant-type and graph-path strings,
 * and a logger factory. When SoLoader.e is null off Android, the library is loaded through
 * System.loadLibrary under a read lock. When SoLoader.k is false, AppHelpers loads it instead.
 * Otherwise SoLoader.l is retried for as long as a recovery handler succeeds.
 */
package app.browser2

import app.analytics4.AgreementUrlResolver
import app.callback2.LibraryRecoveryHandler
import app.types.ListMapperHolder
import clock.ClockSource
import com.facebook.soloader.SoLoader
import com.facebook.soloader.r_2
import handlers.HandlerSet
import hierarchy.ChildrenProvider
import io.sentry.android.core.z0_2
import lifecycle.observer.SharedState
import logging.Logger2
import logging.LoggerDefaults
import nodes.TreeNode
import slots.SlotProvider
import timing.ClockInfo
import timing.FixedTimeSource
import timing.TimeSource
import util.filter.AppHelpers
import util.filter.StringFilter

class PlatformBridge(@JvmField val variant: Int) : StringFilter, ClockSource, ChildrenProvider, SlotProvider {

    constructor(log: Logger2, staticHandlers: HandlerSet) : this(0)

    /**
     * Double-checked creation: the unlocked read is the fast path, and the recheck under the class
     * lock stops two callers that both saw null from each storing a new instance.
     */
    fun sharedState(): SharedState {
        val current = SharedState.instance
        if (current == null) {
            val created = synchronized(SharedState::class.java) {
                SharedState.instance ?: SharedState().also { SharedState.instance = it }
            }
            return created
        }
        return current
    }

    override fun elapsedTime(id: ClockInfo): Long = -1L

    override fun createClock(): TimeSource = FixedTimeSource(-9223372036854775807L)

    override fun setOffset(offset: Long) {
    }

    override fun accepts(value: String): Boolean {
        // Outside Android, with SoLoader not set up, the library is loaded through System.loadLibrary.
        val b1: Boolean? = if (SoLoader.e == null) {
            val lock = SoLoader.c.readLock()
            lock.lock()
            try {
                // Rechecked under the read lock, since SoLoader.e may have been set after the
                // unlocked test.
                if (SoLoader.e == null) {
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        // On an Android runtime a false SoLoader.k() throws IllegalStateException;
                        // otherwise b1 stays null and the SoLoader path below runs.
                        check(SoLoader.k()) { "SoLoader.init() not yet called" }
                        null
                    } else {
                        synchronized(SoLoader::class.java) {
                            // True means this call loaded the library; a name already in
                            // SoLoader.h gives false without loading anything.
                            val z = !SoLoader.h.contains(value)
                            if (z) System.loadLibrary(value)
                            z
                        }
                    }
                } else null
            } finally {
                lock.unlock()
            }
        } else null
        if (b1 != null) {
            return b1
        }
        if (!SoLoader.k) {
            return AppHelpers.loadNativeLibrary(value)
        }
        if (SoLoader.m != 2) {
        }
        // For example, foo becomes libfoo.so on Linux and Android.
        val mapLibraryName = System.mapLibraryName(value)
        // Fetched from SoLoader.f() on the first failure and reused on later retries.
        var recoveryHandler: LibraryRecoveryHandler? = null
        // Retry the load for as long as the recovery handler reports that it fixed something.
        while (true) {
            try {
                return SoLoader.l(mapLibraryName, value, 0, null)
            } catch (e: UnsatisfiedLinkError) {
                z0_2.e("SoLoader", "Starting recovery for $mapLibraryName", e)
                var recovered = false
                SoLoader.c.writeLock().lock()
                try {
                    if (recoveryHandler == null) {
                        recoveryHandler = SoLoader.f()
                    }
                    val handler = recoveryHandler
                    // Only a true result from the handler leads to another load attempt, and
                    // SoLoader.f is incremented first.
                    if (handler != null && handler.e(e, SoLoader.e)) {
                        SoLoader.f.getAndIncrement()
                        z0_2.d("SoLoader", "Attempting to load library again")
                        recovered = true
                    }
                } catch (base: r_2) {
                    z0_2.c("SoLoader", "Base APK not found during recovery", base)
                    throw base
                } catch (failed: Exception) {
                    z0_2.c(
                        "SoLoader",
                        "Got an exception during recovery, will throw the initial error instead",
                        failed
                    )
                    throw e
                } finally {
                    SoLoader.c.writeLock().unlock()
                }
                if (!recovered) {
                    z0_2.d("SoLoader", "Failed to recover")
                    throw e
                }
            }
        }
    }

    /**
     * A null or non-TreeNode argument makes the cast throw, and so does a mapper result that isn't
     * an Iterable.
     */
    override fun children(node: Any?): Iterable<*> {
        val mapper = ListMapperHolder.mapper
        return mapper(node as TreeNode) as Iterable<*>
    }

    override fun grantType(): String = "fb_extend_sso_token"

    override fun graphPath(): String = "oauth/access_token"

    /**
     * Only variant 4 gets its own name; every other value uses the default Object text.
     */
    override fun toString(): String = when (variant) {
        4 -> "ReusedSlotId"
        else -> super.toString()
    }

    companion object {
        @JvmStatic
        fun loggerFor(forClass: Class<*>): Logger2 = run {
            val sink = LoggerDefaults.factory(AgreementUrlResolver.getKotlinClass(forClass))
            Logger2(sink)
        }
    }
}
