/*
 * Renders a product card: a rounded container with the photo first, then a weighted column holding
 * title and labels, an optional description action button, the price aligned to the end, and the
 * card controls. ProductCard builds the container and passes the same style, data and callbacks
 * down to the child composables. DescriptionActionButton routes its button click to ProductCard's
 * onDetails. Sizes, colors, spacing and the button style come from style.tokens, except the fixed
 * 144 dp minimum height.
 */
package product.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.valvotra.thesign.resources.Image

/**
 * Lays out title and labels in a column that takes the row width left over, followed by an icon
 * button that is shown only on request; onClick can fire only while that button is shown.
 */
@Composable
fun DescriptionActionButton(
    style: ImageRequest,
    productDataState: ProductDataState,
    labelsConfig: LabelsConfig,
    controlsVisibility: AdditionalPriceDataViewEntity,
    onClick: () -> Unit,
) {
    Row {
        Column(Modifier.weight(1f)) {
            ProductTitle(style, productDataState)

            ProductLabels(
                style, labelsConfig, productDataState
            )
        }
        // When hidden, no spacer is added either, so the text column spans the whole row.
        if (controlsVisibility.showDescriptionAction) {
            Spacer(Modifier.width(style.tokens.descriptionActionSpacing()))
            ScreenRenderer(
                onClick = onClick,
                modifier = Modifier.testTag("descriptionActionButton"),
                style = style.tokens.descriptionActionButtonStyle(),
                image = Image.ResourceImage(style.tokens.descriptionActionIconRes(), null),
            )
        }
    }
}

/**
 * Builds the card container, then fills it with photo, text column and controls; onClick makes the
 * whole card clickable, while onDetails, onFavorite, onShare and onSizeSelected are only handed on
 * to child composables.
 */
@Composable
fun ProductCard(
    style: ImageRequest,
    labelsConfig: LabelsConfig,
    controlsVisibility: AdditionalPriceDataViewEntity,
    productDataState: ProductDataState,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onFavorite: () -> Unit = {},
    onDetails: () -> Unit = {},
    onShare: () -> Unit = {},
    onSizeSelected: (Int) -> Unit = {},
) {
    // The same shape feeds both background and clip, so the ripple and child content added after
    // the clip stay inside the rounded corners.
    val shape = RoundedCornerShape(style.tokens.cornerRadius())
    var containerModifier = modifier
        .testTag("productCardCheckoutContainer")
        .background(style.tokens.backgroundColor(), shape)
        .clip(shape)
        .heightIn(min = 144.dp)
    // The card reacts to clicks only when a click handler is given
    if (onClick != null) {
        // Remembering the interaction source keeps the same instance across recompositions, so an
        // ongoing press is not lost.
        containerModifier = containerModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = style.tokens.rippleColor()),
            role = Role.Button,
            onClick = { onClick() },
        )
    }
    Box(containerModifier) {
        Row(Modifier.fillMaxWidth()) {
            PhotoFrame(productDataState.photo, style)
            Spacer(Modifier.width(style.tokens.contentSpacing()))

            Column(Modifier.weight(1f)) {

                DescriptionActionButton(
                    style, productDataState, labelsConfig, controlsVisibility, onDetails
                )

                // Aligned to the end of the text column; a null priceData is passed on unchanged.
                PriceSection(Modifier.align(Alignment.End), style, productDataState.priceData)

                // Only the size placeholder from the product data reaches the controls, together
                // with the size, favorite and share callbacks.
                ProductCardControls(
                    style, productDataState.chooseSizePlaceholder, onSizeSelected, onFavorite, onShare
                )
            }

            // This trailing spacer uses the same token as the one after the photo, so the text
            // column has equal spacing on both sides.
            Spacer(Modifier.width(style.tokens.contentSpacing()))
        }
    }
}
