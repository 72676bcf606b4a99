/*
 * Composes a gallery item's text block as a padded column that stacks an optional label row, a
 * one-line title, an optional one-line caption, an optional price and an optional swatch row.
 * Every part takes its text style, colour and spacing from the shared GalleryStyleModel, and each
 * label, title, caption, price and swatch row adds style.gap at its end. A null input is skipped
 * along with its spacing, so a missing caption or price leaves no gap.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.chips.repeatableJob
import app.colorswatch.SwatchRow
import app.design.text.Text
import app.gallery.model.GalleryLabel
import app.gallery.style.GalleryStyleModel
import app.offercard.OfferCardColors
import com.valvotra.thesign.resources.Label
import pricing.LocalOfferCardTheme
import pricing.PriceData
import pricing.OfferCardTheme

@Composable
fun renderLabelList(style: GalleryStyleModel, labels: List<GalleryLabel>, modifier: Modifier = Modifier) {
    // Labels are separated by both labelGap from the arrangement and the style.gap end padding on
    // each label.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(style.spacing.labelGap)) {
        labels.forEach { item ->
            var visible by remember { mutableStateOf(true) }
            if (visible) {
                val textStyle = style.styles.label
                val text = item.label.resolveText()
                // Either colour may be null, and a null colour is passed on unchanged.
                val textColor = item.textColor?.toColor()
                val backgroundColor = item.backgroundColor?.toColor()
                // When repeatableJob calls the trailing lambda, visible becomes false and this
                // label is left out on the next recomposition.
                repeatableJob(
                    text,
                    Modifier.padding(end = style.gap),
                    textStyle,
                    textColor,
                    backgroundColor,
                ) { visible = false }
            }
        }
    }
    // The spacer is emitted after the Row, so the bottom spacing is still added when the list is
    // empty or every label is hidden.
    Spacer(Modifier.height(style.spacing.labelsBottom))
}

@Composable
fun renderTitle(style: GalleryStyleModel, text: String, modifier: Modifier = Modifier) {
    // The title is cut to one line with an ellipsis and aligned to the start edge, which follows
    // the layout direction.
    Text(
        text = text,
        modifier = modifier.padding(end = style.gap),
        style = style.styles.title,
        color = style.colors.title,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun renderPrice(style: GalleryStyleModel, price: PriceData) {
    Box(modifier = Modifier.padding(top = style.spacing.priceTop, end = style.gap)) {
        // A value of type OfferCardTheme must be provided through LocalOfferCardTheme, because the
        // cast throws for any other type.
        OfferCardColors(theme = (LocalOfferCardTheme.current as OfferCardTheme).colors, price = price)
    }
}

@Composable
fun renderCaption(style: GalleryStyleModel, text: String, modifier: Modifier = Modifier) {
    // Padding is applied in two steps, adding subtitleTop above the caption and style.gap after
    // it.
    Text(
        text = text,
        modifier = modifier.padding(top = style.spacing.subtitleTop).padding(end = style.gap),
        style = style.styles.subtitle,
        color = style.colors.subtitle,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun renderGalleryContent(
    style: GalleryStyleModel,
    labels: List<GalleryLabel>?,
    title: String,
    caption: String?,
    price: PriceData?,
    swatches: List<Label>?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(horizontal = style.horizontalPadding)) {
        // An empty but non-null list still renders an empty row and its bottom spacer.
        labels?.let {
            renderLabelList(style = style, labels = it)
        }
        renderTitle(style = style, text = title)
        caption?.let {
            renderCaption(style = style, text = it)
        }
        price?.let {
            renderPrice(style = style, price = it)
        }
        // A swatch row is only shown when there is more than one swatch.
        swatches?.takeIf { it.size >= 2 }?.let {
            // The spacer sits inside the let, so the swatchesTop gap appears only with the row; a
            // single swatch produces neither.
            Spacer(Modifier.height(style.spacing.swatchesTop))

            SwatchRow(style.styles.swatches, labels = it, onClick = {}, modifier = Modifier.padding(end = style.gap))
        }
    }
}
