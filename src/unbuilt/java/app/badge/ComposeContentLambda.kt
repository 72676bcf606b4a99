/*
 * Works as a single (Composer, Int) -> Unit that re-runs one of many composables, picking the call
 * by selector and casting target and argument to that call's parameters. Most cases pass
 * changedBits with the force bit set as the callee's flags. The lazy item cases pass changedBits
 * as the index, and case 0 passes it as a defaults mask. Case 9 alone reads the incoming flags and
 * builds a padded layout node by hand. Every field is a val, so repeated invocations repeat the
 * same call.
 */
package app.badge

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * Composable restart and content lambdas, chosen by [selector].
 * Depending on the case, [changedBits] holds the changed flags, a defaults mask,
 * an item index or a horizontal padding in pixels.
 */
class ComposeContentLambda(
    val selector: Int,
    val changedBits: Int,
    val target: Any?,
    val argument: Any?,
) : (Composer, Int) -> Unit {
    /**
     * Only case 9 reads the incoming changed flags; every other case builds its flags from
     * changedBits or a constant, so a caller's changed value has no effect there.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any selector outside 0..28 falls through to the banner case. A target or argument of the
        // wrong type throws at its cast, and null fails any cast to a non-null type; only case
        // 28's key and case 6's argument go uncast.
        when (selector) {
            // Here changedBits is the defaults mask, so it goes last unchanged, while the changed
            // flags come from a fixed constant run through updateChangedFlags.
            0 -> AccountHeader(
                data = this.target as BadgePromoWideData,
                modifier = this.argument as Modifier,
                composer,
                updateChangedFlags(9),
                this.changedBits
            )

            // OR-ing 1 sets the lowest changed bit, the force flag, before updateChangedFlags
            // adjusts the stored flags, so the restarted call recomposes instead of skipping.
            1 -> CompositionLocalProvider(
                this.target as ProvidedValue<*>,
                content = this.argument as @Composable () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            // Same as case 1, but the stored array is spread into the vararg, so all its provided
            // values are installed together.
            2 -> CompositionLocalProvider(
                *(this.target as Array<ProvidedValue<*>>),
                content = this.argument as @Composable () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            3 -> ActionButton(
                state = this.target as ActionButtonState,
                onClick = this.argument as () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            // In the item cases changedBits is the item index and argument the key, and the flags
            // carry only the force bit; cases 5 and 8 make this identical call.
            4 -> (this.target as LazyLayoutItemProvider).Item(
                this.changedBits,
                this.argument as Any,
                composer,
                updateChangedFlags(1)
            )
            5 -> (this.target as LazyLayoutItemProvider).Item(
                this.changedBits,
                this.argument as Any,
                composer,
                updateChangedFlags(1)
            )
            // Unlike the other cases, the force bit is OR-ed in after updateChangedFlags instead
            // of before, and argument reaches the lambda uncast, nulls included.
            6 -> (this.target as ComposableLambda).invoke(
                this.argument,
                composer,
                updateChangedFlags(this.changedBits) or 0b0001
            )
            // Target is the color and argument the modifier here, the reverse of case 14's order.
            7 -> ColorIndicator(
                modifier = this.argument as Modifier,
                color = this.target as Color,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            8 -> (this.target as LazyLayoutItemProvider).Item(
                this.changedBits,
                this.argument as Any,
                composer,
                updateChangedFlags(1)
            )
            // Content for a subcomposition: it wraps the stored lambda in a layout node padded
            // horizontally by changedBits pixels, using the measure scope as the density.
            9 -> {
                val density = this.target as SubcomposeMeasureScope
                val content = this.argument as ComposableLambda
                // When the two low changed bits equal 2 the parameters are known unchanged, so if
                // the composer is also skipping, shouldExecute returns false and the whole node is
                // skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Box with horizontal padding of changedBits pixels around the content
                    val modifier = Modifier.padding(horizontal = with(density) { changedBits.toDp() })
                    // The padding divides pixels by density: changedBits 48 at density 2.0 gives
                    // 24.dp on each side. The policy places content at the top start and does not
                    // pass minimum constraints down to it.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The Long key hash is folded to an Int so it can be compared with the
                    // remembered value below.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    // The node group opened here is closed by endNode; content must run between
                    // them so the nodes it emits become children of this node.
                    composer.startReusableNode()
                    // First composition creates a new node; later passes reuse the existing one.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set applies its setter only when inserting or when the value
                    // differs from the remembered one, so an unchanged policy or locals map costs
                    // nothing on recomposition.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Passing 0 marks every parameter as uncertain, so the content decides for
                    // itself whether to skip.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    // Skipping jumps past the whole group, leaving the earlier node and its
                    // children as they were.
                    composer.skipToGroupEnd()
                }
            }
            10 -> ActionButton(
                onClick = this.target as (String) -> Unit,
                action = this.argument as String,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            11 -> AccountIconButton(
                onClick = this.target as (Any?) -> Unit,
                icon = this.argument as @Composable () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            12 -> SectionItemRow(
                item = this.target as SectionItem,
                action = this.argument as SectionItemAction,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            13 -> ThemedContent(
                theme = this.target as ContentTheme,
                content = this.argument as @Composable () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            14 -> IconImage(
                icon = this.target as IconSource,
                modifier = this.argument as Modifier,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            15 -> LinkText(
                link = this.target as LinkTarget,
                text = this.argument as String,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            16 -> ListingHeaderView(
                state = this.target as ListingState,
                header = this.argument as ListingHeader,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            17 -> ListingBannerView(
                state = this.target as ListingState,
                banner = this.argument as ListingBanner,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            18 -> ListingTileView(
                state = this.target as ListingState,
                tile = this.argument as ListingTile,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            19 -> Panel(
                state = this.target as PanelState,
                onAction = this.argument as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            20 -> PriceLabel(
                price = this.target as PriceModel,
                label = this.argument as String,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            21 -> SectionHeader(
                header = this.target as SectionHeaderModel,
                onClick = this.argument as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            22 -> PanelHeader(
                state = this.target as PanelHeaderState,
                onAction = this.argument as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            23 -> PanelContent(
                state = this.target as PanelContentState,
                content = this.argument as @Composable () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            24 -> PanelFooter(
                state = this.target as PanelFooterState,
                onAction = this.argument as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            25 -> SectionGroup(
                group = this.target as SectionGroupModel,
                onClick = this.argument as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            26 -> SectionFooter(
                footer = this.target as SectionFooterModel,
                onClick = this.argument as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            27 -> MenuItem(
                sectionItem = this.target as BottomMenuItem,
                section = this.argument as BottomMenuSection,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
            // The key is passed uncast, so any value, null included, reaches KeyedContent.
            28 -> KeyedContent(
                key = this.target,
                content = this.argument as @Composable () -> Unit,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )

            else -> EnableNotificationsBanner(
                modifier = this.argument as Modifier,
                sectionType = this.target as AccountMenuSectionType,
                composer,
                updateChangedFlags(this.changedBits or 0b0001)
            )
        }
    }
}
