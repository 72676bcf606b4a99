/*
 * Holds one object in state, with an integer kind chosen by the constructor, and each interface
 * method reads state as the type its kind stored there: a media window, a keyframe list, a config
 * provider, a measurement cache, a pool deque, a type or a delegate visitor. The player navigation
 * methods cast this to the player implementation, read its timeline and end in the abstract
 * seekTo, reusing the Window in state as scratch for window lookups. The config methods read the
 * provider's config file, filter its overrides and look up alternative URLs. Nothing checks kind
 * at call time, so a method called on a holder whose state has another type fails at its cast.
 */
package androidx.compose.foundation.lazy.layout

import android.os.Bundle
import app.animation.keyframe.AnimatableValue
import animation.Keyframe
import asm.Constants
import app.events4.EventAdapter
import attach.ExternalAttachmentAccessor
import attach.Placeholder
import attach.UnavailableAccessor
import app.ui.apperror.CartUiUtils
import collection.IntKeyedMap
import com.facebook.soloader.AssetName
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import config.ConfigReader
import events.ConfigEvent
import exoplayer.ExoPlayerImpl
import app.callbacks3.IntegrationHost
import java.io.File
import java.util.ArrayDeque
import java.util.Arrays
import androidx.compose.ui.layout.Measurable
import loader.ConvertingModelLoader
import loader.DataConverter
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import media.Player
import media.Window
import config.AlternativeUrl
import config.ConfigOverride
import pool.Poolable
import app.productpage.ProductPageContentKt
import app.klarna4.KlarnaConfigProvider
import receivers.ReceiverValue
import rules.OverrideRules
import app.config.model.ConfigFile
import settings.UrlEndpoint
import settings.UrlEnvironment
import settings.UrlRegion
import app.types2.KotlinType2
import unnamed.Utils
import util.Util

/**
 * Shared base whose behaviour depends on [kind]; [state] holds the object that kind works on.
 */
abstract class BaseHolder : ReceiverValue, ConfigReader, ModelLoaderFactory, Player, AnimatableValue, Placeholder {
    /**
     * Chosen once by a constructor and only read afterwards, by toString, which treats kind 9
     * specially.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type must match what the calling method casts to; for example, the measure
     * method needs an IntKeyedMap, which the Int constructor creates for most kinds.
     */
    @JvmField
    var state: Any? = null

    /**
     * Stores any value under any kind without checking that they match.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        state = value
    }

    /**
     * Uses kind 7 and keeps only the asset name as state.
     */
    constructor(assetParser: EventAdapter, assetName: AssetName) {
        kind = 7
        state = assetName
    }

    /**
     * Uses kind 3. Under the provider lock, a new provider becomes the shared instance only if
     * none is set yet, but state always receives the newly created provider, even when an earlier
     * shared instance exists.
     */
    constructor(host: IntegrationHost) {
        kind = 3
        val provider = synchronized(KlarnaConfigProvider.LOCK) {
            val created = KlarnaConfigProvider(host)
            if (KlarnaConfigProvider.instance == null) {
                KlarnaConfigProvider.instance = created
            }
            created
        }
        state = provider
    }

    /**
     * Uses kind 2. A null type goes to reportNull(0), which throws an IllegalArgumentException
     * naming the receiverType parameter of <init>, so state is never null here.
     */
    constructor(type: KotlinType2?) {
        kind = 2
        if (type == null) {
            reportNull(0)
            throw NullPointerException()
        }
        state = type
    }

    /**
     * Kind 1 gets a deque whose initial capacity of 20 matches the cap in offer, kind 5 a Bundle,
     * and kind 6 the Window used by the player lookups. Kind 13 leaves state null, and every other
     * kind gets the per-index cache that measure uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> state = ArrayDeque<Any?>(20)
            5 -> state = Bundle()
            6 -> state = Window()
            13 -> {}
            else -> state = IntKeyedMap()
        }
    }

    /**
     * Uses kind 12 and keeps the delegate that visitEnd forwards to.
     */
    constructor(api: Int, delegate: BaseHolder?) {
        kind = 12
        // Any api value outside this fixed set throws before state is assigned, so no holder
        // exists with an unsupported value.
        if (api != 589824 && api != 524288 && api != 458752 && api != 393216 && api != 327680 && api != 262144 &&
            api != android.R.anim.fade_in
        ) {
            throw IllegalArgumentException(Utils.concat(api, "Unsupported api "))
        }
        // This one accepted value also calls Constants.checkAsmExperimental on the new holder
        // before the delegate is stored.
        if (api == android.R.anim.fade_in) {
            Constants.checkAsmExperimental(this)
        }
        state = delegate
    }

    // -9223372036854775807L marks an unset position or duration.
    open fun seekToNext() {
        // Does nothing on an empty timeline or during an ad. Otherwise it moves to the next
        // window's default position, passing true for isRepeatingCurrentItem when that window is
        // the current one. With no next window, a current item that is both live and dynamic is
        // re-sought at its default position instead.
        val player = this as ExoPlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val nextIndex: Int
            if (timeline.isEmpty()) {
                nextIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // For the lookup, a repeat mode of 1 is passed as mode 0, so it finds the same
                // neighbour that mode 0 would.
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                nextIndex = timeline.getNextWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
            }
            if (nextIndex != -1) {
                val currentTimeline = player.getCurrentTimeline()
                val targetIndex: Int
                if (currentTimeline.isEmpty()) {
                    targetIndex = -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    targetIndex = currentTimeline.getNextWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
                }
                if (targetIndex != -1) {
                    // This case happens when the lookup wraps back onto the current window.
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(-9223372036854775807L, true, player.getCurrentMediaItemIndex())
                        return
                    }
                    seekTo(-9223372036854775807L, false, targetIndex)
                    return
                }
            } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                seekTo(-9223372036854775807L, false, player.getCurrentMediaItemIndex())
            }
        }
    }

    /**
     * Clamps the new position between zero and the known duration. For example, position 10000
     * plus offset 15000 with duration 20000 seeks to 20000, and position 3000 with offset -5000
     * seeks to 0. The duration comes from the playing ad when there is one, otherwise from the
     * content.
     */
    open fun seekToOffset(seekCommand: Int, offsetMs: Long) {
        val player = this as ExoPlayerImpl
        val positionMs = player.getCurrentPosition() + offsetMs
        player.verifyApplicationThread()
        val durationMs: Long
        if (player.isPlayingAd()) {
            val playbackInfo = player.playbackInfo
            val periodId = playbackInfo.periodId
            val timeline = playbackInfo.timeline
            val periodUid = periodId.periodUid
            val period = player.period
            timeline.getPeriodByUid(periodUid, period)
            // The ad's duration is looked up by its group and index within the current period and
            // converted from microseconds to milliseconds.
            durationMs = Util.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup))
        } else {
            durationMs = player.getContentDuration()
        }
        // When the duration is the unset marker, only the lower bound of zero applies.
        seekTo(
            Math.max(if (durationMs != -9223372036854775807L) Math.min(positionMs, durationMs) else positionMs, 0L),
            false,
            player.getCurrentMediaItemIndex()
        )
    }

    /**
     * Does nothing on an empty timeline or during an ad. A live item that cannot be sought only
     * moves to a previous window if there is one. Otherwise, a previous window is chosen when the
     * position is at most 3000 ms; for example, at 2000 ms it jumps back, but at 4500 ms it
     * restarts the current item at 0.
     */
    open fun seekToPrevious() {
        val player = this as ExoPlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val previousIndex: Int
            if (timeline.isEmpty()) {
                previousIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                previousIndex = timeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
            }
            val hasPrevious = previousIndex != -1
            // A live, non-seekable item never falls through to the seek to 0 below, so with no
            // previous window nothing happens.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious) {
                    val currentTimeline = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
                    }
                    if (targetIndex != -1) {
                        if (targetIndex == player.getCurrentMediaItemIndex()) {
                            seekTo(-9223372036854775807L, true, player.getCurrentMediaItemIndex())
                            return
                        }
                        seekTo(-9223372036854775807L, false, targetIndex)
                        return
                    }
                }
            } else {
                if (hasPrevious) {
                    val position = player.getCurrentPosition()
                    player.verifyApplicationThread()
                    if (position <= 3000L) {
                        val currentTimeline = player.getCurrentTimeline()
                        val targetIndex: Int
                        if (currentTimeline.isEmpty()) {
                            targetIndex = -1
                        } else {
                            val currentIndex = player.getCurrentMediaItemIndex()
                            player.verifyApplicationThread()
                            val repeatMode = player.repeatMode
                            val mode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyApplicationThread()
                            targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
                        }
                        // If the second lookup finds no window, the method returns without seeking
                        // at all.
                        if (targetIndex == -1) {
                            return
                        }
                        if (targetIndex == player.getCurrentMediaItemIndex()) {
                            seekTo(-9223372036854775807L, true, player.getCurrentMediaItemIndex())
                            return
                        }
                        seekTo(-9223372036854775807L, false, targetIndex)
                        return
                    }
                }
                // Reached when there is no previous window or the position is past 3000 ms.
                seekTo(0L, false, player.getCurrentMediaItemIndex())
            }
        }
    }

    /**
     * Forwards the end call to the delegate stored by the kind 12 constructor; with a null
     * delegate nothing happens.
     */
    open fun visitEnd() {
        val delegate = state as BaseHolder?
        delegate?.visitEnd()
    }

    abstract fun visitExport(access: Int, packaze: String?, vararg modules: String?)

    abstract fun visitMainClass(mainClass: String?)

    abstract fun visitOpen(access: Int, packaze: String?, vararg modules: String?)

    abstract fun visitPackage(packaze: String?)

    abstract fun visitProvide(service: String?, vararg providers: String?)

    abstract fun visitRequire(access: Int, module: String?, version: String?)

    abstract fun visitUse(service: String?)

    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * True for an empty list, or for a single keyframe that is itself static; any list of two or
     * more gives false.
     */
    override fun isStatic(): Boolean {
        val keyframes = state as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe).isStatic()
    }

    /**
     * Needs a Class in state, and the cast fails otherwise.
     */
    override fun getVirtualMachineType(): Class<*> {
        return state as Class<*>
    }

    /**
     * A null state goes to reportNull(1), which throws an IllegalStateException naming getType as
     * the method that returned null.
     */
    override fun getType(): KotlinType2 {
        val type = state as KotlinType2?
        if (type == null) {
            reportNull(1)
            throw NullPointerException()
        }
        return type
    }

    override fun getKeyframes(): List<*> {
        return state as List<*>
    }

    abstract fun onConfigEvent(event: ConfigEvent)

    /**
     * Ignores the factory argument and wraps the DataConverter held in state.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return ConvertingModelLoader(state as DataConverter, 2)
    }

    open fun findAlternativeUrl(
        named: BaseHolder,
        region: UrlRegion,
        environment: UrlEnvironment,
        endpoint: UrlEndpoint
    ): AlternativeUrl? {
        // Returns null if the config file, its configuration, its URL groups, the group that
        // CartUiUtils.findByName returns for named, or that group's urls is missing.
        val urls = getConfigFile()?.configuration?.urlGroups
            ?.let { CartUiUtils.findByName(it, named) }
            ?.urls ?: return null
        // Picks among the group's URLs by region, environment and endpoint.
        return ProductPageContentKt.selectUrl(urls, region, environment, endpoint)
    }

    abstract fun getConfigName(): String

    /**
     * Null when the provider has no data or no value; any other value must be a ConfigFile or the
     * cast fails.
     */
    open fun getConfigFile(): ConfigFile? {
        val data = (state as KlarnaConfigProvider).data
        return data?.value as ConfigFile?
    }

    /**
     * Returns null when the config has no override list. Otherwise it returns a new list, possibly
     * empty, of the non-null overrides that pass all four checks, in config order.
     */
    open fun getConfigOverrides(): ArrayList<ConfigOverride>? {
        val provider = state as KlarnaConfigProvider
        val overrides = (provider.data?.value as ConfigFile?)?.configuration?.overrides ?: return null
        val component = provider.getSdkComponent()
        // Settings stay null when the provider has no SDK component; the value check below then
        // compares against null.
        val settings = if (component != null) (component as IntegrationHost).owner.settings else null
        // Both the package name and the version fall back to "not-available" when no application
        // or context is reachable, and that text is what the app check receives.
        val packageName = KlarnaMobileSDKCommon.getApplication()?.applicationContext?.packageName
            ?: "not-available"
        val versionName = KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let { context ->
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } ?: "not-available"
        val result = ArrayList<ConfigOverride>()
        for (override in overrides.filterNotNull()) {
            try {
                val matchesApp = OverrideRules.appliesToApp(override, packageName, versionName)
                val matchesSdk = OverrideRules.appliesToSdk(override)
                val matchesPlatform = OverrideRules.appliesToPlatform(override)
                val values = override.condition?.values?.filterNotNull()
                // an override without listed values applies everywhere
                val matchesValue = if (values != null && values.isNotEmpty()) {
                    // Values have been filtered to non-null, so with no settings entry this check
                    // can never match.
                    values.any { it == settings?.entry?.value }
                } else {
                    true
                }
                // All four checks are always evaluated before the result is combined, so an
                // exception in any of them skips the override.
                if (listOf(matchesApp, matchesSdk, matchesPlatform, matchesValue).all { it }) {
                    result.add(override)
                }
            } catch (e: Throwable) {
                // an override that fails to evaluate is skipped
            }
        }
        return result
    }

    /**
     * Returns the unset marker for an empty timeline. Otherwise it returns the current window's
     * duration converted from microseconds to milliseconds, filled into the Window held in state.
     */
    open fun getContentDuration(): Long {
        val player = this as ExoPlayerImpl
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return -9223372036854775807L
        }
        return Util.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), state as Window, 0L).durationUs)
    }

    /**
     * Measures each child of an index once. The first call composes the index's measurables and
     * measures them all with the given constraints. Later calls for the same index return the
     * stored list even if their constraints differ.
     */
    open fun measure(factory: ResetBlock, index: Int, constraints: Long): List<*> {
        val cache = state as IntKeyedMap
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = factory.compose(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            placeables.add((measurables[i] as Measurable).measure(constraints))
        }
        // Storing the list here is what makes later calls for this index skip composing.
        cache.set(index, placeables)
        return placeables
    }

    abstract fun getConfigVersion(): String

    /**
     * Checks the player's thread first, then reads the command's bit from the available-command
     * flags.
     */
    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as ExoPlayerImpl
        player.verifyApplicationThread()
        return player.availableCommands.flags.flags.get(command)
    }

    /**
     * False for an empty timeline; otherwise it returns the dynamic flag of the current window.
     */
    open fun isCurrentMediaItemDynamic(): Boolean {
        val player = this as ExoPlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), state as Window, 0L).isDynamic
    }

    /**
     * False for an empty timeline; otherwise it returns the live flag of the current window.
     */
    open fun isCurrentMediaItemLive(): Boolean {
        val player = this as ExoPlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), state as Window, 0L).isLive()
    }

    /**
     * Only kind 9 prints its list; every other kind falls back to the default object text.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val builder = StringBuilder()
                val values = state as List<*>
                // An empty list gives an empty string; for example, values a and b give
                // "values=[a, b]".
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * False for an empty timeline; otherwise it returns the seekable flag of the current window.
     */
    open fun isCurrentMediaItemSeekable(): Boolean {
        val player = this as ExoPlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), state as Window, 0L).isSeekable
    }

    /**
     * Returns the first non-null flag among the matching overrides' properties, in config order.
     * It returns false when there are no overrides or none sets a flag.
     */
    open fun isOverrideEnabled(): Boolean {
        val overrides = getConfigOverrides()
        if (overrides != null) {
            val flag = overrides.mapNotNull { it?.property?.flag }.firstOrNull()
            if (flag != null) {
                return flag
            }
        }
        return false
    }

    /**
     * Keeps at most 20 entries; anything offered to a full pool is dropped.
     */
    open fun offer(key: Poolable) {
        @Suppress("UNCHECKED_CAST")
        val pool = state as ArrayDeque<Any?>
        if (pool.size < 20) {
            pool.offer(key)
        }
    }

    open fun teardown() {}

    /**
     * Every navigation method above finishes through this call, with the unset marker as the
     * position for "default position of that window".
     */
    abstract fun seekTo(positionMs: Long, isRepeatingCurrentItem: Boolean, mediaItemIndex: Int)

    companion object {
        // Always throws. Index 1 or 2 builds the two-argument "must not return null" message and
        // throws IllegalStateException. Any other index builds the three-argument parameter
        // message and throws IllegalArgumentException; for example, index 0 names receiverType in
        // <init>.
        @JvmStatic
        fun reportNull(index: Int) {
            val message = if (index != 1 && index != 2) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val args = arrayOfNulls<Any>(if (index != 1 && index != 2) 3 else 2)
            if (index != 1 && index != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (index != 1) {
                if (index != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (index != 1 && index != 2) {
                args[2] = "<init>"
            }
            val text = String.format(message, *args)
            throw if (index != 1 && index != 2) IllegalArgumentException(text) else IllegalStateException(text)
        }

        // Loads the VirtualMachine class through the given loader without initializing it, and
        // pairs it with the files as a list.
        @JvmStatic
        fun of(loader: ClassLoader?, vararg files: File): Placeholder {
            return try {
                ExternalAttachmentAccessor(
                    Class.forName("com.sun.tools.attach.VirtualMachine", false, loader),
                    Arrays.asList(*files)
                )
            } catch (e: ClassNotFoundException) {
                // When the class cannot be loaded, the shared unavailable accessor is returned
                // instead of throwing.
                UnavailableAccessor.INSTANCE
            }
        }
    }
}
