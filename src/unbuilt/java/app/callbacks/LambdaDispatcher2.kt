/*
 * Implements one two-argument function whose behaviour is fixed by the integer kind given at
 * construction, while captured supplies the object that branch works on. Kinds 0 to 2 turn a
 * packed size and a layout direction into a packed offset through an alignment. Kinds 3 and 4 push
 * a float into a position holder, 5 records remembered values by their type, and 6, 7 and 10 react
 * to sets of changed snapshot objects. Kind 8 folds a coroutine context for a flow collector, 9
 * validates a saved list, 11 to 16 are composable bodies, and any other kind launches a coroutine.
 * The class keeps no state of its own between calls.
 */
package app.callbacks

import android.content.Context
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.h2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.y1_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.alignment.Alignment2D
import app.alignment.HorizontalAlignment
import app.alignment.VerticalAlignment
import app.channel.ChangeChannel
import app.channel.ChangeSink
import app.collection.HashObjectSet
import app.collection.ObjectSets
import app.collections.CollectionUtils
import app.collections.CollectionUtils2
import app.collections.IterableUtils
import app.constants.ComposableBlock
import app.coroutine.CoroutineBridge
import app.coroutine.CoroutineJob
import app.coroutine.JobKey
import app.coroutine.JobState
import app.coroutine.ParentHandle
import app.coroutine.ResumableContinuation
import app.dataflow5.SaveableHolder
import app.di18.ComposeState
import app.di18.ScreenAction
import app.flow.CheckedFlowCollector
import app.lazy2.InternalFailure
import app.nav.NavHostHandle
import app.nav.RouteNavigator
import app.navigation.ScreenNavigator
import app.navigation.destination.NavHostContent
import app.navigation.host.NavigationHost
import app.navstate.SaverPolicy
import app.offer.ProductPageScreenState
import app.onboarding2.OnboardingSplashScreen
import app.onboarding2.SnackbarLayoutKt
import app.onboarding2.SplashOnboardingViewModel
import app.productpage2.KlarnaBannerKt
import app.pullrefresh.IntentCallReference
import app.pullrefresh.RefreshPositionHolder
import app.pullrefresh.SliderPositionHolder
import app.pullrefresh.TaggedSupplier
import app.reference.BoundCallReference
import app.reflect.FunctionHandle
import app.saveable.SaveScopeHolder
import app.saveable.Saveables
import app.saver.RestoreCallback
import app.saver.StateSaver
import app.scope.ScopedCoroutine
import app.setview.SetView
import app.snapshot.ReadTrackedState
import app.snapshot.SnapshotHandle
import app.snapshot.SnapshotStateHolder
import app.splash.SplashScreen
import app.splash.SplashViewModel
import app.unit.LayoutDir
import app.unit.PackedOffset
import app.unit.PackedSize
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import org.koin.compose.KoinApplicationKt
import pl.valvotra.modivoapp.MainActivity

// Shared two-argument callback; `kind` selects which body runs for the captured object.
class LambdaDispatcher2(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // always kind 13; the passed kind is ignored
    constructor(captured: ComposableBlock, kind: Int) : this(captured as Any?, 13)

    /**
     * Each branch casts captured, p1 and p2 to the types its kind expects, so a mismatched
     * argument throws ClassCastException even where the value is otherwise unused. Kinds 0 to 2
     * return a PackedOffset, 8 returns an Int, 9 returns a list or null, the fallback branch
     * returns true, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val alignment = captured as HorizontalAlignment
                val size = p1 as PackedSize
                val direction = p2 as LayoutDir
                // The width is the high 32 bits of the packed size, and the aligned x goes back
                // into the high word with y left at zero. For a size packed as 100 shl 32 or 40,
                // align receives 0 and 100, and a result of 50 yields 50 shl 32.
                val packed = (alignment.align(0, (size.packedValue shr 32).toInt(), direction).toLong() shl 32) or
                    (0L and 0xffffffffL)
                PackedOffset(packed)
            }

            1 -> {
                val alignment = captured as VerticalAlignment
                val size = p1 as PackedSize
                p2 as LayoutDir
                // This mirrors kind 0 on the vertical axis: the height comes from the low 32 bits,
                // the aligned y fills the low word and x stays zero. The direction is cast but
                // never passed, because this align call takes no direction.
                val packed = (0L shl 32) or
                    (alignment.align(0, (size.packedValue and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                PackedOffset(packed)
            }

            2 -> {
                val alignment = captured as Alignment2D
                val size = p1 as PackedSize
                val direction = p2 as LayoutDir
                // The content size passed is zero (0L), so the whole packed size is the space
                // being aligned in, and both axes come back in the single packed result.
                PackedOffset(alignment.align(0L, size.packedValue, direction))
            }

            3 -> {
                val holder = captured as SliderPositionHolder
                val floatValue = p1 as Float
                p2 as Float
                // Only the first float is applied; the second is cast and then dropped.
                holder.position.update(floatValue)
                Unit
            }

            4 -> {
                val holder = captured as RefreshPositionHolder
                val floatValue = p1 as Float
                p2 as Float
                // As in kind 3, only the first float reaches the holder and the second is
                // discarded.
                holder.offset.update(floatValue)
                Unit
            }

            5 -> {
                val holder = captured as SaveableHolder
                // The Int argument is cast but unused. The three type tests below are independent,
                // so a value matching more than one type passes through each matching branch in
                // turn.
                p1 as Int
                if (p2 is j_2) {
                    var observers = holder.observers
                    // The observer set is created on the first j_2 value and stored back on the
                    // holder, so later calls add to that same set.
                    if (observers == null) {
                        val emptySet = ObjectSets.EMPTY
                        observers = HashObjectSet()
                        holder.observers = observers
                    }
                    observers.insert(p2)
                    // Each such value is also pushed onto pending, which keeps the order of
                    // arrival alongside the set.
                    holder.pending.push(p2)
                }
                if (p2 is h2_2) {
                    holder.dispatch(p2)
                }
                if (p2 is y1_2) {
                    p2.d()
                }
                Unit
            }

            6 -> {
                val recomposer = captured as f2_2
                val changed = p1 as Set<*>
                p2 as SnapshotHandle
                var continuation: Any? = null
                // The pending set is filled and the continuation obtained while holding the lock
                // in recomposer.b. If the state value compares below z1_2.Idle, the changes are
                // dropped entirely.
                synchronized(recomposer.b) {
                    if ((recomposer.t.value as z1_2).compareTo(z1_2.Idle) >= 0) {
                        val pending = recomposer.g
                        if (changed is SetView) {
                            val backing = changed.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // With 3 metadata longs lastGroup is 1, so groups 0 and 1 are scanned
                            // and the last long is never read. With fewer than 2 longs nothing is
                            // scanned.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                // walks the control bytes, one group of 8 slots per long
                                while (true) {
                                    var slots = metadata[group]
                                    // A group is examined only when this mask test on its control
                                    // bytes differs from the constant. Any other group is skipped
                                    // without reading its slots.
                                    if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before lastGroup and 7
                                        // for lastGroup itself. With group 0 and lastGroup 1, (0 -
                                        // 1).inv() is 0 and ushr 31 gives 0; with group 1, 0.inv()
                                        // is -1 and ushr 31 gives 1.
                                        val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                        for (slot in 0 until slotCount) {
                                            // A slot is read only when its lowest remaining
                                            // control byte is below 128. That byte is then shifted
                                            // out, which brings the next slot's byte into the low
                                            // position.
                                            if ((slots and 255L) < 128L) {
                                                // The element index is the group times 8 plus the
                                                // slot; for example, group 2 slot 3 reads
                                                // elements[19].
                                                val element = elements[(group shl 3) + slot]
                                                // A ReadTrackedState is kept only if isReadIn(1) is
                                                // true, while any other object is always added.
                                                if (element !is ReadTrackedState || element.isReadIn(1)) {
                                                    pending.add(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        // A short slot count only occurs on lastGroup, so this
                                        // ends the scan there.
                                        if (slotCount != 8) break
                                    }
                                    if (group == lastGroup) break
                                    group++
                                }
                            }
                        } else {
                            // This applies the same filter as the SetView path, but through the
                            // ordinary iterator.
                            for (element in changed) {
                                if (element is ReadTrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                pending.add(element)
                            }
                        }
                        // w() is called only inside the lock and only when the state check passed.
                        // Its result is resumed after the lock is released, so the resumption does
                        // not run while recomposer.b is held.
                        continuation = recomposer.w()
                    }
                }
                if (continuation != null) {
                    (continuation as ResumableContinuation).resumeWith(Result.success(Unit))
                }
                Unit
            }

            7 -> {
                // Unlike kind 6, this takes no lock and copies nothing. The whole changed set is
                // offered to the sink once, as soon as one element passes the filter, and the
                // method then returns.
                val sink: ChangeSink = captured as ChangeChannel
                val changed = p1 as Set<*>
                p2 as SnapshotHandle
                if (changed is SetView) {
                    val backing = changed.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 255L) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        // This is the same scan as in kind 6 but tested with
                                        // isReadIn(4), and the first qualifying element ends it.
                                        if (element !is ReadTrackedState || element.isReadIn(4)) {
                                            sink.offer(changed)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                    // A SetView with no qualifying element offers nothing.
                    return Unit
                }
                val iterable: Iterable<*> = changed
                // An empty collection returns before iterating. A non-collection iterable with no
                // elements reaches the same result through the empty loop.
                if (iterable is Collection<*> && iterable.isEmpty()) return Unit
                for (element in iterable) {
                    if (element is ReadTrackedState && !element.isReadIn(4)) {
                        continue
                    }
                    sink.offer(changed)
                    return Unit
                }
                Unit
            }

            8 -> {
                val collector = captured as CheckedFlowCollector
                var intValue = p1 as Int
                val ctxElem = p2 as CoroutineContext.Element
                val key = ctxElem.key
                // Each context element is compared with the element under the same key in
                // collector.collectContext, and intValue carries the running count.
                val ctxElem1 = collector.collectContext.elementFor(key)
                if (key === JobKey.KEY) {
                    val expectedJob = ctxElem1 as CoroutineJob?
                    var jobElem = ctxElem as CoroutineJob?
                    var found: CoroutineJob? = null
                    while (jobElem != null) {
                        // Starting from the emitting job, parents are followed through
                        // PARENT_HANDLE while the job is a ScopedCoroutine other than the expected
                        // one. The walk stops on the expected job, on a job that is not a
                        // ScopedCoroutine, or on a missing parent, which leaves found null.
                        if (jobElem === expectedJob || jobElem !is ScopedCoroutine) {
                            found = jobElem
                            break
                        }
                        val handle = JobState.PARENT_HANDLE.get(jobElem) as ParentHandle?
                        if (handle != null) {
                            jobElem = handle.parent
                            continue
                        }
                        jobElem = null
                    }
                    // Emission is rejected whenever the job reached differs from the collector's
                    // job, including when one of them is null and the other is not.
                    if (found !== expectedJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of " + found + ", expected child of " + expectedJob + ".\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                    ).toString()
                        )
                    }
                    // A matching job adds one only when the collector context has a job, so two
                    // nulls leave the count unchanged.
                    if (expectedJob != null) {
                        intValue += 1
                    }
                } else if (ctxElem !== ctxElem1) {
                    // Any other mismatched element forces Int.MIN_VALUE, which keeps the result
                    // far below any real element count after later increments. For example, 0,
                    // then a mismatch, then two matches gives Int.MIN_VALUE + 2.
                    intValue = Int.MIN_VALUE
                } else {
                    intValue += 1
                }
                intValue
            }

            9 -> {
                val save = captured as Function2<Any?, Any?, Any?>
                val scope = p1 as SaveScopeHolder
                // The wrapped save function produces the list. Every non-null item must pass
                // registry.canBeSaved when the scope has a registry, and a failure names its
                // index, for example 2 for the third item. Null items, or a missing registry, skip
                // the check.
                val list = save.invoke(scope, p2) as List<*>
                val collection: Collection<*> = list
                val size = collection.size
                for (i in 0 until size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list saves as null; otherwise a new ArrayList copy is returned.
                if (!collection.isEmpty()) ArrayList(collection) else null
            }

            10 -> {
                val observer = captured as SnapshotStateHolder
                val changed = p1 as Set<*>
                p2 as SnapshotHandle
                // Changes accumulate in pendingChanges without locking. An empty slot takes the
                // set itself, a stored set becomes a list of two sets, and a stored list gets the
                // new set appended, so sets A, B and C give A, then [A, B], then [A, B, C].
                val pendingRef = observer.pendingChanges
                while (true) {
                    val current = pendingRef.get()
                    val merged: Collection<*> = if (current == null) {
                        changed
                    } else if (current is Set<*>) {
                        CollectionUtils2.listOfItems(arrayOf<Set<*>>(current, changed)) as Collection<*>
                    } else {
                        // Any other stored type is logged and then raised as an internal failure.
                        if (current !is List<*>) {
                            w_2.d("Unexpected notification")
                            throw InternalFailure()
                        }
                        CollectionUtils.plus(
                            current as Collection<*>,
                            IterableUtils.listOfSingle(changed) as Iterable<*>
                        )
                    }
                    // The inner loop retries the same merged value while the slot still holds
                    // current. Once another caller changes the slot, the outer loop recomputes the
                    // merge from its new value.
                    do {
                        if (pendingRef.compareAndSet(current, merged)) {
                            // Only the caller whose compareAndSet succeeded runs drainChanges, and
                            // it schedules a TaggedSupplier on the executor only when that returns
                            // true.
                            if (observer.drainChanges()) {
                                observer.executor.invoke(TaggedSupplier(observer, 12))
                            }
                            return Unit
                        }
                    } while (pendingRef.get() === current)
                }
            }

            11 -> {
                val activity = captured as MainActivity
                val composer = p1 as o_2
                val changedFlags = p2 as Int
                val activityState = MainActivity.stateCounter
                val empty = n_2.a
                // The low two bits of changedFlags decide whether the body may be skipped: only
                // the value 2 there makes shouldCompose false, and bit 0 is passed separately.
                // When O returns false, R() skips the body. Kinds 12 and 14 to 16 use the same
                // test.
                val shouldCompose = (changedFlags and 3) != 2
                val skipBit = changedFlags and 1
                val composerImpl = composer as v_2
                if (composerImpl.O(skipBit, shouldCompose)) {
                    val navigators = arrayOfNulls<RouteNavigator>(0)
                    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    // inputs is an empty array, so rememberSaveable has no keys that could
                    // invalidate the saved value.
                    val inputs = Arrays.copyOf(navigators, 0)
                    val policy = SaverPolicy.DEFAULT
                    val restore = RestoreCallback(context, 24)
                    val saver = StateSaver(policy, restore)
                    // L() returns the stored slot value. It is rebuilt and stored with i0 only
                    // when the context changed or the slot still holds n_2.a.
                    val contextChanged = composerImpl.i(context)
                    var factory = composerImpl.L()
                    if (contextChanged || factory === empty) {
                        factory = androidx.room.b0_2(context, 21)
                        composerImpl.i0(factory)
                    }
                    val navController = Saveables.rememberSaveable(
                        inputs,
                        saver,
                        null,
                        factory as Function0<*>,
                        composerImpl,
                        0,
                        4
                    ) as NavHostHandle
                    // The two groups opened with Y are closed by the two q(false) calls below.
                    composerImpl.Y(-1168520582)
                    val scope = KoinApplicationKt.currentKoinScope(composerImpl, 0)
                    composerImpl.Y(855682618)
                    // The navigator is resolved from the current Koin scope once and reused until
                    // the scope changes.
                    val scopeChanged = composerImpl.g(null) or composerImpl.g(scope)
                    var resolved = composerImpl.L()
                    if (scopeChanged || resolved === empty) {
                        resolved = scope.get<Any?>(ScreenNavigator::class, null)
                        composerImpl.i0(resolved)
                    }
                    composerImpl.q(false)
                    composerImpl.q(false)
                    val navigator = resolved as ScreenNavigator
                    val host = activity.navigationHost.value as NavigationHost
                    val holder = host.controllerHolder
                    // The host's controller holder receives the remembered nav controller and a
                    // new ScreenNavigator built on that holder. This navigator is separate from
                    // the resolved one passed to MainContent.
                    holder.navController = navController
                    holder.navigator = ScreenNavigator(holder)
                    activity.MainContent(navController, navigator, composerImpl, 512)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            12 -> {
                val viewModel = captured as SplashViewModel
                val composer = p1 as o_2
                val changedFlags = p2 as Int
                val shouldCompose = (changedFlags and 3) != 2
                val skipBit = changedFlags and 1
                val composerImpl = composer as v_2
                if (composerImpl.O(skipBit, shouldCompose)) {
                    val state = viewModel.state
                    // onIntent is a callable reference to SplashViewModel.call. It is rebuilt only
                    // when the view model instance changes, so recompositions reuse the same
                    // object.
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onIntent = composerImpl.L()
                    if (viewModelChanged || onIntent === n_2.a) {
                        onIntent = IntentCallReference(
                            1, viewModel, SplashViewModel::class.java, "call",
                            "call(Lcom/valvotra/modivoapp/feature/splash/app/SplashIntent;)V", 0, 5
                        )
                        composerImpl.i0(onIntent)
                    }
                    SplashScreen.Content(state, (onIntent as FunctionHandle) as (Any?) -> Unit, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            13 -> {
                val block = captured as ComposableBlock
                val composer = p1 as o_2
                p2 as Int
                // The incoming flags are ignored, and Content always receives c0_2.F(1).
                block.Content(composer, c0_2.F(1))
                Unit
            }

            14 -> {
                val viewModel = captured as SplashOnboardingViewModel
                val composer = p1 as o_2
                val changedFlags = p2 as Int
                val hints = OnboardingSplashScreen.hints
                val shouldCompose = (changedFlags and 3) != 2
                val skipBit = changedFlags and 1
                val composerImpl = composer as v_2
                if (composerImpl.O(skipBit, shouldCompose)) {
                    val state = viewModel.uiState
                    // This uses the same cached-callback step as kind 12, here with a
                    // BoundCallReference to SplashOnboardingViewModel, and the result is rendered
                    // by SnackbarLayout.
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onIntent = composerImpl.L()
                    if (viewModelChanged || onIntent === n_2.a) {
                        onIntent = BoundCallReference(
                            1, viewModel, SplashOnboardingViewModel::class.java, "call",
                            "call(Lcom/valvotra/modivoapp/feature/splash/onboarding/SplashOnboardingIntent;)V", 0,
                            7
                        )
                        composerImpl.i0(onIntent)
                    }
                    SnackbarLayoutKt.SnackbarLayout(state, (onIntent as FunctionHandle) as (Any?) -> Unit, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            15 -> {
                val navigator = captured as ScreenNavigator
                val composer = p1 as o_2
                val changedFlags = p2 as Int
                val shouldCompose = if ((changedFlags and 3) != 2) 1 else 0
                val skipBit = changedFlags and 1
                val composerImpl = composer as v_2
                // shouldCompose is kept as 1 or 0 and turned back into a boolean for O.
                if (composerImpl.O(skipBit, shouldCompose != 0)) {
                    NavHostContent.render(navigator, composerImpl, 8)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            16 -> {
                val screenState = captured as ProductPageScreenState
                val composer = p1 as o_2
                val changedFlags = p2 as Int
                val shouldCompose = (changedFlags and 3) != 2
                val skipBit = changedFlags and 1
                val composerImpl = composer as v_2
                if (composerImpl.O(skipBit, shouldCompose)) {
                    val config = screenState.klarnaConfig
                    // Each branch opens a group with its own X key, so the empty case and the
                    // banner occupy distinct groups. The single q(false) below closes whichever
                    // group was opened. No banner is drawn when klarnaConfig is null.
                    if (config == null) {
                        composerImpl.X(-1998215272)
                    } else {
                        composerImpl.X(-1998215271)
                        KlarnaBannerKt.KlarnaBanner(config, composerImpl, 0)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.R()
                }
                Unit
            }

            else -> {
                val state = captured as ComposeState
                val floatValue = p1 as Float
                val floatValue2 = p2 as Float
                // This fallback covers every kind not listed above. Both floats go into a
                // ScreenAction launched on the state's scope, and the call returns true without
                // waiting for it.
                CoroutineBridge.launch(
                    state.scope(),
                    null,
                    ScreenAction(state, floatValue, floatValue2, null),
                    3
                )
                true
            }
        }
    }
}
