/*
 * Compose banners that promote the club. showSubscriptionBanner picks a variant from its type
 * argument. The gold and join variants each log one view event, then pass texts, an image and two
 * colors to showClubBanner, which lays them out. Both variants use the same two theme colors in
 * swapped order, so their backgrounds and texts are inverted.
 */
package app.club.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.valvotra.thesign.resources.Image
import f70.ThemeKeys
import app.carousel.CmsPageMapper
import pl.jaltavik.eobuwieapp.R
import analytics.event.GenericJalreNoBannerViewEvent
import yz.AnalyticsTracker
import o30.Price
import app.ui.tokens.ThemeTokens
import app.onboarding.LocalButtonTheme
import app.onboarding.CardWithImage
import vb0.Dimensions
import app.image2.ImageOptions
import app.image2.ThemedImage

/**
 * Builds a rounded column filled with startGradientColor, with the fitted image above a card
 * styled by ClubBannerStyle. The subtitle becomes the card's button text.
 */
@Composable
fun showClubBanner(
    title: String,
    subtitle: String,
    image: Image.ResourceImage,
    startGradientColor: Color,
    endGradientColor: Color,
    onClick: () -> Unit
) {
    // ClubBannerStyle delegates everything to this primary button theme except its three color
    // overrides.
    val baseStyle = LocalButtonTheme.current.primary
    // The value is not used.
    baseStyle.text.color
    // clip comes before background so the fill follows the rounded corners; swapped, the fill
    // would have square corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimensions.cornerRadius))
            .background(startGradientColor)
    ) {
        Spacer(modifier = Modifier.height(ThemeTokens.spacing.medium))
        // ContentScale.Fit keeps the whole image inside the fixed banner height instead of
        // cropping it.
        ThemedImage(
            image = image.resource,
            modifier = Modifier
                .padding(horizontal = ThemeTokens.spacing.medium)
                .height(ThemeTokens.sizes.bannerImage),
            options = ImageOptions(contentScale = ContentScale.Fit)
        )
        // The card background repeats the column's start color, and its title and button use the
        // end color.
        CardWithImage(
            style = ClubBannerStyle(
                baseStyle = baseStyle,
                startGradientColor = startGradientColor,
                endGradientBackgroundColor = endGradientColor
            ),
            title = title,
            button = subtitle,
            onClick = onClick
        )
    }
}

@Composable
fun showBuyGoldBanner(
    price: Price,
    onClick: () -> Unit,
) {
    // Keyed on Unit, the event fires once when the banner enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.track(
            event = GenericJalreNoBannerViewEvent(
                bannerBusinessId = "join_valvotra_gold"
            )
        )
    }
    // The button label gets the price formatted with Price.defaultFormat and a true flag.
    showClubBanner(
        title = CmsPageMapper.getString(id = R.string.valvotra_club_banner_purchase_gold_description_label),
        subtitle = CmsPageMapper.getString(
            R.string.valvotra_club_banner_purchase_gold_button,
            price.format(Price.defaultFormat, true)
        ),
        image = ThemeKeys.current.images.primaryMedia.image,
        startGradientColor = ThemeTokens.colorScheme.content.secondary.error,
        endGradientColor = ThemeTokens.colorScheme.content.secondary.surface,
        onClick = onClick
    )
}

/**
 * Same flow as showBuyGoldBanner, with no price, its own analytics id, the secondary image and
 * swapped colors.
 */
@Composable
fun showJoinClubBanner(
    onClick: () -> Unit,
) {
    LaunchedEffect(Unit) {
        AnalyticsTracker.track(
            event = GenericJalreNoBannerViewEvent(
                bannerBusinessId = "join_valvotra_club"
            )
        )
    }

    showClubBanner(
        title = CmsPageMapper.getString(id = R.string.valvotra_club_banner_join_description_label),
        subtitle = CmsPageMapper.getString(R.string.valvotra_club_banner_join_button),
        image = ThemeKeys.current.images.secondaryMedia.image,
        startGradientColor = ThemeTokens.colorScheme.content.secondary.surface,
        endGradientColor = ThemeTokens.colorScheme.content.secondary.error,
        onClick = onClick
    )
}

/**
 * Each click handler is wired only to its own banner.
 */
@Composable
fun showSubscriptionBanner(
    type: CategoryRepositoryFactory,
    onJoinClubClicked: () -> Unit,
    onBuyGoldSubscriptionClicked: () -> Unit,
) {
    when (type) {
        is BuyGoldSubscription -> showBuyGoldBanner(
            price = type.price,
            onClick = onBuyGoldSubscriptionClicked
        )

        Basic -> showJoinClubBanner(onClick = onJoinClubClicked)

        // Nothing is composed here, so no view event is logged for this case.
        NotAvailable -> Unit
    }
}
