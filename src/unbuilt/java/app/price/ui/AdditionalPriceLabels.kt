/*
 * Renders a price block as a rounded column of styled text lines. AdditionalPriceDataView reads
 * the entity's optional texts, derives the emphasis ranges and passes them to
 * AdditionalPriceLabels, which draws up to two price lines through StyledText. InfoLabel and
 * Caption reuse StyledText with an empty range, so only their colours differ. Colours come from
 * contentColor and variantColor, where highlighting overrides muting. Each line is drawn only when
 * its text is non-null.
 */
package app.price.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import kotlin.ranges.IntRange
import pricestyle.PriceStyle
import pricestyle.PriceType
import app.ui.text.AppText
import textutil.rangeOf
import theme.PlumTheme

/**
 * Draws the info label, then the caption, then the price lines. The column aligns to the start
 * only for TextAlign.Start; any other alignment, Center included, aligns to the end.
 */
@Composable
fun AdditionalPriceDataView(
    style: PriceStyle,
    additionalPriceDataViewEntity: AdditionalPriceDataViewEntity,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean,
) {
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(PlumTheme.dimensions.cornerRadius))
                .background(PlumTheme.colors.surface.primary)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (style.textAlign == TextAlign.Start) Alignment.Start else Alignment.End,
    ) {
        additionalPriceDataViewEntity.infoLabel?.let {
            InfoLabel(
                style = style,
                text = it.text(),
                isMuted = additionalPriceDataViewEntity.isInfoLabelMuted,
                isHighlighted = isHighlighted,
            )
        }

        additionalPriceDataViewEntity.caption?.let {
            Caption(style = style, caption = it.text(), highlighted = isHighlighted)
        }

        // A null field stays null here and later suppresses its line.
        val priceWithCurrency = additionalPriceDataViewEntity.priceWithCurrency?.text()
        val pricePrefix = additionalPriceDataViewEntity.pricePrefix?.text()
        val priceCurrency = additionalPriceDataViewEntity.priceCurrency?.text()
        val pricePrefixHighlight = additionalPriceDataViewEntity.pricePrefixHighlight?.text()
        val priceValue = additionalPriceDataViewEntity.priceValue?.text()
        // The currency range is whatever rangeOf reports for the currency inside the full price
        // string. If either string is null it falls back to IntRange.EMPTY, which StyledText
        // treats as no emphasis.
        val priceCurrencyRange =
            priceCurrency?.let { currency -> priceWithCurrency?.let { rangeOf(it, currency) } } ?: IntRange.EMPTY
        val priceLabel = additionalPriceDataViewEntity.priceLabel?.text()
        // This is the same derivation for the prefix line, locating the highlight text inside
        // pricePrefix.
        val pricePrefixRange =
            pricePrefixHighlight?.let { highlight -> pricePrefix?.let { rangeOf(it, highlight) } } ?: IntRange.EMPTY

        AdditionalPriceLabels(
            style = style,
            isHighlighted = isHighlighted,
            priceWithCurrency = priceWithCurrency,
            priceValue = priceValue,
            priceCurrencyRange = priceCurrencyRange,
            pricePrefix = pricePrefix,
            priceLabel = priceLabel,
            pricePrefixRange = pricePrefixRange,
        )
    }
}

@Composable
internal fun AdditionalPriceLabels(
    style: PriceStyle,
    isHighlighted: Boolean,
    priceWithCurrency: String?,
    priceValue: String?,
    priceCurrencyRange: IntRange,
    pricePrefix: String?,
    priceLabel: String?,
    pricePrefixRange: IntRange,
) {
    // priceLabel, if present, is appended after pricePrefix in the suffix style. That part is
    // muted unless the block is highlighted.
    if (pricePrefix != null) {
        StyledText(
            style = style,
            text = pricePrefix,
            prefix = priceLabel,
            priceColor = style.contentColor(isHighlighted),
            prefixColor = if (isHighlighted) PlumTheme.colors.content.highlighted else PlumTheme.colors.content.muted.primary,
            prefixRange = pricePrefixRange,
        )
    }

    // The full currency string is followed by priceValue, and the currency range is emphasised.
    if (priceWithCurrency != null) {
        StyledText(
            style = style,
            text = priceWithCurrency,
            prefix = priceValue,
            priceColor = style.contentColor(isHighlighted),
            prefixColor = if (isHighlighted) PlumTheme.colors.content.highlighted else PlumTheme.colors.content.muted.primary,
            prefixRange = priceCurrencyRange,
        )
    }
}

@Composable
internal fun StyledText(
    style: PriceStyle,
    text: String,
    prefix: String? = null,
    priceColor: Color,
    prefixColor: Color,
    prefixRange: IntRange,
) {
    // The base price style covers the whole text, an emphasis span may overlay a sub-range, and
    // the optional trailing part gets its own style.
    val annotatedString = buildAnnotatedString {
        // Vertical and Horizontal use the regular typography, while SubscriptionPrice and Subtitle
        // use the compact set. The same split repeats below for the emphasis and suffix styles.
        val textStyle = when(style.kind) {
            PriceType.Vertical -> PlumTheme.typography.price
            PriceType.Horizontal -> PlumTheme.typography.price
            PriceType.SubscriptionPrice -> PlumTheme.typography.compact.price
            PriceType.Subtitle -> PlumTheme.typography.compact.price
        }
        withStyle(textStyle.toSpanStyle().copy(color = priceColor)) { append(text) }
        // Emphasis applies only to a non-empty range whose ends do not pass text.length. For
        // example, text "12,99 EUR" with range 6..8 passes start 6 and end 8 to addStyle.
        if(!prefixRange.isEmpty() && prefixRange.first <= text.length && prefixRange.last <= text.length) {
            val emphasizedStyle = when(style.kind) {
                PriceType.Vertical -> PlumTheme.typography.priceEmphasized
                PriceType.Horizontal -> PlumTheme.typography.priceEmphasized
                PriceType.SubscriptionPrice -> PlumTheme.typography.compact.priceEmphasized
                PriceType.Subtitle -> PlumTheme.typography.compact.priceEmphasized
            }
            addStyle(emphasizedStyle.toSpanStyle().copy(color = priceColor), start = prefixRange.first, end = prefixRange.last)
        }
        // Despite its name, prefix is appended after the text, using the suffix typography and
        // prefixColor.
        prefix?.let {
            val prefixStyle = when(style.kind) {
                PriceType.Vertical -> PlumTheme.typography.priceSuffix
                PriceType.Horizontal -> PlumTheme.typography.priceSuffix
                PriceType.SubscriptionPrice -> PlumTheme.typography.compact.priceSuffix
                PriceType.Subtitle -> PlumTheme.typography.compact.priceSuffix
            }
            // Joined with a non-breaking space so it stays next to the text.
            withStyle(prefixStyle.toSpanStyle().copy(color = prefixColor)) {
                append('\u00A0')
                append(it)
            }
        }
    }

    // This alignment matches the column alignment chosen in AdditionalPriceDataView.
    AppText(text = annotatedString, textAlign = style.textAlign)
}

/**
 * Draws a single-colour line. With no prefix and an empty range, prefixColor is never used.
 */
@Composable
internal fun InfoLabel(style: PriceStyle, text: String, isMuted: Boolean, isHighlighted: Boolean) {
    StyledText(
        style = style,
        text = text,
        priceColor = style.variantColor(isHighlighted, isMuted),
        prefixColor = style.contentColor(isHighlighted),
        prefixRange = IntRange.EMPTY,
    )
}

/**
 * Like InfoLabel but never muted. Both colours colour text, and no background is drawn here.
 */
@Composable
fun Caption(style: PriceStyle, caption: String, highlighted: Boolean) {
    val backgroundColor = style.variantColor(highlighted, false)
    val backContentColor = style.contentColor(highlighted)

    StyledText(
        style = style,
        text = caption,
        priceColor = backgroundColor,
        prefixColor = backContentColor,
        prefixRange = IntRange.EMPTY,
    )
}

@Composable
internal fun PriceStyle.contentColor(isHighlighted: Boolean): Color =
    if (isHighlighted) PlumTheme.colors.content.highlighted else PlumTheme.colors.content.primary

/**
 * Precedence is highlighted, then muted, then secondary, so isMuted has no effect when
 * isHighlighted is true.
 */
@Composable
internal fun PriceStyle.variantColor(isHighlighted: Boolean, isMuted: Boolean): Color =
    if (isHighlighted) {
        PlumTheme.colors.content.highlighted
    } else if (isMuted) {
        PlumTheme.colors.content.muted.primary
    } else {
        PlumTheme.colors.content.secondary
    }
