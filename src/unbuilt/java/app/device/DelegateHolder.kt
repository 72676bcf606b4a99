/*
 * Keeps one delegate object in composerOrDelegate and implements many unrelated interfaces. Each
 * method casts that delegate to the one kind it needs, so an instance works only through the
 * methods that match what it was built with. The type code set by each secondary constructor
 * decides the delegate, and dimension and runAnimation also branch on it. The Compose token
 * methods bracket each delegated read in a replace group. The Stack-backed instance assembles
 * balanced ropes through pushTree and concatenate, a MergedPeriod delegate drives loading and
 * preparation callbacks, and an InstallReferrerClient delegate records the install referrer into
 * shared preferences.
 */
package app.device

import android.os.RemoteException
import android.util.SparseArray
import android.webkit.PermissionRequest
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import animation.AnimSpec
import animation.AnimationStates
import animation.DecaySpec
import annotations.AnnotationIds
import async.Resumable
import bytes.ByteString
import bytes.RopeByteString
import coil.compose.AsyncImagePainter
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import coroutines.SuspendState
import crash.CrashShield
import descriptors.ClassModel
import descriptors.Classifier
import dimens.DimensionSet
import dimensconfig.DimensionConfig
import elements.SourceElement
import app.flow2.ListMapper
import geometry.PositionMath
import graph.NeighborProvider
import imagesize.SizeSource
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.f0_2
import locals.ThemeLocals
import logging.Logger
import mapping.ClassMapper
import names.ClassId
import period.MergedPeriod
import period.SizedMap
import popup.OnPressBlock
import referrer.ReferrerConfig
import reflect.ArgumentVisitor
import app.reflect2.VisitorFactory
import registry.Registry
import registry.RegistryEntry
import scroll.ScrollHandle
import sdk.SdkContext
import selectors.StateSelector
import snap.AnimationOutcome
import snap.SnapAnimations
import snap.SnapContinuation
import source.LoadingCallback
import source.LoadingSource
import source.TextCallback
import support.AudioRenderer
import support.DispatchTask
import support.EditTextHelper
import text.TextAppearance
import textview.TextViewHelper
import theme.AppTheme
import tokens.SizeTokens
import tokensconfig.TokenConfig
import tracks.TrackGroup
import types.TypeRef
import units.Direction
import units.IntBounds
import units.PackedOffset
import unnamed.Support

/**
 * Any type code can be passed here directly. Calling a method whose cast does not match the stored
 * delegate throws ClassCastException.
 */
class DelegateHolder(
    @JvmField val composerOrDelegate: Any?,
    @JvmField val type: Int,
) : VisitorFactory, NeighborProvider, SizeTokens, DimensionSet, OnPressBlock, SizeSource, Registry,
    LoadingCallback, InstallReferrerStateListener {

    /**
     * Keeps the client as the delegate, which onInstallReferrerSetupFinished casts back, reads and
     * closes.
     */
    constructor(referrerClient: InstallReferrerClient, starterConfig: ReferrerConfig) : this(referrerClient, 29)

    constructor(editText: TextView) : this(
        TextViewHelper(editText),
        21,
    )

    /**
     * Wraps the field in an EditTextHelper tagged 20, while the TextView constructor above uses
     * TextViewHelper tagged 21.
     */
    constructor(editable: EditText) : this(
        EditTextHelper(editable),
        20,
    )

    /**
     * Stores only the config's dimensions under code 10, so the DimensionSet methods and
     * dimension's default branch read them.
     */
    constructor(
        baseContextWrapper: DimensionConfig,
    ) : this(baseContextWrapper.dimensions, 10)

    /**
     * Stores the config's tokens under code 7, the value that makes dimension read SizeTokens
     * instead of DimensionSet. color, elevation and level also cast to SizeTokens.
     */
    constructor(
        config: TokenConfig,
    ) : this(config.tokens, 7)

    /**
     * Builds an empty container chosen by the code and stores that same code as type. 17 gives the
     * concurrent map used by find and register, 24 a SizedMap, 26 a SparseArray and 28 the
     * application's shared preferences. Every other code gives a Stack, which pushTree and
     * concatenate require.
     */
    constructor(type: Int) : this(
        when (type) {
            17 -> ConcurrentHashMap<Any, Any>()
            24 -> SizedMap(5, 1.0f, false)
            26 -> SparseArray<Any>()
            28 -> SdkContext
                .applicationContext().getSharedPreferences(
                    "com.facebook.AuthenticationTokenManager.SharedPreferences",
                    0,
                )
            else -> Stack<Any>()
        },
        type,
    )

    /**
     * Code 7 reads from the SizeTokens delegate and any other code reads from DimensionSet. Each
     * branch has its own fixed group key, so the composer keeps them as separate groups.
     */
    override fun dimension(composer: Composer): Float {
        val composerImpl = composer
        return when (type) {
            7 -> {
                composerImpl.startReplaceGroup(2004213776)
                val value = (composerOrDelegate as SizeTokens).dimension(composerImpl)
                // Closes the group opened above before returning. Leaving it open would unbalance
                // the composer's group nesting for everything emitted afterwards.
                composerImpl.endReplaceGroup()
                value
            }
            else -> {
                composerImpl.startReplaceGroup(-1474091798)
                val value = (composerOrDelegate as DimensionSet).dimension(composerImpl)
                composerImpl.endReplaceGroup()
                value
            }
        }
    }

    /**
     * Takes a ComposerImpl directly, unlike most token methods, but still brackets the read in its
     * own replace group.
     */
    override fun startInset(composer: ComposerImpl): Float {
        composer.startReplaceGroup(781081650)
        val value = (composerOrDelegate as DimensionSet).startInset(composer)
        composer.endReplaceGroup()
        return value
    }

    override fun textStyle(composer: Composer): TextAppearance {
        val composerImpl = composer
        composerImpl.startReplaceGroup(508812701)
        // Resolves the current theme from the composition local, builds its style set and returns
        // the label style, all inside the group.
        val style = Support.styles(composerImpl.consume(ThemeLocals.localTheme) as AppTheme, composerImpl).label as TextAppearance
        composerImpl.endReplaceGroup()
        return style
    }

    override fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: Direction,
        popupContentSize: Long,
    ): Long {
        // The delegate is a function returning a PackedOffset whose high 32 bits hold the x offset
        // and low 32 bits the y offset. It is invoked anew on every call.
        val offset = ((composerOrDelegate as Function0<*>).invoke() as PackedOffset).packedValue
        // Places each axis separately and repacks x into the high half and y into the low half.
        // Only the horizontal call honours layout direction; the vertical call always passes true.
        // For example, offset x 10 and y -4 with anchor left 100 and top 50 start from 110 and 46.
        // Masking the low half keeps a negative y from sign-extending over x.
        return (PositionMath.place(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == Direction.Ltr,
        ).toLong() shl 32) or (PositionMath.place(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true,
        ).toLong() and 0xffffffffL)
    }

    /**
     * Ignores the given source and reports the whole MergedPeriod to its callback, so the listener
     * sees the combined period rather than the child that asked.
     */
    override fun onContinueLoadingRequested(source: LoadingSource) {
        val period = composerOrDelegate as MergedPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * Like dimension's code 7 branch, this reads from SizeTokens, so it works only on a holder
     * built from a TokenConfig.
     */
    override fun color(composer: Composer): Long {
        val composerImpl = composer
        composerImpl.startReplaceGroup(1217248176)
        val value = (composerOrDelegate as SizeTokens).color(composerImpl)
        composerImpl.endReplaceGroup()
        return value
    }

    /**
     * Returns null when nothing is registered under the name. It needs the ConcurrentHashMap made
     * by code 17.
     */
    override fun find(name: String): RegistryEntry? =
        (composerOrDelegate as ConcurrentHashMap<String, RegistryEntry>)[name]

    override fun spacing(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(40822037)
        // Reads the theme local inside the group, then takes the base value from AppTheme.metrics
        // for this composer.
        composerImpl.consume(ThemeLocals.localTheme) as AppTheme
        val value = AppTheme.metrics(composerImpl).base()
        composerImpl.endReplaceGroup()
        return value
    }

    /**
     * A plain delegate call with no replace group, since it takes no composer.
     */
    override fun level(): Int = (composerOrDelegate as SizeTokens).level()

    override fun innerSpacing(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-1389405943)
        val value = (composerOrDelegate as DimensionSet).innerSpacing(composerImpl)
        composerImpl.endReplaceGroup()
        return value
    }

    override fun outerSpacing(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-2006322270)
        val value = (composerOrDelegate as DimensionSet).outerSpacing(composerImpl)
        composerImpl.endReplaceGroup()
        return value
    }

    /**
     * Maps each direct supertype of current to a class. It takes the supertype classifier's
     * original and skips it unless it is a ClassModel. It prefers the mapper's resolved class and
     * keeps the original when resolveClass gives null. Results follow the supertype order, and
     * duplicates are kept.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val mapper = composerOrDelegate as ClassMapper
        // Passing a node that is not a ClassModel throws ClassCastException.
        val classifier: Classifier = current as ClassModel
        val supertypes = classifier.getTypeConstructor().getSupertypes()
        val list = ArrayList<ClassModel>()
        for (supertype in supertypes as Iterable<TypeRef>) {
            val declared = supertype.getConstructor().getClassifier()
            var mapped: ClassModel? = null
            val original = if (declared != null) declared.getOriginal() else null
            val originalClass = if (original is ClassModel) original else null
            if (originalClass != null) {
                mapped = mapper.resolveClass(originalClass)
                // A null from the mapper means no replacement, so the unmapped class is still
                // reported rather than dropped.
                if (mapped == null) {
                    mapped = originalClass
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override fun itemHeight(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(1076898341)
        val value = (composerOrDelegate as DimensionSet).itemHeight(composerImpl)
        composerImpl.endReplaceGroup()
        return value
    }

    override fun endInset(composer: ComposerImpl): Float {
        composer.startReplaceGroup(1641044058)
        val value = (composerOrDelegate as DimensionSet).endInset(composer)
        composer.endReplaceGroup()
        return value
    }

    /**
     * putIfAbsent makes this a single atomic map step. The first entry stored under a name wins,
     * and later calls get that earlier entry back without replacing it.
     */
    override fun register(name: String, entry: RegistryEntry): RegistryEntry {
        val existing = (composerOrDelegate as ConcurrentHashMap<String, RegistryEntry>).putIfAbsent(name, entry)
        if (existing == null) {
            return entry
        }
        return existing
    }

    override fun elevation(composer: Composer): Float {
        val composerImpl = composer
        composerImpl.startReplaceGroup(-1640494016)
        val value = (composerOrDelegate as SizeTokens).elevation(composerImpl)
        composerImpl.endReplaceGroup()
        return value
    }

    /**
     * Nothing is recorded on disconnect; the setup callback ends the connection itself.
     */
    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(
        responseCode: Int,
    ) {
        val delegate: InstallReferrerClient =
            composerOrDelegate as InstallReferrerClient
        // Does nothing when CrashShield already flags this object. Otherwise any throwable raised
        // below goes to CrashShield.handleThrowable instead of propagating.
        if (CrashShield.isObjectCrashing(this)) return
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // A RemoteException while reading the details ends the connection and returns
                    // early. In that case is_referrer_updated is not written.
                    val referrerDetails: ReferrerDetails = try {
                        delegate.installReferrer
                    } catch (e: RemoteException) {
                        try {
                            delegate.endConnection()
                        } catch (closeError: Exception) {
                            /* swallow */
                        }
                        return
                    }
                    val referrerString = referrerDetails.installReferrer
                    if (referrerString != null) {
                        // The referrer string is saved under install_referrer only when it passes
                        // one of the two v_2.r checks. Otherwise only the updated flag below is
                        // written.
                        if (kotlin.text.v_2.r(referrerString, "fb", false) || kotlin.text.v_2.r(
                                referrerString, "facebook", false)) {
                            SdkContext.applicationContext().getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences",
                                    0)
                                .edit()
                                .putString("install_referrer", referrerString)
                                .apply()
                        }
                    }
                    // Written after every successful read, whether or not the referrer string was
                    // kept.
                    SdkContext.applicationContext().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        0
                    ).edit().putBoolean("is_referrer_updated", true).apply()
                }
                // An unsupported feature also counts as updated. Any other response code writes
                // nothing but still ends the connection below.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> SdkContext.applicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            // Runs after every handled response. Errors from closing are ignored here, so they
            // never reach CrashShield.
            try {
                delegate.endConnection()
            } catch (e: Exception) {
                /* swallow */
            }
        } catch (throwable: Throwable) {
            CrashShield.handleThrowable(this, throwable)
        }
    }

    override fun visitAnnotation(classId: ClassId, source: SourceElement): ArgumentVisitor? {
        // Sets field a on the delegate only for the marker class id. Every annotation returns
        // null, so no argument visitor is ever handed back.
        if (classId == AnnotationIds.markerClassId) {
            (composerOrDelegate as f0_2).a = true
        }
        return null
    }

    override fun size(continuation: Resumable): Any? {
        // Reads field b of the painter and collects it through a StateSelector, passing the
        // continuation so collection may suspend.
        val state = (composerOrDelegate as AsyncImagePainter).b
        return ListMapper.collect(StateSelector(state, 2), continuation)
    }

    fun runAnimation(
        mutatorMutex: ScrollHandle,
        newTarget: Float,
        velocity: Float,
        block: Function1<*, *>,
        continuation: SnapContinuation,
    ): Any? = when (type) {
        // Code 18 animates to newTarget with the AnimSpec delegate, and any other code runs a
        // decay with the DecaySpec delegate. Both start from a fresh animation state seeded with
        // velocity. For decay, the target magnitude takes velocity's sign: newTarget -30 with
        // velocity 5 gives 30, and velocity 0 gives 0.
        18 -> SnapAnimations.animateTo(mutatorMutex,
            newTarget,
            AnimationStates.create(28, 0.0f, velocity),
            composerOrDelegate as AnimSpec,
            block,
            continuation)
        else -> SnapAnimations.animateDecay(mutatorMutex,
            Math.signum(velocity) * Math.abs(newTarget),
            newTarget,
            AnimationStates.create(28, 0.0f, velocity),
            composerOrDelegate as DecaySpec,
            block,
            continuation)
    }.let {
        // A suspension marker passes through unchanged so the caller can suspend. Any other result
        // must be an AnimationOutcome, or the cast throws.
        if (it === SuspendState.COROUTINE_SUSPENDED) it else it as AnimationOutcome
    }

    // Pushes a piece onto the stack, merging smaller pieces so the rope stays balanced by depth.
    fun pushTree(piece: ByteString) {
        // Balanced pieces go onto the stack. Unbalanced pieces must be ropes and are split below,
        // recursing until balanced pieces are reached.
        if (piece.isBalanced()) {
            val size = piece.size()
            val depthTable = RopeByteString.minLengthByDepth
            var depth = Arrays.binarySearch(depthTable, size)
            // Turns a miss into the index of the last table entry not above the size. binarySearch
            // returns -(insertion)-1, the increment gives -insertion, and the negation minus one
            // gives insertion-1. For example, if entries 3 and 5 sit at indices 3 and 4, size 4
            // yields -5, then -4, then 3. An exact hit keeps the found index.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // The next depth's minimum length decides whether the top of the stack is short enough
            // to merge with this piece.
            val nextLimit = depthTable[depth + 1]
            val delegate =
                composerOrDelegate as Stack<ByteString>
            // An empty stack, or a top piece at least nextLimit long, means no merge, so the piece
            // is simply pushed.
            if (!delegate.isEmpty() && delegate.peek().size() < nextLimit) {
                val limit = depthTable[depth]
                var reductionCombined = delegate.pop()
                // Folds in every consecutive stacked piece shorter than this depth's minimum. Each
                // popped piece goes on the left, because deeper stack entries hold earlier bytes.
                while (!delegate.isEmpty() && delegate.peek().size() < limit) {
                    reductionCombined = RopeByteString(delegate.pop(), reductionCombined)
                }
                // The combined earlier pieces go before the new piece, keeping byte order.
                var rope = RopeByteString(reductionCombined, piece)
                while (!delegate.isEmpty()) {
                    val table = RopeByteString.minLengthByDepth
                    // Recomputes the depth for the growing rope's total length on each pass, using
                    // the same miss-to-index conversion as above.
                    var ropeDepth = Arrays.binarySearch(table, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    // Compares against the minimum one depth higher. A top piece that long or
                    // longer stays separate and ends the merge.
                    ropeDepth++
                    val chunksLimit = table[ropeDepth]
                    if (delegate.peek().size() >= chunksLimit)
                        break
                    rope = RopeByteString(delegate.pop(), rope)
                }
                // The merged rope replaces every piece it absorbed as a single stack entry.
                delegate.push(rope)
                return
            } else {
                delegate.push(piece)
                return
            }
        }
        // Any non-rope ByteString that reports itself unbalanced is rejected with
        // IllegalArgumentException naming its class.
        if (piece !is RopeByteString) {
            val typeName = piece.javaClass.toString()
            val message = Support.buildMessage(
                StringBuilder(typeName.length + 49),
                "Has a new type of ByteString been created? Found ",
                typeName,
            )
            throw IllegalArgumentException(message)
        }
        val rope: RopeByteString = piece
        // Left is pushed before right, so the stack keeps the bytes in order.
        pushTree(rope.left)
        pushTree(rope.right)
    }

    fun onAudioSinkError(error: Exception) {
        // Always logs first, then forwards the error to the renderer's event dispatcher only when
        // that dispatcher has a handler.
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (composerOrDelegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            // Posts a DispatchTask tagged 4, so the listener runs on the handler's thread rather
            // than the caller's.
            handler.post(DispatchTask(dispatcher, error, 4))
        }
    }

    fun onPrepared() {
        val period = composerOrDelegate as MergedPeriod
        // Each child's completion decrements the shared count. Only the call that brings it to
        // zero or below builds the merged track groups; with three children, the first two calls
        // return here.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // The first pass only counts groups, so the array can be sized exactly.
        var total = 0
        for (child in period.children) {
            child.assertPrepared()
            total += child.trackGroups.length
        }
        // The second pass copies groups in child order. With children holding 2 and 3 groups, the
        // first child fills indices 0 to 1 and the second fills 2 to 4.
        val groups = arrayOfNulls<TrackGroup>(total)
        var index = 0
        for (child in period.children) {
            child.assertPrepared()
            val count = child.trackGroups.length
            var i = 0
            while (i < count) {
                child.assertPrepared()
                groups[index] = child.trackGroups.get(i)
                i++
                index++
            }
        }
        // Track groups are set before the callback runs, so the listener can read them. The cast
        // holds because every slot was filled above.
        period.trackGroups = TextCallback(groups as Array<TrackGroup>)
        period.callback.onPrepared(period)
    }

    fun onPermissionResult(granted: Boolean) {
        // A null request is ignored in both branches.
        val request = composerOrDelegate as PermissionRequest?
        if (granted) {
            if (request != null) {
                // Granting passes back every resource that was requested; no partial grant is
                // made.
                request.grant(request.resources)
                return
            }
        } else if (request != null) {
            request.deny()
        }
    }

    companion object {
        @JvmStatic
        fun concatenate(holder: DelegateHolder, left: ByteString, right: ByteString): ByteString {
            holder.pushTree(left)
            holder.pushTree(right)
            val stack = holder.composerOrDelegate as Stack<ByteString>
            // Pops from the latest piece backwards, putting each earlier piece on the left, so the
            // result holds left's bytes then right's. The stack ends empty.
            var reductionCombined = stack.pop()
            while (!stack.isEmpty()) {
                reductionCombined = RopeByteString(stack.pop(), reductionCombined)
            }
            return reductionCombined
        }
    }
}
