/*
 * Builds a product card from separate values. A modifier chain shapes and wires the outer Column,
 * then the photo and details sections are placed in order, followed by two spacers. The same style
 * object is passed to both sections.
 */
package app.ui.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import automation.automationTag
import badges.BadgeWide
import badges.PromoBadge
import badges.SecondaryBadge
import details.ProductCardDetails
import photos.ProductCardPhotos
import pricing.PriceData

/**
 * Basic ProductCard implementation.
 *
 * Shows the photo section above the details section; the whole card is clickable
 * and its width, colours, corners and bottom spacing come from [style].
 */
@Composable
public fun ProductCard(
    style: ProductCardStyle,
    photoList: List<String>,
    title: String,
    onCardClick: () -> Unit,
    onFavouriteClick: (Boolean) -> Unit,
    modifier: Modifier,
    description: String,
    priceData: PriceData,
    isFavourite: Boolean?,
    promoBadge: PromoBadge?,
    badgeWide: BadgeWide?,
    badges: List<*>?,
    colorSwatches: List<*>?,
    secondaryBadge: SecondaryBadge? = null,
    onPhotoAction: (() -> Unit)? = null,
) {
    // Modifier order matters here. Clipping comes before background and clickable, so the fill and
    // the ripple both stay inside the rounded corners.
    Column(
        modifier = modifier
            .automationTag("productCardBasic")
            .let { tagged ->
                // The width is only fixed when the style defines one.
                val cardWidth = style.width
                // With a style width of, say, 160.dp, the chain gets width(160.dp) before
                // clipping. With null, the caller's modifier decides the width.
                if (cardWidth != null) tagged.width(cardWidth) else tagged
            }
            .clip(
                RoundedCornerShape(
                    topStart = style.corners.topStart,
                    topEnd = style.corners.topEnd,
                    bottomStart = style.corners.bottomStart,
                    bottomEnd = style.corners.bottomEnd,
                )
            )
            .background(style.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = style.colors.rippleColor),
                role = Role.Button,
                onClick = onCardClick,
            )
    ) {
        // The favourite state, which may be null, is forwarded together with the favourite
        // callback. One argument is fixed to null here.
        ProductCardPhotos(
            style,
            photoList,
            isFavourite,
            onFavouriteClick,
            null,
            secondaryBadge,
            promoBadge,
            badgeWide,
            onPhotoAction,
        )

        // Badge and swatch lists arrive as untyped, nullable lists, and the last argument is fixed
        // to null.
        ProductCardDetails(
            style,
            badges,
            title,
            description,
            priceData,
            colorSwatches,
            null,
        )

        // With fill = false, the Column offers this spacer the leftover height without forcing it
        // to take all of it.
        Spacer(modifier = Modifier.weight(1f, fill = false))

        // The style's fixed gap is always added last, whatever the weighted spacer above receives.
        Spacer(modifier = Modifier.height(style.dimensions.bottomSpacing))
    }
}
