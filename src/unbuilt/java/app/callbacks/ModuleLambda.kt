/*
 * Implements one two-argument function whose behaviour is fixed by an integer given at
 * construction, so a single class serves as many unrelated callbacks. Depending on that integer,
 * it builds objects from a Koin Scope and ParametersHolder, turns scroll or pager state into
 * saveable lists, walks saved-state registries, folds coroutine context elements, draws composable
 * content, or derives an offset from a size and a layout direction. Each branch casts first and
 * second to the types it expects, so a mismatched argument makes the cast throw. Apart from the
 * variant, no state is kept between calls.
 */
package app.callbacks

import android.content.Context
import app.analytics.Tracker
import app.args.EditArgs
import app.cache.MemoryCache
import app.config.CountSetting
import app.coroutines.ContextMarker
import app.coroutines.internal.ThreadState
import app.detail.DetailArgs
import app.detail.DetailRepository
import app.detail.DetailViewModel
import app.grid.GridState
import app.http.HttpEngine
import app.list.ItemSpan
import app.list.ListState
import app.options.EditOptions
import app.pager.PagerState
import app.platform.SystemPreferences
import app.platform.SystemResources
import app.repo.ItemRepository
import app.repository.SourceRepository
import app.route.ItemRoute
import app.route.ListRoute
import app.saveable.SaveableStates
import app.saveable.StateRegistry
import app.screens.Screens
import app.shared.Helpers
import app.source.DataSource
import app.store.ListStore
import app.sync.SyncManager
import androidx.compose.ui.unit.LayoutDirection
import app.usecase.LoadItemsUseCase
import app.util.Lists
import app.viewmodel.EditViewModel
import app.viewmodel.ItemStore
import app.viewmodel.ItemViewModel
import app.viewmodel.ListViewModel
import app.viewmodel.OverviewViewModel
import app.viewmodel.SummaryViewModel
import app.widgets.Widgets
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * variant selects the behaviour; first and second have a different meaning and type in each
 * branch.
 */
class ModuleLambda : (Any?, Any?) -> Any? {
    /**
     * The variant is read on every invoke and cannot change after construction, so one instance
     * always runs the same branch.
     */
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * The first argument is not used.
     */
    constructor(ignored: Int, variant: Int) {
        // The variant is stored exactly as in the one-argument constructor, so both constructors
        // give the same behaviour for the same variant.
        this.variant = variant
    }

    /**
     * Variants 3, 14, 15, 25 and 26 can return null, and the composable branches return Unit, so
     * callers must accept a nullable result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val size = first as Int
                // For Ltr the factor is 1 - 1 = 0, so the result is 0; otherwise it is 2 * size /
                // 2 = size. Example: size 10 gives 0 or 10.
                return Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            1 -> {
                val size = first as Int
                // Layout direction has no effect here; the result is round(size / 2), so size 7
                // gives 4 because halves round up.
                return Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f))
            }
            2 -> {
                // The Scope supplies dependencies and the ParametersHolder supplies call-time
                // arguments by position, so DetailArgs must be passed first.
                val scope = first as Scope
                val holder = second as ParametersHolder
                val args = holder.elementAt<DetailArgs>(0, DetailArgs::class)
                return DetailViewModel(args, scope.get<DetailRepository>(DetailRepository::class, null, null))
            }
            3 -> {
                val map = (second as androidx.compose.foundation.lazy.layout.h1_2).d()
                // An empty map becomes null, so nothing is kept for it.
                return if (map.isEmpty()) null else map
            }
            4 -> {
                val state = second as GridState
                // Saved as [index, offset]; whatever restores it must read the same order.
                val values = arrayOf<Int>(state.scrollPosition.index, state.scrollPosition.offset)
                // This is the same two-element [index, offset] layout that variant 11 builds for
                // ListState.
                return Lists.of(values)
            }
            5 -> {
                // Adds one to first and ignores second; Int overflow wraps, so Int.MAX_VALUE gives
                // Int.MIN_VALUE.
                return (first as Int) + 1
            }
            6 -> {
                val composer = first as androidx.compose.runtime.o_2
                val changed = second as Int
                // Only the low two bits of changed matter: changed 6 gives 6 and 3 = 2, so
                // shouldRender is false, while changed 5 gives 1, so it is true.
                val shouldRender = (changed and 3) != 2
                val impl = composer as androidx.compose.runtime.v_2
                // MainScreen is called only when O returns true; otherwise R is called instead,
                // and either way the branch returns Unit.
                if (impl.O(changed and 1, shouldRender)) {
                    Screens.MainScreen(null, null, impl, 0, 3)
                } else {
                    impl.R()
                }
                return Unit
            }
            7 -> {
                // Only first is used here and in variants 8 and 9; second is ignored.
                Helpers.ContentPreview(first as androidx.compose.runtime.o_2, androidx.compose.runtime.c0_2.F(1))
                return Unit
            }
            8 -> {
                Widgets.Placeholder(first as androidx.compose.runtime.o_2, androidx.compose.runtime.c0_2.F(7))
                return Unit
            }
            9 -> {
                Widgets.EmptyState(first as androidx.compose.runtime.o_2, androidx.compose.runtime.c0_2.F(1))
                return Unit
            }
            10 -> {
                // Both arguments are ignored, and every call constructs a new ItemSpan(1).
                return ItemSpan(1)
            }
            11 -> {
                val state = second as ListState
                val values = arrayOf<Int>(state.scrollPosition.index, state.scrollPosition.offset)
                return Lists.of(values)
            }
            12 -> {
                val state = second as PagerState
                // Saved as [currentPage, offset, pageCount], in that order.
                val values = arrayOf<Any?>(state.currentPage, state.scrollPosition.offset, state.pageCount)
                return Lists.of(values)
            }
            13 -> {
                val scope = first as Scope
                return SourceRepository(scope.get<DataSource>(DataSource::class, null, null))
            }
            14 -> {
                var result: Any? = first
                val element = second as CoroutineContext.Element
                // An element that is not a ContextMarker leaves the accumulator untouched, so the
                // result is whatever first was.
                if (element is ContextMarker) {
                    // A non-Int accumulator holds the single marker seen so far, so it counts as 1
                    // and becomes 2. A count of 0 becomes the element itself.
                    val count = first as? Int
                    val value = count ?: 1
                    // An Int accumulator above zero is incremented, so 3 becomes 4.
                    result = if (value == 0) element else value + 1
                }
                return result
            }
            15 -> {
                var marker = first as ContextMarker?
                val element = second as CoroutineContext.Element
                // Keeps the first marker found and ignores later ones.
                if (marker == null) {
                    // as? gives null for a non-marker element, so the accumulator stays null until
                    // a ContextMarker arrives.
                    marker = element as? ContextMarker
                }
                return marker
            }
            16 -> {
                // second is ignored, and first is returned unchanged once the cast to ThreadState
                // succeeds.
                return first as ThreadState
            }
            17 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // EditArgs is read at position 0 and EditOptions at position 1, so the caller must
                // pass them in that order.
                val args = holder.elementAt<EditArgs>(0, EditArgs::class)
                val options = holder.elementAt<EditOptions>(1, EditOptions::class)
                return EditViewModel(
                    args, options, scope.get<ItemRepository>(ItemRepository::class, null, null),
                    scope.get<Tracker>(Tracker::class, null, null)
                )
            }
            18 -> {
                // Unlike the other factory branches, this one never casts or uses first; the route
                // parameter is all it needs.
                val holder = second as ParametersHolder
                val route = holder.elementAt<ItemRoute>(0, ItemRoute::class)
                return ItemViewModel(route)
            }
            19 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                val route = holder.elementAt<ListRoute>(0, ListRoute::class)
                return ListViewModel(route, scope.get<ListStore>(ListStore::class, null, null))
            }
            20 -> {
                // Variants 20 to 24, like 13 and 28, resolve one dependency from the Scope and
                // ignore second.
                val scope = first as Scope
                return OverviewViewModel(scope.get<ItemRepository>(ItemRepository::class, null, null))
            }
            21 -> {
                val scope = first as Scope
                return SummaryViewModel(scope.get<ItemRepository>(ItemRepository::class, null, null))
            }
            22 -> {
                val scope = first as Scope
                return LoadItemsUseCase(scope.get<ItemStore>(ItemStore::class, null, null))
            }
            23 -> {
                val scope = first as Scope
                return SystemPreferences(scope.get<Context>(Context::class, null, null))
            }
            24 -> {
                val scope = first as Scope
                return SystemResources(scope.get<Context>(Context::class, null, null))
            }
            25 -> {
                val states = second as SaveableStates
                // savedStates is changed in place, with keys added or removed, and that same map
                // is returned when it is not empty.
                val saved = states.savedStates
                val registries = states.registries
                val keys = registries.keys
                val values = registries.values
                // keys, values and metadata are parallel arrays of the registries map, so a slot
                // index found in metadata selects the matching key and value.
                val metadata = registries.metadata
                // The last word of metadata is never scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Skip groups in which no slot is occupied
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Earlier groups scan all 8 slots, while the last group (group ==
                            // lastIndex) scans 7, and the loop then stops.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((0xffL and slots) < 128L) {
                                    // Each group covers 8 slots, so group 2, slot 3 is index 19.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    // performSave runs for each occupied slot, so each registry's
                                    // current state replaces whatever was saved under its key
                                    // before.
                                    val map = (values[index] as StateRegistry).performSave()
                                    // A registry that saves nothing has its key dropped, so stale
                                    // saved values do not linger.
                                    if (map.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, map)
                                    }
                                }
                                // Shifting by 8 brings the next slot's byte into the low position
                                // that the check above tests.
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // If the last group has no occupied slot, the inner block is skipped, so
                        // this check is the one that ends the loop.
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Returns null rather than an empty map when no registry saved anything.
                return if (saved.isEmpty()) null else saved
            }
            26 -> {
                // first is ignored, and second is returned as it came, including null.
                return second
            }
            27 -> {
                // Both arguments are ignored, and each call constructs a new MemoryCache.
                return MemoryCache()
            }
            28 -> {
                val scope = first as Scope
                // The HttpEngine is resolved from the same Scope that first provides; second is
                // ignored.
                return SyncManager(scope.get<HttpEngine>(HttpEngine::class, null, null))
            }
            else -> {
                // Every variant above 28 ends up here.
                return CountSetting(6)
            }
        }
    }
}
