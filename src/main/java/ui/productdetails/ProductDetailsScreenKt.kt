/*
 * Renders one product-details section in Compose: a title, a list of entries each drawn by a
 * composable chosen by entry type, and a footer that is either a show-more toggle or a divider.
 * ProductDetailsSectionContent owns the collapse state and passes it to ShowMoreSection, whose
 * click callback swaps the displayed list. The state is keyed to the section, so it resets when a
 * different section arrives. ItemSpacing puts a spacer before each entry, and its height depends
 * on whether the previous entry has the same type. A separate banner composable builds a
 * fit-analytics action card that returns its DalvoDor through a callback.
 */
package ui.productdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.banner.LocalBannerStyles
import app.base.BaseModel2
import app.base.ImageEntry
import app.base.LabelEntry
import app.base.LongDescriptionEntry
import app.base.PointEntry
import app.base.PointLabelEntry
import app.base.ProductDetailsSection
import app.base.SpecialSectionType
import app.card.ActionCard
import app.club.banner.ClubBannerStyle
import app.components.SectionDivider
import composeutils.parseHtml
import app.compose.rememberImageRequest
import app.image.FitIcon
import app.image.rememberImageUrl
import app.modifier.safeClickable
import app.ui.text.AppText as Text
import app.ui.theme.LocalThemeTokens
import com.valvotra.thesign.resources.Label
import product.measure.DalvoDor
import pl.jaltavik.eobuwieapp.R

@Composable
fun ProductDetailsSectionContent(productDetailsSection: ProductDetailsSection) {
    // True means the list is collapsed and the button offers to show more. It starts true for any
    // section with more than five items, but the button only appears for SHOW_MORE sections, so
    // other long sections list every item anyway.
    val showMore = remember(productDetailsSection) { mutableStateOf(productDetailsSection.sectionItems.size > 5) }
    val items = productDetailsSection.sectionItems
    val items2 = items.take(5)
    // Collapsed SHOW_MORE sections start with the first five items. Every other case starts with
    // the full list.
    val displayedItems = remember(productDetailsSection) {
        mutableStateOf(
            if (productDetailsSection.specialSectionType == SpecialSectionType.SHOW_MORE && items.size > 5) items2 else items,
        )
    }

    Column(modifier = Modifier.fillMaxWidth(1f)) {
        SectionTitle(productDetailsSection = productDetailsSection)
        // The displayed list is always a prefix of sectionItems, so index here matches the full
        // list, and ItemSpacing can look up the previous item there.
        displayedItems.value.forEachIndexed { index, item ->
            ItemSpacing(
                productDetailsSectionModel = productDetailsSection,
                itemIndex = index,
                item = item,
            )
            when (item) {
                is ImageEntry -> ImageItem(data = item)
                is LabelEntry -> ParameterItem(data = item)
                is LongDescriptionEntry -> TextItem(data = item)
                is PointEntry -> ParameterValueItem(data = item)
                is PointLabelEntry -> PointValueItem(data = item)
            }
        }
        ShowMoreSection(
            productDetailsSectionModel = productDetailsSection,
            showMore = showMore.value,
        ) {
            // The list is chosen from the old flag before it flips. With 8 items, the first click
            // shows all 8 and sets the flag to false ("show less"), and the next click returns to
            // 5 with the flag true.
            displayedItems.value = if (showMore.value) items else items2
            showMore.value = !showMore.value
        }
    }
}

// Small rounded square used as a list bullet.
@Composable
private fun Divider() {
    // The 8dp top padding moves the 6dp bullet down next to the first line of the text beside it.
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(LocalThemeTokens.current.colors.decorative.strong),
        )
    }
}

@Composable
private fun ItemSpacing(
    productDetailsSectionModel: ProductDetailsSection,
    itemIndex: Int,
    item: BaseModel2,
) {
    // With index 0 this is getOrNull(-1), which returns null, but index 0 is handled before the
    // value is used.
    val previousItem = productDetailsSectionModel.sectionItems.getOrNull(itemIndex - 1)
    // The first item gets 16. Other items get 16 after a different type; a same-type run gets 0
    // for images and long descriptions and 8 otherwise. For example, [Label, Label, Image] gives
    // 16, 8, 16.
    val height = if (itemIndex == 0) {
        16f
    } else {
        when (item) {
            is ImageEntry -> {
                if (!(previousItem is ImageEntry)) 16f else 0f
            }

            is LabelEntry -> {
                if (previousItem !is LabelEntry) 16f else 8f
            }

            is LongDescriptionEntry -> {
                if (!(previousItem is LongDescriptionEntry)) 16f else 0f
            }

            is PointEntry -> {
                if (previousItem !is PointEntry) 16f else 8f
            }

            is PointLabelEntry -> {
                if (previousItem !is PointLabelEntry) 16f else 8f
            }

            else -> 16f
        }
    }

    // The height is a Float, and .dp turns it into Dp.
    Spacer(modifier = Modifier.fillMaxWidth(1f).height(height.dp))
}

@Composable
private fun ShowMoreSection(
    productDetailsSectionModel: ProductDetailsSection,
    showMore: Boolean,
    onClick: () -> Unit,
) {
    // The toggle appears only for SHOW_MORE sections with more than five items. All other sections
    // end with a plain divider instead.
    if (
        productDetailsSectionModel.specialSectionType == SpecialSectionType.SHOW_MORE &&
        productDetailsSectionModel.sectionItems.size > 5
    ) {
        ShowMoreToggleButton(
            productDetailsSectionModel = productDetailsSectionModel,
            showMore = showMore,
            onClick = onClick,
        )
    } else {
        SectionDivider(LocalThemeTokens.current)
    }
}

@Composable
private fun SectionTitle(productDetailsSection: ProductDetailsSection) {
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
            ),
        text = productDetailsSection.sectionTitle,
        style = LocalThemeTokens.current.headlineTypography.medium.bold,
    )
}

@Composable
private fun ShowMoreToggleButton(
    productDetailsSectionModel: ProductDetailsSection,
    showMore: Boolean,
    onClick: () -> Unit,
) {
    // If the size or the non-null type check fails, nothing is drawn and no footer appears.
    if (productDetailsSectionModel.sectionItems.size > 5 && productDetailsSectionModel.specialSectionType != null) {
        // When showMore is true, the "show more" string is shown; otherwise the "show less" string
        // is shown, which matches the collapsed and expanded states in the caller.
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 28.dp,
                )
                .safeClickable {
                    // The click only forwards to the caller's lambda; this composable keeps no
                    // state of its own.
                    onClick.invoke()
                },
            text = stringResource(
                if (showMore) R.string.product_details_screen_show_more_button else R.string.product_details_screen_show_less_button,
            ),
            color = LocalThemeTokens.current.colors.link.primary,
            style = LocalThemeTokens.current.textStyles.link.regular,
        )
    }
}

@Composable
fun ImageItem(data: ImageEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // A 32dp rounded thumbnail built from the entry's image URL. ImagePlaceholderContent is
        // shown if loading fails, and the image has no accessibility description.
        FitIcon(
            data = rememberImageRequest(rememberImageUrl(data.value.image).url).request,
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(LocalThemeTokens.current.colors.surface.secondary),
            contentDescription = null,
            error = ImagePlaceholderContent,
            onSuccess = null,
        )
        // The description is centred vertically against the 32dp thumbnail.
        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            text = data.value.description,
            style = LocalThemeTokens.current.typography.medium.regular,
        )
    }
}

@Composable
fun ParameterItem(data: LabelEntry) {
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        text = buildAnnotatedString {
            // Label and description share one annotated string. The label and ": " are set bold,
            // then the description follows in regular weight.
            withStyle(LocalThemeTokens.current.typography.medium.bold.toSpanStyle()) {
                append(data.value.label + ": ")
            }
            withStyle(LocalThemeTokens.current.typography.medium.regular.toSpanStyle()) {
                append(data.value.description)
            }
        },
        style = LocalThemeTokens.current.typography.medium.regular,
    )
}

@Composable
fun TextItem(data: LongDescriptionEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The description goes through parseHtml before display, so it can contain HTML markup.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = parseHtml(data.value.description),
            style = LocalThemeTokens.current.typography.medium.regular,
        )
    }
}

@Composable
fun ParameterValueItem(data: PointEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 4.dp),
    ) {
        // Draws the bullet, followed by the description indented by 8dp.
        Divider()
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = data.value.description,
            style = LocalThemeTokens.current.typography.medium.regular,
        )
    }
}

@Composable
fun PointValueItem(data: PointLabelEntry) {
    // This is remembered with no key, so the state stays tied to this call position even if data
    // changes. It only works as a flag: null hides the description.
    val showValue: MutableState<String?> = remember {
        mutableStateOf(null)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .safeClickable {
                // Tapping reveals the description. Later taps store the same text again, so
                // nothing in this composable hides it after that.
                showValue.value = data.value.description
            },
    ) {
        Divider()
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = data.value.label,
                color = LocalThemeTokens.current.colors.link.primary,
                style = LocalThemeTokens.current.textStyles.link.regular,
            )
            // The text shown is read from data again rather than from the stored value.
            if (showValue.value != null) {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = data.value.description,
                    color = LocalThemeTokens.current.colors.content.secondary,
                    style = LocalThemeTokens.current.textStyles.small,
                )
            }
        }
    }
}

@Composable
internal fun FitAnalyticsBanner(dalvoDor: DalvoDor, callback: (DalvoDor) -> Unit) {
    val bannerStyle: ClubBannerStyle = LocalBannerStyles.current.clubBannerStyle()
    // All three texts come from string resources. The primary button passes back the same DalvoDor
    // this banner received.
    ActionCard(
        style = bannerStyle,
        headerText = Label.fromResource(R.string.product_page_banner_fit_analytics_title),
        descriptionText = Label.fromResource(R.string.product_page_banner_fit_analytics_description),
        primaryButton = Label.fromResource(R.string.product_page_banner_fit_analytics_button_text),
        onPrimaryButtonClick = { callback(dalvoDor) },
    )
}
