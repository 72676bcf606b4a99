/*
 * Draws the Gold membership offer screen from a GoldMembershipOfferScreenState, and shows content
 * only once that state is OfferReady. OfferScreen passes the view entity and its flags to
 * OfferContent, which puts a fixed top bar above a scrolling column made of the image card and
 * OfferButtons. Every user action, system back included, becomes a GoldMembershipOfferAction sent
 * to the one callback. The add-to-cart progress flag drives both buttons at once, and
 * MembershipPrice builds the styled price-per-year label.
 */
package app.membership

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.platform.testTag
import account.delete.BulletPointItem
import app.button.TopBarWithTitle
import app.money.Price
import app.ui.button.Button
import app.ui.button.theme.LocalButtonTheme
import button.ButtonState
import app.icons.LocalIcons
import app.ui.theme.LocalThemeTokens
import app.layout.ScreenContainer
import app.style.ContainerStyle
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import coil.compose.AsyncImage
import notifications.MessageSnackbar
import pl.jaltavik.eobuwieapp.R

@Composable
internal fun OfferButtons(
    viewEntity: GoldMembershipOfferViewEntity,
    activateCardButtonVisible: Boolean,
    addToCartInProgress: Boolean,
    onAction: (action: GoldMembershipOfferAction) -> Unit
) {
	Column(
		modifier = Modifier.padding(
			vertical = LocalThemeTokens.current.spacing.smallThree,
			horizontal = LocalThemeTokens.current.spacing.middleOneAdditionalSmall
		)
	) {
		AppText(
			text = viewEntity.title.resolveComposable(),
			style = LocalThemeTokens.current.typography.body.regular
		)
		VerticalSpacer(LocalThemeTokens.current.spacing.medium)
		// Each benefit becomes one bullet, in list order; an empty list draws no bullets, and the
		// spacers around it stay.
		viewEntity.benefits.forEach { benefit ->
			BulletPointItem(
				modifier = Modifier,
				text = benefit.title.resolveComposable()
			)
		}
		VerticalSpacer(LocalThemeTokens.current.spacing.large)
		MembershipPrice(
			price = viewEntity.membershipPrice
		)
		VerticalSpacer(LocalThemeTokens.current.spacing.medium)
		// Both buttons read the same addToCartInProgress flag: this one switches to LOADING, the
		// activate-card button to DISABLED.
		Button(
			modifier = Modifier
				.fillMaxWidth()
				.testTag("goldMembershipOfferAddToCartButton"),
			variant = LocalButtonTheme.current.variants.primary,
			text = stringResource(R.string.valvotra_club_gold_membership_offer_screen_button_add_to_card_label),
			state = if (addToCartInProgress) ButtonState.LOADING else ButtonState.ACTIVE,
			onClick = { onAction(GoldMembershipOfferAction.AddToCartClicked) }
		)
		// The spacer sits inside the condition, so hiding the button leaves no extra gap under the
		// add-to-cart button.
		if (activateCardButtonVisible) {
			VerticalSpacer(LocalThemeTokens.current.spacing.small)
			Button(
				modifier = Modifier
					.fillMaxWidth()
					.testTag("goldMembershipOfferActivateCardButton"),
				variant = LocalButtonTheme.current.variants.outlined,
				text = stringResource(R.string.valvotra_club_gold_membership_offer_screen_button_activate_gift_card_label),
				state = if (addToCartInProgress) ButtonState.DISABLED else ButtonState.ACTIVE,
				onClick = { onAction(GoldMembershipOfferAction.ActivateGiftCardClicked) }
			)
		}
	}
}

@Composable
internal fun OfferContent(
	viewEntity: GoldMembershipOfferViewEntity,
	activateCardButtonVisible: Boolean,
	addToCartInProgress: Boolean,
	onAction: (action: GoldMembershipOfferAction) -> Unit
) {
	Column {
		// The bar's back arrow sends CloseClicked, while system back sends BackPressed. A menu
		// click does nothing, and showActions is false.
		TopBarWithTitle(
			modifier = null,
			title = viewEntity.screenTitle.resolveComposable(),
			subtitle = viewEntity.screenSubtitle.resolveComposable(),
			leftIcon = LocalIcons.current.threeDotsMenu,
			middleContent = null,
			onMenuClick = {},
			onBackClick = { onAction(GoldMembershipOfferAction.CloseClicked) },
			showActions = false,
			menuDescription = null,
			backDescription = null
		)
		// weight(1f) gives this column the height left under the top bar, so the card and buttons
		// scroll while the bar stays put.
		Column(
			modifier = Modifier
				.weight(1f)
				.verticalScroll(rememberScrollState())
		) {
			OfferCard(
				viewEntity = viewEntity
			)
			OfferButtons(
				viewEntity = viewEntity,
				activateCardButtonVisible = activateCardButtonVisible,
				addToCartInProgress = addToCartInProgress,
				onAction = onAction
			)
		}
	}
}

@Composable
fun OfferScreen(
	screenState: GoldMembershipOfferScreenState,
	callback: (action: GoldMembershipOfferAction) -> Unit
) {
	// remember keeps one ContainerStyle across recompositions instead of building a new one each
	// time.
	ScreenContainer(
		style = remember { ContainerStyle(true) }
	) {
		// For any other state the container draws nothing; only the back handler below stays
		// active.
		if (screenState is OfferReady) {
			OfferContent(
				viewEntity = screenState.offerViewEntity,
				activateCardButtonVisible = screenState.isActivateCardButtonVisible,
				addToCartInProgress = screenState.isAddToCartInProgress,
				onAction = callback
			)
			// Over it, its message (the one it opened with, or a failed add to cart); no action clears it.
			MessageSnackbar(screenState.snackBarState) { }
		}
	}
	// This sits outside the container, so it catches system back whatever the state, including
	// before the offer is ready.
	BackHandler(onBack = { callback(GoldMembershipOfferAction.BackPressed) })
}

@Composable
private fun OfferCard(
	viewEntity: GoldMembershipOfferViewEntity
) {
	BoxWithConstraints {
		// A null contentDescription marks the image as decorative, so accessibility services skip
		// it.
		AsyncImage(
			model = viewEntity.image,
			contentDescription = null,
			modifier = Modifier.fillMaxWidth()
		)
	}
}

@Composable
internal fun MembershipPrice(
	price: Price
) {
	// This string is used only for its length. toBigInteger drops the fraction, so a value of
	// 199.99 is formatted from 199, and that length (3 if the format adds no separators or
	// symbols) sets how many leading characters get the bold style.
	val priceAsString = Price.wholeFormat.format(price.value.toBigInteger())
	// The shown text is the resource string with the price formatted by defaultFormat inserted,
	// which can differ from the whole-number string above.
	val labelString = stringResource(
		id = R.string.valvotra_club_gold_membership_offer_screen_price_per_year,
		price.formatWith(Price.defaultFormat, true)
	)
	val labelStyle = LocalThemeTokens.current.priceTypography.body.regular.toSpanStyle()
	val priceStyle = LocalThemeTokens.current.priceTypography.body.bold.toSpanStyle()
	// The regular style covers the whole label first. The later bold span over [0,
	// priceAsString.length) takes over where the two overlap.
	val annotatedLabel = buildAnnotatedString {
		withStyle(labelStyle) {
			append(labelString)
		}
		// The label starts with the amount, which gets its own style.
		addStyle(
			style = priceStyle,
			start = 0,
			end = priceAsString.length
		)
	}
	AppText(text = annotatedLabel)
}
