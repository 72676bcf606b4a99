/*
 * Renders the checkout gift-card area. GiftCardsScreen measures the available width and passes 80%
 * of it down, GiftCardsContent picks the empty message or the section, and the section optionally
 * prints a message chosen from the card types. GiftCardsList then draws either a single full-width
 * card or a horizontally scrolling row of fixed-width cards. The enable and edit callbacks are
 * wrapped so they reach the caller only while canEdit is true.
 */
package app.checkout.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.GiftCardType
import app.compose.GiftCardView
import app.compose.GiftCardViewEntity
import app.ui.spacer.Gap
import app.ui.testing.testIdentifier
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import pl.jaltavik.eobuwieapp.R

/**
 * Lays out the cards; the padding argument is used as each card's width in dp when there is more
 * than one card, and is not used for a single card.
 */
@Composable
internal fun GiftCardsList(
    giftCards: ArrayList<GiftCardViewEntity>,
    canEdit: Boolean,
    padding: Float,
    handleGiftCardEnabled: (GiftCardViewEntity, Boolean) -> Unit,
    handleEditIconClickGiftCard: (GiftCardViewEntity) -> Unit
) {
    // A single card fills the width inside horizontal padding instead of scrolling, and gets the
    // test id with index 0.
    if (giftCards.size == 1) {
        val giftCardViewEntity = giftCards.first()
        val giftCardModifier = Modifier
            .padding(horizontal = LocalThemeTokens.current.spacing.horizontalPadding)
            .fillMaxWidth()
            .testIdentifier("giftCardsCardComponent-0")
        // Remembered per card and key set so the lambda keeps its identity across recompositions;
        // when canEdit is false the toggle is swallowed rather than forwarded.
        val handleGiftCardEnabledCallback = remember(canEdit, handleGiftCardEnabled, giftCardViewEntity) { { checked: Boolean ->
            if (canEdit) handleGiftCardEnabled(giftCardViewEntity, checked)
        } }
        // Same gating for the edit icon: a tap while canEdit is false does nothing.
        val handleEditIconClickGiftCardCallback =  remember(canEdit, handleEditIconClickGiftCard, giftCardViewEntity) { {
            if (canEdit) handleEditIconClickGiftCard(giftCardViewEntity)
        } }
        GiftCardView(
            model = giftCardViewEntity,
            modifier = giftCardModifier,
            onEnabledChange = handleGiftCardEnabledCallback,
            onEditClick = handleEditIconClickGiftCardCallback
        )
        return
    } else {
        // Several cards are laid out in a horizontally scrollable row
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(LocalThemeTokens.current.spacing.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // spacedBy also inserts space between these gaps and the first and last card, so the
            // first card sits two itemSpacing widths from the row's start, and the last card the
            // same from its end.
            Gap(LocalThemeTokens.current.spacing.itemSpacing)
            // Each card's test id uses its list position, so the third card becomes
            // giftCardsCardComponent-2; callbacks are remembered per card as in the single-card
            // branch.
            giftCards.forEachIndexed { index, giftCard ->
                val giftCardModifier = Modifier
                    .width(padding.dp)
                    .testIdentifier("giftCardsCardComponent-$index")
                val handleGiftCardEnabledCallback = remember(canEdit, handleGiftCardEnabled, giftCard) { { checked: Boolean ->
                    if (canEdit) handleGiftCardEnabled(giftCard, checked)
                } }
                val handleEditIconClickGiftCardCallback =  remember(canEdit, handleEditIconClickGiftCard, giftCard) { {
                    if (canEdit) handleEditIconClickGiftCard(giftCard)
                } }
                GiftCardView(
                    model = giftCard,
                    modifier = giftCardModifier,
                    onEnabledChange = handleGiftCardEnabledCallback,
                    onEditClick = handleEditIconClickGiftCardCallback
                )
            }
            Gap(LocalThemeTokens.current.spacing.itemSpacing)
        }
    }
}

/**
 * Shows an explanatory message above the cards only when eligibility is true, then draws the list
 * in either case.
 */
@Composable
internal fun GiftCardsSection(
    giftCards: ArrayList<GiftCardViewEntity>,
    canEdit: Boolean,
    eligibility: Boolean,
    padding: Float,
    handleGiftCardEnabled: (GiftCardViewEntity, Boolean) -> Unit,
    handleEditIconClickGiftCard: (GiftCardViewEntity) -> Unit
) {
    if (eligibility) {
        val textVisibleGiftCardModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalThemeTokens.current.spacing.horizontalPadding)
        // all on an empty list is true, so an empty list would pick the gift-cards-only message;
        // GiftCardsContent only calls this section with a non-empty list.
        val messageOnlyGiftCards = giftCards.all { it.type == GiftCardType.STANDARD }
        // A list mixing STANDARD and VALVOTRA_CLUB_GOLD, or holding any other type, fails both
        // checks and falls through to the mixed message.
        val messageOnlyCashback = giftCards.all { it.type == GiftCardType.VALVOTRA_CLUB_GOLD }
        // Example: [STANDARD, STANDARD] picks the gift-cards-only text, and [VALVOTRA_CLUB_GOLD]
        // picks the cashback-only text.
        val messageResId = if (messageOnlyGiftCards) {
            R.string.checkout_gift_card_section_description_only_gift_cards
        } else if (messageOnlyCashback) {
            R.string.checkout_gift_card_section_description_only_cashback
        } else {
            R.string.checkout_gift_card_section_description_mixed_cards
        }

        AppText(
            text = stringResource(messageResId),
            style = LocalThemeTokens.current.typography.body.regular,
            modifier = textVisibleGiftCardModifier,
            textAlign = TextAlign.Start
        )
        Gap(LocalThemeTokens.current.spacing.itemSpacing)
    }
    GiftCardsList(giftCards, canEdit, padding, handleGiftCardEnabled, handleEditIconClickGiftCard)
}

/**
 * Placeholder shown in place of the section when there are no cards, followed by the same item gap
 * the section uses.
 */
@Composable
internal fun EmptyGiftCardsMessage() {
    val textMessageGiftCardModifier = Modifier
        .padding(horizontal = LocalThemeTokens.current.spacing.horizontalPadding)
        .testIdentifier("giftCardsEmptyListMessage")
    AppText(
        text = stringResource(R.string.checkout_gift_card_section_empty_card_list_message),
        style = LocalThemeTokens.current.typography.body.regular,
        modifier = textMessageGiftCardModifier
    )
    Gap(LocalThemeTokens.current.spacing.itemSpacing)
}

/**
 * Entry point for the gift-card area; containerMode becomes the section's eligibility flag, so it
 * decides whether the type-based message is shown.
 */
@Composable
fun GiftCardsScreen(
    cards: ArrayList<GiftCardViewEntity>,
    canEdit: Boolean,
    titleSection: String?,
    containerMode: Boolean,
    onEnableGiftCardChanged: (GiftCardViewEntity, Boolean) -> Unit,
    onEditGiftCardClicked: (GiftCardViewEntity) -> Unit,
    onAddNewGiftCardClicked: () -> Unit,
) {

    // BoxWithConstraints supplies layout constraints; each card in the scrolling row takes 80% of
    // the available width, so the next card shows at the edge.
    BoxWithConstraints {
        // Example: a maxWidth of 400dp gives padding 320f, so each card in a multi-card row is
        // 320dp wide.
        GiftCardsContent(
            giftCards = cards,
            canEdit = canEdit,
            eligibility = containerMode,
            padding = (maxWidth * 0.8f).value,
            handleGiftCardEnabled = onEnableGiftCardChanged,
            handleEditIconClickGiftCard = onEditGiftCardClicked
        )
    }
}

@Composable
private fun GiftCardsContent(
    giftCards: ArrayList<GiftCardViewEntity>,
    canEdit: Boolean,
    eligibility: Boolean,
    padding: Float,
    handleGiftCardEnabled: (GiftCardViewEntity, Boolean) -> Unit,
    handleEditIconClickGiftCard: (GiftCardViewEntity) -> Unit,
) {
    // An empty list gets the placeholder message instead of the section, so the type-based message
    // check never sees an empty list.
    if (giftCards.isNotEmpty()) {
        GiftCardsSection(giftCards, canEdit, eligibility, padding, handleGiftCardEnabled, handleEditIconClickGiftCard)
    } else {
        EmptyGiftCardsMessage()
    }
}
