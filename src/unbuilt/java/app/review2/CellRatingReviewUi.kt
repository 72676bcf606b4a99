/*
 * Draws a rating review cell in Compose: a padded RatingHeader, the expandable review text, an
 * optional translation row, and an optional regular divider below. Both composables read the
 * TypedWrapper's value as a CellRatingReviewStyle, so a wrapper holding any other value makes the
 * cast throw when they render. Spacing and icon size come from LocalDesignTheme, and the
 * translation link only reports clicks through the supplied callback.
 */
package app.review2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.divider.AppDivider
import app.divider.style.LocalDividerStyles
import app.expandable.ExpandableReviewText
import app.image.ImageStyle
import app.image.ResourceImage
import app.rating.RatingHeader
import app.review2.style.CellRatingReviewStyle
import app.signin.TypedWrapper
import app.ui.text.AppText
import app.theme.LocalDesignTheme
import com.valvotra.thesign.resources.Label
import java.util.Date

@Composable
fun CellRatingReview2(
    rating: Double,
    labelName: Label,
    date: Date,
    modifier: Modifier = Modifier,
    style: TypedWrapper = LocalCellRatingReviewStyles.current.standard(),
    reviewText: Label?,
    translationData: TranslationData?,
    expandButtonLabels: CellRatingReviewExpandButtonLabels,
    showDivider: Boolean,
    onTranslationLinkClicked: () -> Unit
) {
    Column {
        // The cast style is used only for padding here; RatingHeader and ExpandableReviewText
        // still receive the wrapper itself.
        val reviewStyle = style.value as CellRatingReviewStyle
        // The caller's modifier and the vertical padding apply to header, text and translation
        // only; the divider is outside this column and gets neither.
        Column(modifier.padding(vertical = LocalDesignTheme.current.spacing.verticalPadding)) {
            // Only the header gets horizontal padding here; TranslationItem applies the same
            // padding itself, and ExpandableReviewText gets none from this call.
            Column(Modifier.padding(horizontal = reviewStyle.horizontalPadding())) {
                RatingHeader(
                    rating,
                    labelName,
                    date,
                    Modifier.padding(bottom = LocalDesignTheme.current.spacing.headerBottomPadding),
                    style
                )
            }
            ExpandableReviewText(null, style, reviewText, expandButtonLabels)
            // No translation row is emitted when translationData is null.
            translationData?.let {
                TranslationItem(style, it, onTranslationLinkClicked)
            }
        }
        if (showDivider) {
            AppDivider(LocalDividerStyles.current.regular())
        }
    }
}

@Composable
fun TranslationItem(
    style: TypedWrapper,
    translationData: TranslationData,
    onLinkClicked: () -> Unit
) {
    val reviewStyle = style.value as CellRatingReviewStyle
    Row(
        Modifier
            .padding(bottom = reviewStyle.translationBottomPadding())
            .padding(horizontal = reviewStyle.horizontalPadding()),
        horizontalArrangement = Arrangement.spacedBy(LocalDesignTheme.current.spacing.itemGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both modifier arguments size the icon to the theme's iconSize.
        ResourceImage(
            Modifier.size(LocalDesignTheme.current.sizes.iconSize),
            Modifier.size(LocalDesignTheme.current.sizes.iconSize),
            ImageStyle(scale = e2.k_2.g),
            translationData.icon
        )
        AppText(
            text = translationData.label.asString(),
            style = reviewStyle.textStyle(),
            color = reviewStyle.textColor()
        )
        // Only this second text is clickable and underlined: it copies the style's TextStyle with
        // TextDecoration.Underline, leaving the plain label undecorated.
        AppText(
            modifier = Modifier.clickable { onLinkClicked() },
            text = translationData.linkLabel.asString(),
            style = reviewStyle.textStyle().copy(textDecoration = TextDecoration.Underline),
            color = reviewStyle.textColor()
        )
    }
}
