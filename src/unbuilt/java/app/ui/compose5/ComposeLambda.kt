/*
 * Renders one row of a lazy list or handles a permission result, with the branch chosen by
 * groupIndex: 0 draws a filter item inside a filter group, 1 logs a permission outcome and
 * forwards it, and any other value draws a sort chip. The two composable branches read arg1 as an
 * index into items, arg2 as the Composer and arg3 as change flags. They either run their body
 * inside a replace group or skip the group. The permission branch reads arg0 as the granted flag
 * and arg2 and arg3 as string collections.
 */
package app.ui.compose5

import analytics2.AnalyticsEventName
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.database2.ContentPanels
import app.di10.DependencyDispatcher
import app.filter2.AggregatedFilterItemGroup
import app.filter2.AggregatedFilterViewItem
import app.net.SegmentedControl
import app.request.ImageRequest
import app.search.click.SortOptionClick
import app.search.order.SearchOrderAlias
import app.search.state.SearchSortState
import app.theme.DefaultsProvider
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * owner and callback are cast differently in each branch, so the value of groupIndex decides which
 * types they must hold.
 */
internal class ComposeLambda private constructor(
    private val groupIndex: Int,
    private val items: List<*>,
    private val owner: Any,
    private val callback: Any
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The caller picks the branch; callback is the Function1 that the filter and sort branches
     * invoke.
     */
    constructor(
        items: List<*>,
        owner: Any,
        callback: Function1<*, *>,
        groupIndex: Int
    ) : this(groupIndex, items, owner, callback)

    /**
     * Fixes the branch at 1: the dispatcher logs, request receives the result, and permissions is
     * passed along with every event.
     */
    constructor(
        dispatcher: DependencyDispatcher,
        permissions: ArrayList<*>,
        request: ImageRequest
    ) : this(1, permissions, dispatcher, request)

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ) {
        when (groupIndex) {
            0 -> {
                val groupIndex = arg1 as Int
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // Compose change flags: bits for the item scope and the item index
                var dirty = changed
                // When changed does not already settle whether the scope changed, the composer is
                // asked; for example, changed = 0 with an unchanged arg0 gives dirty = 2.
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(arg0)) 4 else 2) or changed
                }
                // The index gets the same treatment; with changed = 0 and a new index, dirty gains
                // 32.
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(groupIndex)) 32 else 16)
                }
                // When the body is skipped, skipToGroupEnd keeps the composer's slots in step with
                // the previous composition.
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val item = items[groupIndex] as AggregatedFilterViewItem
                    composer.startReplaceGroup(669159577)
                    val alias = owner as AggregatedFilterItemGroup
                    // The divider goes on every item whose index is below the last visible index;
                    // for example, with 3 visible items, indices 0 and 1 get a divider and 2 does
                    // not.
                    FilterSectionWithDivider(
                        filterItemGroup = alias,
                        filterItem = item,
                        showDivider = groupIndex < SegmentedControl.visibleItems(
                            alias.items,
                            alias.selectedItemsIds,
                            alias.selectedComplexities
                        ).size - 1,
                        onFilterItemSelected = (callback as Function1<in AggregatedFilterViewItem, Unit>),
                        composer,
                        0
                    )
                    // This closes the group opened before the call, and every startReplaceGroup
                    // needs this match.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val arrayList = items as ArrayList<String>
                val dependencyDispatcher = owner as DependencyDispatcher
                val booleanValue = arg0 as Boolean
                arg1 as Int
                val collection = arg2 as Collection<String>
                val collection2 = arg3 as Collection<String>
                // A grant logs the granted collection (arg2), while a denial logs the denied one
                // (arg3). In both cases the boolean is then passed to the request.
                if (booleanValue) {
                    dependencyDispatcher.Subscription(
                        AnalyticsEventName.PERMISSIONS_GRANTED,
                        arrayList,
                        collection,
                        collection2,
                        "Permissions granted: " + collection
                    )
                } else {
                    dependencyDispatcher.Subscription(
                        AnalyticsEventName.PERMISSIONS_DENIED,
                        arrayList,
                        collection,
                        collection2,
                        "Permissions denied: " + collection2
                    )
                }
                (callback as ImageRequest).onPermissionResult(booleanValue)
            }

            else -> {
                val groupIndex = arg1 as Int
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val function1 = callback as Function1<in SearchOrderAlias, Unit>
                val state = owner as SearchSortState
                // Compose change flags: bits for the item scope and the item index
                var dirty = changed
                if (changed and 6 == 0) {
                    dirty = (if (composer.changed(arg0)) 4 else 2) or changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if (composer.changed(groupIndex)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
                    val item = items[groupIndex] as SearchOrderAlias
                    composer.startReplaceGroup(520833716)
                    // The chip style comes from the composition local, so the chip follows
                    // whatever defaults are provided above it.
                    val chipStyle = composer.consume(DefaultsProvider.defaults).sortChipStyle
                    val text = item.name
                    // A chip shows as selected only when its type equals the type held in the sort
                    // state.
                    val isSelected = item.type == state.selectedType
                    // The click handler is rebuilt only when the item, the state or the callback
                    // changed. Otherwise the remembered instance is reused, so SortChip receives
                    // the same lambda.
                    val invalid = composer.changedInstance(item) or
                        composer.changedInstance(state) or
                        composer.changed(function1)
                    var onSortOptionClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on the first
                    // composition.
                    if (invalid || onSortOptionClick === Composer.Empty) {
                        onSortOptionClick = SortOptionClick(item, 1, state, function1)
                        composer.updateRememberedValue(onSortOptionClick)
                    }
                    ContentPanels.SortChip(
                        chipStyle,
                        text,
                        isSelected,
                        null,
                        onSortOptionClick as () -> Unit,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
