/*
 * Draws one row of a lazy list for six kinds of item and, for any other type code, asks the
 * platform autofill manager to fill a given rectangle. One four-argument lambda class serves every
 * case. The type field picks the branch, items holds the backing list (or, when autofilling, the
 * object with the manager, view and rect), and onClick holds the row callback (or, when
 * autofilling, the object whose b field becomes the autofill id). Each list branch works out dirty
 * bits from the caller's changed flags and skips when nothing changed. Otherwise it reads the
 * element at index, wraps onClick and the element in a remembered click lambda, and emits the row.
 * Every group a branch opens must be closed in the same order, empty branches included.
 */
package app.productlisting.multiselect

import a2.a0_2
import android.view.autofill.AutofillManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import bannermodel.BannerContent
import bannerui.BannerItems
import banners.BannerItem
import c0.c_2
import callbacks.ItemClickLambda
import cardstyles.DefaultCardStyles
import cards.CardLocals
import cards.CardStyles
import cards.Cards
import catalog.FilterValue
import catalog.OptionValue
import com.valvotra.thesign.resources.Image
import commonicons.CommonIcons
import designsystem.AppTheme
import app.listing.DispatchAction
import app.lambdas.k_2
import favoriterows.FavoriteRow
import app.favorites.FavoritesScreen
import feed.ActionRow
import feed.FeedRow
import feed.PlaceholderRow
import actionrows.ActionRows
import filters.FilterValueItem
import g2.j0_2
import i1.b_2
import iconlocals.CommonIconLocals
import icons.IconSet
import imageurls.ImageUrls
import kotlin.jvm.internal.Lambda
import labels.Labels
import listitem.ListItemLocals
import listitem.ListItems
import listitemstyle.ListItemStyleProvider
import modifiers.TestTagModifiers
import app.lazy2.c0_2
import options.SelectableOption
import pickup.PickupPointItem
import placeholders.Placeholders
import suggestions.SuggestionEntry
import suggestions.SuggestionHeader
import suggestions.SuggestionRow
import textui.Texts
import theme.ThemeLocals

/**
 * Arity 4 matches scope, index, composer and changed in types 0 to 5, and left, top, right and
 * bottom in the autofill branch. The constructor values are fixed, so one instance always draws
 * the same kind of row.
 */
class ListItemLambda(
    @JvmField val type: Int,
    @JvmField val items: Any?,
    @JvmField val onClick: Any?,
) : Lambda<Any?>(4), dg0.o_2 {
    /**
     * Always returns Unit. The casts on p1 to p4, items and onClick throw ClassCastException if
     * the caller passes arguments of a different shape than the chosen type expects.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Read once per call and used as the starting value for the test-tag chain in type 1 and
        // for the padding in type 2.
        val modifier = h1.o_2.a
        // Compared by identity with rememberedValue(); a match means the slot holds nothing yet,
        // so the click lambda has to be built.
        val empty = n_2.a
        when (type) {
            0 -> {
                val scope = p1 as c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onPress = onClick as Function1<*, *>
                // Compose "changed" bits for the scope and the index parameters
                var dirty: Int
                // If neither of the two low bits of changed is set, the caller gave no answer for
                // scope, so the composer is asked: 4 when scope differs from last time, 2 when it
                // is the same.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                // Index works the same way in bits 4 and 5: 32 if it differs, 16 if it is the
                // same. For example, changed = 0 with scope and index both the same gives dirty =
                // 2 or 16 = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7. The result equals 146 only when scope and index
                // are both known to be the same (2 and 16), bit 7 is set and bit 0 is clear. With
                // dirty = 18 from the example, 18 and 0x93 = 18, not 146, so the row still
                // renders.
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer
                // Bit 0 of dirty goes in as the second argument. When shouldExecute returns false,
                // skipToGroupEnd keeps the row's previous output instead of rebuilding it.
                if (impl.shouldExecute(shouldRender, dirty and 1)) {
                    // The index must lie inside items and the element must be a SelectableOption,
                    // or the lookup or cast throws.
                    val item = (items as List<*>)[index] as SelectableOption
                    impl.startReplaceGroup(1314099149)
                    // The style is read from the composition local on every render, so a provider
                    // change higher in the tree reaches this row.
                    val style = (impl.consume(ListItemLocals.styleProvider) as ListItemStyleProvider).current(impl)
                    val value: OptionValue = item.value
                    val title = value.label
                    val subtitle = value.count
                    val icon: Image.ResourceImage?
                    if (item.selected) {
                        // The startReplaceGroup/endReplaceGroup pairs open and close a group for each branch, so the slot layout
                        // stays stable when the selection flips. Each branch has to close its
                        // group before the code moves on, or later groups would be misaligned.
                        impl.startReplaceGroup(1314354464)
                        val checkIcon = (impl.consume(ThemeLocals.icons) as IconSet).checkIcon()
                        impl.consume(ThemeLocals.theme) as AppTheme
                        val tint = AppTheme.colors(impl).content.accent().value(impl)
                        // A selected option shows the check icon tinted with the accent content
                        // colour; an unselected one gets no icon.
                        icon = Image.ResourceImage.withTint(checkIcon, c0_2(tint))
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1314490554)
                        impl.endReplaceGroup()
                        icon = null
                    }
                    // Kotlin's Boolean or does not short-circuit, so both checks run every time
                    // and the composer records them in the same order. A new callback or a
                    // different item throws away the remembered click lambda.
                    val callbackChanged = impl.changed(onPress) or impl.changedInstance(item)
                    var onItemClick = impl.rememberedValue()
                    if (callbackChanged || onItemClick === empty) {
                        // Built with code 1, onPress and the item. The same instance is reused
                        // across recompositions while neither input changes, so ListItem sees a
                        // stable click value.
                        onItemClick = ItemClickLambda(1, onPress, item)
                        impl.updateRememberedValue(onItemClick)
                    }
                    ListItems.ListItem(style, title, subtitle, icon, onItemClick as Function0<*>, null, null, null, impl, 1608704, 896)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onPress = onClick as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer
                if (impl.shouldExecute(shouldRender, dirty and 1)) {
                    // The element must be a PickupPointItem; the rest of this branch follows the
                    // same dirty-bit and skip rules as type 0.
                    val point = (items as List<*>)[index] as PickupPointItem
                    impl.startReplaceGroup(268521930)
                    // The test tag is built from the position, so index 3 gives pickupPointItem-3.
                    // Tags follow list order, not the point itself.
                    val itemModifier = TestTagModifiers.withTestTag(modifier, "pickupPointItem-$index", impl)
                    impl.consume(CardLocals.styles) as CardStyles as DefaultCardStyles
                    val cardStyle = DefaultCardStyles.standard.resolve(impl)
                    val label = Labels.fromText(point.name)
                    val logo = point.logo
                    val image: Image.AsyncImage?
                    if (logo == null) {
                        impl.startReplaceGroup(268867113)
                        impl.endReplaceGroup()
                        image = null
                    } else {
                        impl.startReplaceGroup(268867114)
                        // The logo goes through ImageUrls.resolve, and only the resulting url
                        // reaches the AsyncImage.
                        val url = ImageUrls.resolve(logo, impl).url
                        image = Image.AsyncImage(url)
                        impl.endReplaceGroup()
                    }
                    val address = point.address
                    // A point without an address gets no secondary label at all, rather than an
                    // empty one.
                    val secondaryLabel = if (address != null) Labels.fromText(address) else null
                    val callbackChanged = impl.changed(onPress) or impl.changedInstance(point)
                    var onItemClick = impl.rememberedValue()
                    if (callbackChanged || onItemClick === empty) {
                        // Code 7 pairs onPress with the pickup point. The lambda is rebuilt when
                        // either of them changes.
                        onItemClick = ItemClickLambda(7, onPress, point)
                        impl.updateRememberedValue(onItemClick)
                    }
                    val onPointClick = onItemClick as Function0<*>
                    Cards.Card(cardStyle, label, itemModifier, k_2.b, onPointClick, image, secondaryLabel, null, null, null, impl, 265216, 0,
                        1920)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onPress = onClick as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer
                if (impl.shouldExecute(shouldRender, dirty and 1)) {
                    val row = (items as List<*>)[index] as SuggestionRow
                    impl.startReplaceGroup(967851900)
                    // Entries become clickable list items with text and count, headers become
                    // plain heading text, and any other row draws nothing.
                    if (row is SuggestionEntry) {
                        impl.startReplaceGroup(-2046987399)
                        val style = (impl.consume(ListItemLocals.styleProvider) as ListItemStyleProvider).current(impl)
                        val suggestion = row.suggestion
                        val text = suggestion.text
                        val count = suggestion.count
                        val callbackChanged = impl.changed(onPress) or impl.changedInstance(row)
                        var onItemClick = impl.rememberedValue()
                        if (callbackChanged || onItemClick === empty) {
                            // Code 8 pairs onPress with the whole entry row, not its inner
                            // suggestion.
                            onItemClick = ItemClickLambda(8, onPress, row)
                            impl.updateRememberedValue(onItemClick)
                        }
                        ListItems.ListItem(style, text, count, null, onItemClick as Function0<*>, null, null, null, impl, 1600512, 896)
                        impl.endReplaceGroup()
                    } else {
                        if (row is SuggestionHeader) {
                            impl.startReplaceGroup(968395267)
                            // The header text is padded from the base modifier with 16 and 8, and
                            // it has no click handling.
                            val padded = androidx.compose.foundation.layout.a_2.g(modifier, 16, 8)
                            val header = row.title
                            impl.consume(ThemeLocals.theme) as AppTheme
                            Texts.Text(header, padded, 0L, 0L, 0L, null, null, 0L, 0, false, 0, null, AppTheme.typography(impl).styles(impl).heading,
                                impl, 48, 0, 32764)
                        } else {
                            // The fallback opens an empty group so that the shared endReplaceGroup
                            // below has a matching start. The header path relies on that same call
                            // to close its group.
                            impl.startReplaceGroup(962725491)
                        }
                        impl.endReplaceGroup()
                    }
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onPress = onClick as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer
                if (impl.shouldExecute(shouldRender, dirty and 1)) {
                    val entry = (items as List<*>)[index] as FilterValueItem
                    impl.startReplaceGroup(-1040729495)
                    val style = (impl.consume(ListItemLocals.styleProvider) as ListItemStyleProvider).current(impl)
                    val filterValue: FilterValue = entry.filterValue
                    val name = filterValue.name
                    val productCount = filterValue.productCount
                    val icon: Image.ResourceImage?
                    if (!entry.enabled) {
                        impl.startReplaceGroup(1351911819)
                        icon = (impl.consume(CommonIconLocals.icons) as CommonIcons).disabledIcon()
                        impl.endReplaceGroup()
                    } else if (entry.selected) {
                        impl.startReplaceGroup(1351914404)
                        val checkIcon = (impl.consume(ThemeLocals.icons) as IconSet).checkIcon()
                        impl.consume(ThemeLocals.theme) as AppTheme
                        val tint = AppTheme.colors(impl).content.accent().value(impl)
                        icon = Image.ResourceImage.withTint(checkIcon, c0_2(tint))
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1040223422)
                        impl.endReplaceGroup()
                        icon = null
                    }
                    // Unlike types 0 and 2, this row also passes the entry's trailingText to
                    // ListItem.
                    val trailingText = entry.trailingText
                    val count: Int? = productCount
                    val callbackChanged = impl.changed(onPress) or impl.changedInstance(entry)
                    var onItemClick = impl.rememberedValue()
                    if (callbackChanged || onItemClick === empty) {
                        // Code 9 pairs onPress with the filter entry; a changed entry instance
                        // rebuilds the lambda.
                        onItemClick = ItemClickLambda(9, onPress, entry)
                        impl.updateRememberedValue(onItemClick)
                    }
                    ListItems.ListItem(style, name, count, icon, onItemClick as Function0<*>, null, null, trailingText, impl, 1608704, 640)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onPress = onClick as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer
                if (impl.shouldExecute(shouldRender, dirty and 1)) {
                    val row = (items as List<*>)[index] as FeedRow
                    impl.startReplaceGroup(2133842505)
                    // Favorite rows get onPress directly and build their own click handling inside
                    // FavoriteItem.
                    if (row is FavoriteRow) {
                        impl.startReplaceGroup(2133888973)
                        FavoritesScreen.FavoriteItem(row, onPress, impl, 0)
                        impl.endReplaceGroup()
                    } else if (row is PlaceholderRow) {
                        impl.startReplaceGroup(2134004107)
                        // Placeholder rows take no callback, so nothing is remembered for them.
                        Placeholders.Placeholder(1, impl, 6, 0)
                        impl.endReplaceGroup()
                    } else {
                        if (row is ActionRow) {
                            impl.startReplaceGroup(2134130370)
                            // Only the callback is checked, because DispatchAction is built from
                            // onPress and code 2 alone, with no row data.
                            val callbackChanged = impl.changed(onPress)
                            var onAction = impl.rememberedValue()
                            if (callbackChanged || onAction === empty) {
                                onAction = DispatchAction(2, onPress)
                                impl.updateRememberedValue(onAction)
                            }
                            ActionRows.ActionRowItem(row, onAction as Function0<*>, impl, 0)
                        } else {
                            // An unknown row kind opens an empty group that the following
                            // endReplaceGroup closes, which keeps the outer nesting balanced.
                            impl.startReplaceGroup(2121090127)
                        }
                        impl.endReplaceGroup()
                    }
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onPress = onClick as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(scope)) 2 else 4)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val impl = composer
                if (impl.shouldExecute(shouldRender, dirty and 1)) {
                    // The element must be a BannerItem; its content, leading and trailing values
                    // go straight to BannerCard.
                    val banner = (items as List<*>)[index] as BannerItem
                    impl.startReplaceGroup(-2019566437)
                    val content: BannerContent = banner.content
                    val callbackChanged = impl.changed(onPress) or impl.changedInstance(banner)
                    var onItemClick = impl.rememberedValue()
                    if (callbackChanged || onItemClick === empty) {
                        // Code 11 pairs onPress with the banner item, so a replaced banner at the
                        // same index gets a fresh click lambda.
                        onItemClick = ItemClickLambda(11, onPress, banner)
                        impl.updateRememberedValue(onItemClick)
                    }
                    BannerItems.BannerCard(content, onItemClick as Function0<*>, null, banner.leading, banner.trailing, impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Requests autofill for the node at the given bounds
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                val autofill = items as b_2
                // The rect in f is overwritten in place and then passed as the bounds. Every call
                // reuses the same object, which afterwards holds these four values.
                autofill.f.set(left, top, right, bottom)
                val manager: a0_2 = autofill.a
                val view = autofill.c
                // The b field of onClick is passed to requestAutofill as the virtual id, next to
                // the view taken from c and the manager taken from a.
                val semanticsId = (onClick as j0_2).b
                val bounds = autofill.f
                (manager.b as AutofillManager).requestAutofill(view, semanticsId, bounds)
                return Unit
            }
        }
    }
}
