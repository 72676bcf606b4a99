/*
 * Builds the Compose pieces of a product and cart screen, along with a few helpers that have
 * nothing to do with UI. The UI pieces are a rounded section card, a photo gallery above a strip
 * of color-variant thumbnails, a button that adds or removes a discount code, rows of attribute
 * labels, and a scrolling list of sizes. They take no state of their own except for list and
 * scroll positions, and they report choices through the callbacks they are given. The helpers pick
 * one member descriptor by comparing visibility, expose the app's external media directories, and
 * find where a word or punctuation run starts or ends around an offset.
 */
package app.actions3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks.tagged
import app.fennotec.ComposableAdapter
import app.feature.storedetails.LocalButtonStyles
import app.feature.storedetails.styledButton
import app.filters.showList
import app.gallery.GalleryContent
import app.measure.LabelFactory
import app.pricing.ProductSizeVariant
import app.productphoto.ProductPhotoFullScreenState
import app.reflect.MemberDescriptor
import app.reflect.VisibilityRules
import app.text.selection.FocusAccessor
import app.types.CmsResponseMapper
import app.ui.badge.LabelChip
import app.ui.badge.LocalBadgeStyles
import product.card.ProductDataState
import app.ui.section.SectionStyle
import app.ui.section.SectionTopContent
import app.ui.sizes.LocalSizeVariantRowStyles
import app.ui.sizes.SizeVariantRow
import app.ui.spacer.VerticalSpacer
import app.ui.text.ThemedText
import app.ui.thumbnails.LocalThumbnailListStyles
import app.ui.theme.LocalAppTheme
import app.ui.tokens.horizontalPadding
import app.ui.tokens.screenBackgroundColor
import com.valvotra.thesign.resources.Label
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R
import pricing.PriceData
import product.card.LabelsConfig
import product.card.ProductLabelStyle
import unnamed.accentColor
import unnamed.sectionSpacing
import unnamed.textStyles

@Composable
fun showStyledLabelSection(
    style: SectionStyle,
    label: Label?,
    topContent: SectionTopContent,
    modifier: Modifier = Modifier,
    bottomContent: (@Composable BoxScope.() -> Unit)?
) {
    val theme = LocalAppTheme.current
    // Only the heading and the bottom slot get this horizontal inset, so topContent still spans
    // the full card width.
    val contentModifier = Modifier.padding(horizontal = theme.horizontalPadding())
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(theme.shapes.card.radius))
            .background(theme.colors.surface.primary)
            .padding(bottom = theme.horizontalPadding()),
    ) {
        topContent.Draw(style)
        // This spacer is always added, even when both the label and bottomContent are null.
        VerticalSpacer(theme.sectionSpacing())
        if (label != null) {
            ThemedText(
                text = label.resolveText(),
                modifier = contentModifier.fillMaxWidth(),
                style = theme.typography.headline.small
            )
        }
        if (bottomContent != null) {
            VerticalSpacer(theme.sectionSpacing())
            Box(modifier = contentModifier.fillMaxWidth()) {
                bottomContent()
            }
        }
    }
}

@Composable
fun showCartItemList(
    screenState: ProductPhotoFullScreenState,
    onItemClick: (Int) -> Unit
) {
    // This list state is shared by the thumbnail strip and the scroll effect below, which lets the
    // effect move the strip that is on screen.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val items = screenState.fennoTecItemDataList

    // The product name chip sits above the strip and draws nothing when the name is null.
    showTextLine(screenState.product.name)

    // The strip has a fixed 141dp height, and the gallery's weight in showScreenContent fills
    // whatever height is left.
    Box(
        modifier = Modifier
            .background(LocalAppTheme.current.screenBackgroundColor())
            .height(141.dp)
            .padding(top = 8.dp)
    ) {
        // Slide indices match positions in fennoTecItemDataList, so the Int passed to
        // onItemClick indexes that list.
        showList(
            style = LocalThumbnailListStyles.current.standard(),
            slides = items.map { it.colorName },
            onPageSelected = { onItemClick(it) },
            initialIndex = screenState.colorVariantPosition,
            listState = listState
        )
    }

    // Scrolls only once variants exist; with an empty list scrollToItem would have no target. The
    // scroll runs again only when the selected variant or the presence of variants changes.
    val isPhotoScreenOpened = items.isNotEmpty()
    LaunchedEffect(isPhotoScreenOpened, screenState.colorVariantPosition) {
        if (isPhotoScreenOpened) {
            listState.scrollToItem(screenState.colorVariantPosition)
        }
    }
}

@Composable
fun drawBox(
    modifier: Modifier,
    onDraw: DrawScope.() -> Unit
) {
    // A Spacer has no content, so this shows only what onDraw paints, inside the size the modifier
    // gives it. With no size modifier it is zero-sized and nothing is drawn.
    Spacer(modifier = modifier.drawBehind(onDraw))
}

@Composable
fun showDiscountCode(
    code: String?,
    onDiscountActionClicked: () -> Unit
) {
    // The same callback fires in both states, so the caller must decide from its own code value
    // whether to add or delete.
    styledButton(
        style = LocalButtonStyles.current.filled.resolve(),
        label = if (code != null) {
            Label.resolve(
                R.string.cart_screen_discount_code_label,
                code,
            )
        } else {
            Label.resolve(R.string.cart_screen_add_discount_code_label)
        },
        modifier = Modifier.tagged("storeDiscountCode"),
        buttonLabel = if (code != null) {
            Label.resolve(R.string.cart_screen_delete_discount_code_button_label)
        } else {
            Label.resolve(R.string.cart_screen_add_discount_code_button_label)
        },
        textStyle = LocalAppTheme.current.textStyles().bodyMedium,
        onClick = {
            onDiscountActionClicked()
        }
    )
}

@Composable
fun showScreenContent(
    screenState: ProductPhotoFullScreenState,
    callback: (Int) -> Unit,
    onPhotoSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppTheme.current.screenBackgroundColor()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Gallery page positions go to onPhotoSelected and color variant indices to callback.
        GalleryContent(
            gallery = screenState.gallery,
            initialPage = screenState.galleryPhotoInitialPosition,
            onClose = { position -> onPhotoSelected(position) },
            modifier = Modifier.weight(1f)
        )

        showCartItemList(
            screenState = screenState,
            onItemClick = callback
        )
    }
}

@Composable
fun showProductLabels(
    style: ProductLabelStyle,
    labelsConfig: LabelsConfig,
    productDataState: ProductDataState
) {
    // When this flag is false nothing is drawn, even if color, size or quantity are set.
    if (productDataState.hasSelectableAttributes) {
        Column(modifier = Modifier.tagged("properties")) {
            // Rows come out in a fixed order: color, size, extra attributes, then quantity. Null
            // entries are skipped without leaving a gap.
            productDataState.color?.let { colorLabel ->
                showLabelPair(
                    style = style,
                    labelName = labelsConfig.color,
                    labelValue = colorLabel
                )
            }
            productDataState.size?.let { sizeLabel ->
                showLabelPair(
                    style = style,
                    labelName = labelsConfig.size,
                    labelValue = sizeLabel
                )
            }
            // Extra attributes bring their own separator, while the configured color, size and
            // quantity names are passed without one.
            productDataState.extraAttributes.forEach { attribute ->
                showLabelPair(
                    style = style,
                    labelName = attribute.label,
                    labelValue = attribute.value,
                    labelSeparator = attribute.separator
                )
            }
            productDataState.quantity?.let { quantityLabel ->
                showLabelPair(
                    style = style,
                    labelName = labelsConfig.quantity,
                    labelValue = quantityLabel
                )
            }
        }
    }
}

@Composable
fun showLabelPair(
    style: ProductLabelStyle,
    labelName: Label,
    labelValue: Label,
    labelSeparator: Label? = null
) {
    val theme = LocalAppTheme.current
    Row {
        ThemedText(
            text = labelName.resolveText().let {
                if (labelSeparator != null) {
                    StringBuilder(it).append(labelSeparator.resolveText()).toString()
                } else {
                    it
                }
            },
            style = theme.textStyles().bodySmall.copy(color = style.textColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(theme.spacing.small))
        ThemedText(
            text = labelValue.resolveText(),
            style = theme.textStyles().bodySmall.copy(color = style.textColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun showTextLine(text: String?) {
    // A null text produces no chip and takes up no space.
    if (text != null) {
        val theme = LocalAppTheme.current
        LabelChip(
            style = LocalBadgeStyles.current.secondary.resolve(),
            label = Label.fromText(text),
            modifier = Modifier.fillMaxWidth(),
            contentColor = theme.accentColor(),
            containerColor = theme.colors.surface.primary
        )
    }
}

@Composable
fun showSizeList(
    sizeVariants: List<ProductSizeVariant>,
    onSizeSelected: (Int) -> Unit
) {
    // A scrolling Column composes every size row at once rather than lazily, so a very long list
    // costs more to compose.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        sizeVariants.forEach { size ->
            val style = if (size.isInStock()) {
                LocalSizeVariantRowStyles.current.inStock()
            } else {
                LocalSizeVariantRowStyles.current.outOfStock()
            }
            SizeVariantRow(
                style = style,
                content = ComposableAdapter(
                    label = LabelFactory.resolve(size.name),
                    stock = CmsResponseMapper.resolve(size),
                    price = size.priceLabel
                        ?.let(PriceData::from)
                ),
                onClick = if (size.isInStock()) {
                    { onSizeSelected.invoke(size.sizeId) }
                } else {
                    null
                }
            )
        }
    }
}

@Composable
fun showSizeSelector(
    sizeVariants: List<ProductSizeVariant>,
    onSizeSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier is applied to a wrapping box, since the list itself only takes its own scroll
    // modifier.
    Box(modifier = modifier) {
        showSizeList(sizeVariants, onSizeSelected)
    }
}

// Keeps the first descriptor and replaces it only with a later one whose visibility compares higher.
fun selectLowestVisibilityDescriptor(descriptors: LinkedList<MemberDescriptor>): MemberDescriptor {
    // Assertions are often switched off on the JVM. With an empty list the loop never runs, and
    // the final !! throws NullPointerException.
    assert(descriptors.isNotEmpty())
    var selected: MemberDescriptor? = null
    for (candidate in descriptors) {
        if (selected != null) {
            val comparison =
                VisibilityRules.compareVisibility(
                    selected.visibility,
                    candidate.visibility
                )
            // A null result means the two visibilities cannot be compared, and the earlier choice
            // is kept. A tie also keeps the earlier one, so the first of equal descriptors wins.
            // For example, if A compares below B, B replaces A. If B and C cannot be compared, B
            // stays.
            if (comparison == null || comparison >= 0) continue
        }
        selected = candidate
    }
    return selected!!
}

fun Context.getMediaDirectories(): Array<File> {
    // Returns the platform's external media directories for this app, one per shared storage
    // volume.
    return this.externalMediaDirs
}

// Start of the punctuation run or word at the offset; the offset itself when there is none.
fun FocusAccessor.findPreviousFocusIndex(current: Int): Int {
    var index: Int
    // Checks whether the boundary just before the offset lies on punctuation. That decides whether
    // to walk back through a punctuation run or to handle a word.
    if (isOnPunctuation(previousBoundary(current))) {
        checkOffset(current)
        index = current
        // Walks back one boundary at a time until it reaches an index that is on punctuation and
        // not right after punctuation, which is where the run starts. It stops early if it hits
        // -1.
        while (index != -1 && (isAfterPunctuation(index) || !isOnPunctuation(index))) {
            index = previousBoundary(index)
        }
    } else {
        checkOffset(current)
        if (isOnLetterOrDigit(current)) {
            // If the offset is on a letter or digit and is a boundary with no letter or digit
            // before it, the offset is already the word start. Otherwise the previous boundary is
            // the start.
            index = if (isBoundary(current) && !isAfterLetterOrDigit(current)) current else previousBoundary(current)
        } else if (isAfterLetterOrDigit(current)) {
            // The offset sits just past a word's end, so the previous boundary is that word's
            // start.
            index = previousBoundary(current)
        } else {
            index = -1
        }
    }
    // A -1 from any branch means there is no such start, and the caller gets the offset back
    // unchanged.
    return if (index == -1) current else index
}

// End of the punctuation run or word at the offset; the offset itself when there is none.
fun FocusAccessor.findNextFocusIndex(current: Int): Int {
    var index: Int
    if (isAfterPunctuation(nextBoundary(current))) {
        checkOffset(current)
        index = current
        // Walks forward until it reaches an index that is right after punctuation and not on
        // punctuation, which is the end of the run. It stops early if it hits -1.
        while (index != -1 && (!isAfterPunctuation(index) || isOnPunctuation(index))) {
            index = nextBoundary(index)
        }
    } else {
        checkOffset(current)
        if (isAfterLetterOrDigit(current)) {
            // If the offset follows a letter or digit and is a boundary with none after it, the
            // offset is already the word end. Otherwise the next boundary is the end.
            index = if (isBoundary(current) && !isOnLetterOrDigit(current)) current else nextBoundary(current)
        } else if (isOnLetterOrDigit(current)) {
            // The offset is at a word's start, so the next boundary is that word's end.
            index = nextBoundary(current)
        } else {
            index = -1
        }
    }
    // A -1 means no end was found, and the offset is returned unchanged.
    return if (index == -1) current else index
}
