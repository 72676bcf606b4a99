/*
 * Builds the confirmation screen shown after a product is added to the cart. It is a scrolling
 * column holding the product card, continue and show-cart buttons, an optional club banner or
 * cashback block, and a CMS block that renders only when it has content. The same file holds
 * text-selection helpers that place selection anchors on word or boundary ranges packed into a
 * Long. It also has standalone helpers for picking a qualified variant, resolving a class
 * reference and mapping a style type to a composed style spec.
 */
package app.productpage

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions3.DispatchAction
import button.AppButton
import cashback.AddressApi
import chars.copyChars
import club.BannerWithDivider
import app.club.banner.ClubBanners
import app.carousel.CmsComponentState
import cms.CmsHeaderComponent
import cms.localizedString
import colors.LocalAppColors
import com.valvotra.thesign.resources.Label
import declarations.Declaration
import descriptors.qualifiedNameOf
import descriptors.referenceOf
import design.LocalDesignSystem
import divider.DividerLine
import names.isSpecial
import pl.jaltavik.eobuwieapp.R
import product.card.LabelsConfig
import productcard.LocalProductCardTheme
import product.card.ProductCard
import productcard.ProductCardOptions
import product.card.ProductDataState
import qualifiers.DefaultQualifiers
import qualifiers.PrimaryQualifier
import qualifiers.SecondaryQualifier
import qualifiers.TertiaryQualifier
import references.ClassReference
import screen.ScreenFooter
import screen.screenPadding
import app.home.carousel.BannerItem
import app.home.carousel.CashbackItem
import app.cart.SectionContent
import selectable.SelectableText
import selection.BoundaryFinder
import selection.CrossState
import selection.SelectionAnchor
import selection.TextSelection
import selection.snapToWord
import selectionlayout.SelectionLayoutState
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import styles.StyleProvider
import styling.StyleSpec
import styling.StyleType
import stylespecs.ComposedStyleSpec
import tasks.Cancellable
import testing.withTestTag
import text.TextLayout
import app.ui.theme.LocalAppTheme
import variants.QualifiedVariant

/**
 * Passes the CMS block as the trailing content slot, so it sits inside the same scroll, after the
 * card, the buttons and any info section.
 */
@Composable
fun ProductPageContent(
    productDataState: ProductDataState,
    sectionContent: SectionContent?,
    cmsState: CmsComponentState,
    cmsCallback: (DispatchAction) -> Unit,
    onJoinClubClicked: () -> Unit,
    onBuyGoldSubscriptionClicked: () -> Unit,
    onContinueShoppingClicked: () -> Unit,
    onShowCartClicked: () -> Unit
) {
    AddedToCartDialog(
        productDataState,
        sectionContent,
        onJoinClubClicked,
        onBuyGoldSubscriptionClicked,
        onContinueShoppingClicked,
        onShowCartClicked
    ) {
        CmsSection(cmsState, cmsCallback)
    }
}

@Composable
private fun CmsSection(
    cmsState: CmsComponentState, cmsCallback: (DispatchAction) -> Unit
) {
    // Returns early when the CMS state is empty, so no spacer, header or footer is drawn either.
    if (cmsState.isEmpty) return
    VerticalSpacer(LocalAppTheme.current.dimens.sectionSpacing)
    CmsHeaderComponent(cmsState, cmsCallback)
    LocalAppTheme.current.ScreenFooter()
}

/**
 * Lays every child out in one vertically scrolling column, with the content slot appended last.
 */
@Composable
private fun AddedToCartDialog(
    productDataState: ProductDataState,
    sectionContent: SectionContent?,
    onJoinClubClicked: () -> Unit,
    onBuyGoldSubscriptionClicked: () -> Unit,
    onContinueShoppingClicked: () -> Unit,
    onShowCartClicked: () -> Unit,
    content: @Composable () -> Unit
 ){
    // rememberScrollState keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        VerticalSpacer(24.dp)
        // The test tags on the card and both buttons let UI tests find these nodes.
        val cardModifier = Modifier.withTestTag("addedToCartProductCard")
        // The card gets the color and size labels, an empty third label, and
        // ProductCardOptions(false).
        ProductCard(
            LocalProductCardTheme.current.cardStyle(),
            LabelsConfig(
                Label.of(R.string.product_page_color_label),
                Label.of(R.string.product_size_title),
                Label.Empty
            ),
            ProductCardOptions(false),
            productDataState,
            cardModifier
        )
        VerticalSpacer(8.dp)
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Both buttons use weight(1f), so they split the row width equally after the 16dp
            // spacer and the row padding.
            val continueModifier = Modifier.withTestTag("addedToCartButtonContinue").weight(1f)
            AppButton(
                LocalDesignSystem.current.buttons.secondary.style(),
                localizedString(R.string.added_to_cart_dialog_continue_shopping),
                onContinueShoppingClicked,
                continueModifier
            )
            HorizontalSpacer(16.dp)
            val showCartModifier = Modifier.withTestTag("addedToCartButtonShowCart").weight(1f)
            AppButton(
                LocalDesignSystem.current.buttons.primary.style(),
                localizedString(R.string.added_to_cart_dialog_go_to_cart),
                onShowCartClicked,
                showCartModifier
            )
        }
        // When sectionContent is null, the info section is skipped and the CMS content follows the
        // buttons directly.
        if (sectionContent != null) {
            ProductInfoSection(sectionContent, onJoinClubClicked, onBuyGoldSubscriptionClicked)
        }

        content()
    }
}

@Composable
private fun ProductInfoSection(
    sectionContent: SectionContent,
    onJoinClubClicked: () -> Unit,
    onBuyGoldSubscriptionClicked: () -> Unit
){
    // Only a banner whose type is BannerWithDivider gets a divider above it. A cashback item is
    // inset by screen padding at the start and end and by bottom padding below. Any other
    // SectionContent subtype throws NoWhenBranchMatchedException.
    when (sectionContent) {
        is BannerItem -> {
            if (sectionContent.bannerType is BannerWithDivider) {
                DividerLine(LocalAppColors.current.dividerColor())
            }
            ClubBanners.showClubBanner(sectionContent.bannerType, onJoinClubClicked, onBuyGoldSubscriptionClicked)
        }
        is CashbackItem -> {
            Box(
                modifier = Modifier.padding(
                    start = LocalAppTheme.current.screenPadding(),
                    end = LocalAppTheme.current.screenPadding(),
                    bottom = LocalAppTheme.current.dimens.bottomPadding
                )
            ) {
                AddressApi.handle(sectionContent.viewEntity)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Snaps both handles to the boundary ranges around their raw offsets and passes the crossed flag
 * into the TextSelection. A COLLAPSED layout counts as not crossed.
 */
fun selectionByBoundary(layout: SelectionLayoutState, boundary: BoundaryFinder): TextSelection {
    val crossState = layout.crossStatus()
    val info = layout.info as SelectableText
    val handlesCrossed = crossState == CrossState.CROSSED
    return TextSelection(
        anchorOnBoundary(info, handlesCrossed, true, boundary),
        anchorOnBoundary(info, handlesCrossed, false, boundary),
        handlesCrossed
    )
}

/**
 * Always hands copyChars the span from 0 to source.length of source, with the caller's destination
 * offset.
 */
fun copyCharsInto(source: String, destination: CharArray, destinationOffset: Int) {
    copyChars(source, destination, destinationOffset, 0, source.length)
}

/**
 * Decides where the moving handle lands. Unmoved handles keep their previous anchor. A different
 * selectableId or a line change snaps to a word. A move that grows the selection snaps to a word
 * only if the previous anchor sat on a word edge. Every other case uses the raw offset.
 */
fun adjustedAnchor(
    layout: SelectionLayoutState,
    info: SelectableText,
    previousAnchor: SelectionAnchor
): SelectionAnchor {
    val rawEnd = info.rawEndOffset
    val rawStart = info.rawStartOffset
    val isStartHandle = layout.isStartHandle
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    val textLayout = info.textLayout as TextLayout
    val previousOffset = info.rawPreviousOffset
    // The lazy line and word anchor are computed at most once, and only on branches that read
    // them.
    val currentLine = lazy(LazyThreadSafetyMode.NONE) {
        (info.textLayout as TextLayout).paragraphs.lineForOffset(currentOffset)
    }
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val wordAnchor = lazy(LazyThreadSafetyMode.NONE) {
        snapToWord(info, currentOffset, otherOffset, layout, currentLine)
    }
    // An anchor whose selectableId is not 1 is always replaced by the word-snapped anchor.
    if (1L != previousAnchor.selectableId) {
        return wordAnchor.value
    }
    if (currentOffset == previousOffset) {
        return previousAnchor
    }
    // Leaving the line of the previous offset snaps to a word, even when the move is only one
    // character.
    val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
    if (currentLine.value != previousLine) {
        return wordAnchor.value
    }
    val anchorOffset = previousAnchor.offset
    // word range packed as start in the high 32 bits and end in the low 32 bits
    val wordRange = textLayout.wordBoundaryAt(anchorOffset)
    // Checks whether the handle moved in a growing direction, using the crossed state recomputed
    // from the raw offsets. Example: start handle, rawStart 3, rawEnd 10, previousOffset 5: not
    // crossed, and NOT_CROSSED xor true is true, so it tests 3 < 5, and that holds.
    if (previousOffset == -1 || currentOffset != previousOffset && (
            if ((when {
                    rawStart < rawEnd -> CrossState.NOT_CROSSED
                    rawStart > rawEnd -> CrossState.CROSSED
                    else -> CrossState.COLLAPSED
                } == CrossState.CROSSED) xor isStartHandle
            ) currentOffset < previousOffset else currentOffset > previousOffset)
    ) {
        // The previous anchor lies strictly inside its word, at neither packed end, so the handle
        // follows the raw offset instead of jumping to a word edge.
        if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (wordRange and 0xffffffffL).toInt()) {
            return info.anchorAt(currentOffset)
        }
        return wordAnchor.value
    }
    // A move that shrinks the selection always uses the raw offset, so the user can select less
    // than a whole word.
    return info.anchorAt(currentOffset)
}

/**
 * Uncrossed handles widen outward. The start handle takes the range start and the end handle takes
 * the range end. When the handles are crossed, each takes the opposite end.
 */
fun anchorOnBoundary(
    info: SelectableText,
    handlesCrossed: Boolean,
    isStart: Boolean,
    boundary: BoundaryFinder
): SelectionAnchor {
    val range = boundary.rangeAt(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
    // range packed as start in the high 32 bits and end in the low 32 bits
    val offset = if (handlesCrossed xor isStart) {
        range shr 32
    } else {
        range and 0xffffffffL
    }
    return info.anchorAt(offset.toInt())
}

fun cancelWithoutCause(task: Cancellable) {
    task.cancel(null)
}

/**
 * Keeps the anchor's selectableId but reads the text direction at the new offset, so the direction
 * matches the offset it is paired with.
 */
fun anchorWithOffset(anchor: SelectionAnchor, info: SelectableText, offset: Int): SelectionAnchor {
    val direction = (info.textLayout as TextLayout).directionAt(offset)
    return SelectionAnchor(direction, offset, anchor.selectableId)
}

fun createTypeface(typeface: Typeface?, weight: Int, italic: Boolean): Typeface {
    return Typeface.create(typeface, weight, italic)
}

fun sameValue(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * List order decides among several full matches. The result is null when nothing matches and no
 * variant is flagged as fallback.
 */
fun ArrayList<QualifiedVariant>.selectVariant(
    primary: PrimaryQualifier?,
    secondary: SecondaryQualifier?,
    tertiary: TertiaryQualifier?
): QualifiedVariant? {
    // A null qualifier is replaced by its DefaultQualifiers value, so matching always compares
    // against a concrete value.
    val primaryQualifier = primary ?: DefaultQualifiers.primary
    val secondaryQualifier = secondary ?: DefaultQualifiers.secondary
    val tertiaryQualifier = tertiary ?: DefaultQualifiers.tertiary
    // falls back to the first variant flagged as fallback when none matches all qualifiers
    return firstOrNull {
        it.primaryValues.contains(primaryQualifier.value) &&
            it.secondaryValues.contains(secondaryQualifier.value) &&
            it.tertiaryValues.contains(tertiaryQualifier.value)
    } ?: firstOrNull { it.isFallback }
}

fun resolveReference(declaration: Declaration): ClassReference? {
    // Returns null when the declaration has no qualified name or the name is special. Otherwise it
    // returns whatever referenceOf gives for that name.
    val name = qualifiedNameOf(declaration)?.takeUnless { isSpecial(it) } ?: return null
    return referenceOf(name)
}

/**
 * Picks a ComposedStyleSpec by the type's ordinal, built from the current composer and a fixed
 * number per ordinal. A receiver that is not a DefaultStyleProvider fails the cast, and any
 * ordinal above 3 throws NoWhenBranchMatchedException.
 */
@Composable
fun StyleProvider.styleFor(type: StyleType): StyleSpec {
    return when (type.ordinal) {
        0 -> (this as DefaultStyleProvider).run { ComposedStyleSpec(currentComposer, 4) }
        1 -> (this as DefaultStyleProvider).run { ComposedStyleSpec(currentComposer, 2) }
        2 -> (this as DefaultStyleProvider).run { ComposedStyleSpec(currentComposer, 5) }
        3 -> (this as DefaultStyleProvider).run { ComposedStyleSpec(currentComposer, 3) }
        else -> throw NoWhenBranchMatchedException()
    }
}
