/*
 * Gathers Compose helpers for text-selection handles, star ratings and shadows, plus non-UI
 * helpers for the input method, JSON paths, URL opening and cart mapping. directionalPopup works
 * out which side a selection handle sits on and passes the matching alignment to showModalSheet,
 * which shows the handle content in a Popup placed by HandlePositionProvider. ratingStars turns a
 * numeric rating into five markers and draws each one through ratingStar. buildCursorAnchorInfo
 * fills a reused CursorAnchorInfo.Builder and relies on containsPoint for its visibility flags.
 * renderShadowBitmap keeps its bitmap, canvas and draw scope in ShadowBitmapCache, so every call
 * after the first shares and overwrites the same bitmap.
 */
package app.ui.common

import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import bannermapping.toPromoBanner
import cart.CartItem
import app.cart2.CartItemId
import cart.CartItemPrice
import cart.CartProductAnalytics
import cart.CartProductDetails
import app.cart2.ProductAttribute
import category.CategoryName
import categorymapping.toCategoryId
import colormapping.toColorVariant
import com.valvotra.api.model.APIStoreCartItem
import com.valvotra.thesign.resources.Label
import displaymapping.toBasePriceDisplayType
import highlightmapping.PriceHighlightTypes
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import mappers.toProductId
import mappers.toProductImage
import mappers.toPromoBadge
import pl.jaltavik.eobuwieapp.R
import app.pricing.StoreId
import productmapping.toMoney
import productmapping.toSizeVariant
import rating.Indicatorr
import rating.LocalRatingStyles
import app.ui.progress.IndicatorModel
import themehelper.AppThemeMode
import themelocals.LocalTheme
import themelocals.LocalThemeHelper
import topbar.TopBarState
import uimapping.defaultButtonVisibility
import uimapping.toBadge
import urlopener.UrlOpener

@Composable
fun showModalSheet(
    offsetProvider: HandleOffsetProvider,
    alignment: Alignment,
    content: @Composable () -> Unit
) {
    // Keyed on both arguments, so a new HandlePositionProvider is built only when the alignment or
    // the offset provider changes, not on every recomposition.
    val positionProvider = remember(alignment, offsetProvider) {
        HandlePositionProvider(alignment, offsetProvider)
    }
    // The popup is not focusable, keeps the parent window's secure flag through Inherit, and has
    // clipping disabled so it can be placed past the window edges.
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(
            focusable = false,
            securePolicy = SecureFlagPolicy.Inherit,
            clippingEnabled = false
        ),
        content = content
    )
}

/**
 * Draws one star icon at style.starSize with no content description, so it is not read out on its
 * own.
 */
@Composable
fun ratingStar(index: Int, icon: Int, style: IndicatorModel) {
    // The first star (index 0) takes its leading padding from the theme dimensions, and every
    // later star takes it from the style's appearance.
    val startPadding = if (index == 0) {
        LocalTheme.current.currentDimensions().starSpacing
    } else {
        style.appearance().starSpacing
    }

    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.padding(start = startPadding).size(style.starSize)
    )
}

/**
 * Decides the handle's side from text direction and crossing, picks the popup alignment for that
 * side, adds handle semantics, and shows handleContent inside showModalSheet.
 */
@Composable
fun directionalPopup(
    offsetProvider: HandleOffsetProvider,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize,
    spacing: Dp,
    modifier: Modifier
) {
    // The given minimum touch target size is always replaced by an unspecified size.
    val touchTargetSize = DpSize.Unspecified
    // A start handle is on the left in uncrossed LTR text or crossed RTL text, and an end handle
    // gets the opposite. For example, uncrossed LTR puts the start handle left and the end handle
    // right, and crossing the handles swaps them.
    val isLeft = if (isStartHandle) {
        (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
                (direction == ResolvedTextDirection.Rtl && handlesCrossed)
    } else {
        !((direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
                (direction == ResolvedTextDirection.Rtl && handlesCrossed))
    }
    // A left-side handle passes TopEnd to the position provider and a right-side handle passes
    // TopStart.
    val alignment = if (isLeft) {
        Alignment.TopEnd
    } else {
        Alignment.TopStart
    }
    val semanticsModifier = modifier.semantics {
        handleSemantics(offsetProvider, isStartHandle, isLeft)
    }
    // Read here during composition and passed into the popup content with the other handle values.
    val viewConfiguration = LocalViewConfiguration.current
    showModalSheet(offsetProvider, alignment) {
        handleContent(viewConfiguration, touchTargetSize, isLeft, semanticsModifier, offsetProvider)
    }
}

/**
 * A Spacer of HandleSize whose drawing comes from handleDrawResult inside drawWithCache.
 * iconVisible is a lambda, so its value is read inside the cache block rather than at composition.
 */
@Composable
fun clickableSurface(
    modifier: Modifier,
    iconVisible: () -> Boolean,
    isLeft: Boolean
) {
    Spacer(
        modifier = modifier
            .size(HandleSize.width, HandleSize.height)
            .drawWithCache { handleDrawResult(iconVisible, isLeft) }
    )
}

/**
 * Fills the given modifier's area with the current theme's surface color in a plain rectangle.
 */
@Composable
fun surfaceBackground(modifier: Modifier) {
    Box(
        modifier = modifier.background(
            color = LocalTheme.current.currentColorScheme().surface.color(),
            shape = RectangleShape
        )
    )
}

/**
 * Builds exactly five markers from the rating and draws each with ratingStar, picking light or
 * dark icons from the current theme mode.
 */
@Composable
fun ratingStars(
    rating: Double,
    modifier: Modifier = Modifier,
    style: IndicatorModel = LocalRatingStyles.current.standard()
) {
    Row(modifier) {
        style.appearance()
        // Five stars: whole stars up to the rounded rating, a half star for a fraction
        // from 0.25 up to below 0.75, and empty stars for the rest.
        val starsMarkers: List<Indicatorr> = if (rating >= 5.0) {
            List<Indicatorr>(5) { Indicatorr.Full }
        } else if (rating < 0.25) {
            List<Indicatorr>(5) { Indicatorr.Empty }
        } else {
            val list = mutableListOf<Indicatorr>()
            // Kotlin's Double.toBigDecimal goes through the decimal string, so 3.8 becomes exactly
            // 3.8 and the fractional part is not skewed by binary rounding.
            val bigRating = rating.toBigDecimal()
            val remain = bigRating.remainder(BigDecimal.ONE)
            // A fraction of 0.75 or more rounds the whole stars up and anything less rounds down.
            // For example, 3.8 gives CEILING and 4 full stars, while 3.5 gives FLOOR and 3 full
            // stars. The 0.25 and 0.75 thresholds are exact in binary, so BigDecimal(double) keeps
            // them exact.
            val rounding = if (bigRating.remainder(BigDecimal.ONE).abs() >= BigDecimal(0.75)) {
                RoundingMode.CEILING
            } else {
                RoundingMode.FLOOR
            }
            val finalExactRating = bigRating.setScale(0, rounding).toInt()
            list.addAll(List<Indicatorr>(finalExactRating) { Indicatorr.Full })

            // The half star appears only for a fraction in [0.25, 0.75). For example, 3.5 gives 3
            // full, 1 half and 1 empty, 3.8 gives 4 full, 0 half and 1 empty, and 3.1 gives 3 full
            // and 2 empty.
            list.addAll(
                if (remain >= BigDecimal(0.25) && remain < BigDecimal(0.75)) {
                    listOf<Indicatorr>(Indicatorr.Half)
                } else {
                    emptyList()
                }
            )

            // This count is never negative, because a rating below 5 gives at most 4 full stars
            // plus one half, or 5 full stars with no half when rounded up, as with 4.8.
            list.addAll(List<Indicatorr>(5 - list.size) { Indicatorr.Empty })
            list
        }

        starsMarkers.forEachIndexed { index, marker ->
            val icon = when (marker) {
                is Indicatorr.Full -> {
                    style.appearance()
                    when (LocalThemeHelper.current.currentSettings().mode) {
                        AppThemeMode.LIGHT -> R.drawable.ic_star_full
                        AppThemeMode.DARK -> R.drawable.ic_star_full_dark_mode
                    }
                }

                is Indicatorr.Half -> {
                    style.appearance()
                    when (LocalThemeHelper.current.currentSettings().mode) {
                        AppThemeMode.LIGHT -> R.drawable.ic_star_half
                        AppThemeMode.DARK -> R.drawable.ic_star_half_dark_mode
                    }
                }

                is Indicatorr.Empty -> {
                    style.appearance()
                    when (LocalThemeHelper.current.currentSettings().mode) {
                        AppThemeMode.LIGHT -> R.drawable.ic_star_empty
                        AppThemeMode.DARK -> R.drawable.ic_star_empty_dark_mode
                    }
                }
            }
            ratingStar(index, icon, style)
        }
    }
}

/**
 * Resets the builder, then sets the matrix and selection, and optionally the insertion marker,
 * composing-text character bounds, editor bounds (API 33+) and visible line bounds (API 34+).
 * Original-text offsets go through offsetMapping before any layout query, because the layout holds
 * the transformed text.
 */
fun buildCursorAnchorInfo(
    builder: CursorAnchorInfo.Builder,
    textFieldValue: TextFieldValue,
    offsetMapping: OffsetMapping,
    textLayoutResult: TextLayoutResult,
    matrix: Matrix,
    innerTextFieldBounds: Rect,
    decorationBoxBounds: Rect,
    includeInsertionMarker: Boolean,
    includeCharacterBounds: Boolean,
    includeEditorBounds: Boolean,
    includeLineBounds: Boolean
): CursorAnchorInfo {
    builder.reset()

    builder.setMatrix(matrix)

    val composition = textFieldValue.composition

    val selectionStartOffset = textFieldValue.selection.min
    val selectionEndOffset = textFieldValue.selection.max
    builder.setSelectionRange(selectionStartOffset, selectionEndOffset)

    // The marker is placed at the selection's lower end, and it is skipped when that offset is
    // negative.
    if (includeInsertionMarker && selectionStartOffset >= 0) {
        val transformedOffset = offsetMapping.originalToTransformed(selectionStartOffset)
        val cursorRect = textLayoutResult.getCursorRect(transformedOffset)
        // The x position is clamped to the layout width, so a cursor left edge of 305 in a
        // 300-wide layout is reported at 300.
        val x = cursorRect.left.coerceIn(0f, textLayoutResult.size.width.toFloat())
        val isTopVisible = containsPoint(innerTextFieldBounds, x, cursorRect.top)
        val isBottomVisible = containsPoint(innerTextFieldBounds, x, cursorRect.bottom)
        val isRtl = textLayoutResult.getBidiRunDirection(transformedOffset) == ResolvedTextDirection.Rtl

        // 1: visible region, 2: invisible region, 4: right to left
        var flags = 0
        // A cursor with only one end inside the inner bounds gets both the visible and the
        // invisible bit, which gives flags 3, or 7 in RTL text.
        if (isTopVisible || isBottomVisible) {
            flags = flags or 1
        }

        if (!isTopVisible || !isBottomVisible) {
            flags = flags or 2
        }

        if (isRtl) {
            flags = flags or 4
        }

        // The cursor rectangle's bottom is passed as both the baseline and the line bottom.
        builder.setInsertionMarkerLocation(
            x,
            cursorRect.top,
            cursorRect.bottom,
            cursorRect.bottom,
            flags
        )
    }

    if (includeCharacterBounds) {
        // When there is no composition both ends are -1, and an empty composition has start equal
        // to end. Either way no composing text or character bounds are added.
        val compositionStart = if (composition != null) composition.min else -1
        val compositionEnd = if (composition != null) composition.max else -1

        if (compositionStart >= 0) {
            if (compositionStart < compositionEnd) {
                builder.setComposingText(
                    compositionStart,
                    textFieldValue.text.subSequence(compositionStart, compositionEnd)
                )

                val startTransformed = offsetMapping.originalToTransformed(compositionStart)
                val endTransformed = offsetMapping.originalToTransformed(compositionEnd)

                // fillBoundingBoxes writes four floats per transformed character: left, top, right
                // and bottom. For example, transformed range 4 to 7 needs 12 floats.
                val array = FloatArray((endTransformed - startTransformed) * 4)
                textLayoutResult.multiParagraph.fillBoundingBoxes(
                    TextRange(startTransformed, endTransformed),
                    array,
                    0
                )

                // Each original offset is mapped to its transformed position to find its box. For
                // example, transformed 6 with startTransformed 4 reads array[8] to array[11].
                for (offset in compositionStart until compositionEnd) {
                    val transformed = offsetMapping.originalToTransformed(offset)
                    val index = (transformed - startTransformed) * 4
                    val left = array[index]
                    val top = array[index + 1]
                    val right = array[index + 2]
                    val bottom = array[index + 3]

                    // Together with the next checks this tests for strict overlap between the
                    // character box and the inner bounds, and only then sets the visible bit.
                    val overlapsHorizontally = innerTextFieldBounds.left < right

                    var flags = 0
                    if (overlapsHorizontally and (left < innerTextFieldBounds.right) and
                        (innerTextFieldBounds.top < bottom) and (top < innerTextFieldBounds.bottom)
                    ) {
                        flags = flags or 1
                    }

                    // The invisible bit is set when the top-left or bottom-right corner falls
                    // outside the inner bounds, so a clipped character can carry both bits.
                    if (!containsPoint(innerTextFieldBounds, left, top) ||
                        !containsPoint(innerTextFieldBounds, right, bottom)
                    ) {
                        flags = flags or 2
                    }

                    if (textLayoutResult.getBidiRunDirection(transformed) == ResolvedTextDirection.Rtl) {
                        flags = flags or 4
                    }

                    builder.addCharacterBounds(offset, left, top, right, bottom, flags)
                }
            }
        }
    }

    // Both the editor bounds and the handwriting bounds are the decoration box. EditorBoundsInfo
    // only exists from API 33.
    if (Build.VERSION.SDK_INT >= 33 && includeEditorBounds) {
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(decorationBoxBounds.toAndroidRectF())
                .setHandwritingBounds(decorationBoxBounds.toAndroidRectF())
                .build()
        )
    }

    if (Build.VERSION.SDK_INT >= 34) {
        if (includeLineBounds && !innerTextFieldBounds.isEmpty) {
            with(builder) {
                val multiParagraph = textLayoutResult.multiParagraph
                val top = multiParagraph.getLineForVerticalPosition(innerTextFieldBounds.top)
                val bottom = multiParagraph.getLineForVerticalPosition(innerTextFieldBounds.bottom)

                for (line in top..bottom) {
                    addVisibleLineBounds(
                        textLayoutResult.getLineLeft(line),
                        multiParagraph.getLineTop(line),
                        textLayoutResult.getLineRight(line),
                        multiParagraph.getLineBottom(line)
                    )
                }
            }
        }
    }

    return builder.build()
}

/**
 * Inclusive on all four edges, so a point lying exactly on the border counts as inside.
 */
fun containsPoint(
    rect: Rect,
    x: Float,
    y: Float
): Boolean {
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}

/**
 * Builds a fresh state on each call, with the title from the favorites string resource and fixed
 * positional values for every other argument.
 */
fun favoritesTopBarState(): TopBarState {
    return TopBarState(
        Label.resource(R.string.favorites_screen_title),
        null,
        emptyList(),
        null,
        null,
        true,
        null,
        null,
        false,
        false,
        false,
        false,
        defaultButtonVisibility(),
        defaultButtonVisibility(),
        null,
        null
    )
}

/**
 * The target size is twice the radius rounded up. For example, radius 7.3 gives ceil 8 and a size
 * of 16. The cached bitmap is replaced only when it is too small, so after a larger earlier radius
 * the returned bitmap can be bigger than this size, with the shape drawn at its top-left.
 */
fun renderShadowBitmap(
    scope: CacheDrawScope,
    radius: Float
): ImageBitmap {
    val shadowSize = ceil(radius).toInt() * 2
    var imageBitmap = ShadowBitmapCache.imageBitmap
    var canvas = ShadowBitmapCache.canvas
    var drawScope = ShadowBitmapCache.drawScope

    // The cached bitmap is reused while it is large enough.
    if (imageBitmap == null || canvas == null ||
        shadowSize > imageBitmap.width || shadowSize > imageBitmap.height
    ) {
        // Alpha8 stores only alpha, which is enough for the solid black shape drawn below.
        imageBitmap = ImageBitmap(shadowSize, shadowSize, ImageBitmapConfig.Alpha8)
        ShadowBitmapCache.imageBitmap = imageBitmap
        canvas = Canvas(imageBitmap)
        ShadowBitmapCache.canvas = canvas
    }

    // The draw scope is created once and kept separately, because it does not depend on the bitmap
    // size.
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        ShadowBitmapCache.drawScope = drawScope
    }

    val currentLayoutDirection = scope.layoutDirection
    val bitmapSize = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())

    // The whole bitmap is cleared first, removing any shape left by an earlier larger radius. Then
    // a radius-by-radius square at the origin and a circle of that radius centred at (radius,
    // radius) are drawn.
    drawScope.draw(scope, currentLayoutDirection, canvas, bitmapSize) {
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        drawRect(
            color = Color(0xFF000000),
            topLeft = Offset.Zero,
            size = Size(radius, radius)
        )
        drawCircle(
            color = Color(0xFF000000),
            radius = radius,
            center = Offset(radius, radius)
        )
    }

    return imageBitmap
}

/**
 * Starts with "$" and walks the first stackSize entries. Codes 1 and 2 add "[index]" from
 * pathIndices, codes 3 to 5 add "." followed by the name when it is not null, and any other code
 * adds nothing. For example, stack [1, 3] with index 2 and name "id" gives "$[2].id".
 */
fun buildJsonPath(
    stackSize: Int,
    stack: IntArray,
    pathNames: Array<String?>,
    pathIndices: IntArray
): String {
    return StringBuilder("$").apply {
        for (i in 0 until stackSize) {
            when (stack[i]) {
                1,
                2,
                -> append('[').append(pathIndices[i]).append(']')
                3,
                4,
                5 -> {
                    append('.')
                    pathNames[i]?.let { append(it) }
                }
            }
        }
    }.toString()
}

/**
 * Forwards to open with false as the third argument and null as the last, and returns open's
 * result unchanged.
 */
fun UrlOpener.openUrl(
    context: Context,
    url: String,
    openExternally: Boolean,
): Boolean {
    return open(context, url, false, openExternally, null)
}

/**
 * Maps the API cart item field by field into a CartItem tagged with the given storeId. Nullable
 * API lists stay null after mapping, except attributes, which become an empty list.
 */
fun APIStoreCartItem.toCartItem(storeId: StoreId): CartItem {
    val itemId = CartItemId(cartItemId.value)
    val quantity = itemQuantity

    val details = productDetails
    // Null when the product has no analytics meta. The same meta also supplies the category ids
    // and names below.
    val manufacturerCode = details.productAnalyticsMeta?.manufacturerCode
    val cartProduct = CartProductDetails(
        details.productId.toProductId(),
        details.name.value,
        details.brandName.value,
        manufacturerCode,
        details.hasOtherSizeVariants,
        details.isProductAvailable,
        details.productSizeVariant.toSizeVariant(),
        details.productColorVariant?.toColorVariant(),
        details.productSizeVariants?.map { it.toSizeVariant() },
        details.productBadges?.map { it.toBadge() },
        details.productPromoBadges?.map { it.toPromoBadge() },
        details.productPromoBanners?.map { it.toPromoBanner() },
        details.previewImage.toProductImage(),
        details.productAttributes?.map { ProductAttribute(it.label, it.value) } ?: emptyList(),
        details.productAnalyticsMeta?.let { meta ->
            val categoryIds = meta.categoryIds.map { it.toCategoryId() }
            val categoryNames = meta.categoryNames.map { CategoryName(it.value) }
            CartProductAnalytics(meta.manufacturerCode, categoryIds, categoryNames)
        }
    )

    val cartPrice = price
    // The highlight type is looked up in PriceHighlightTypes.byApiType, and the !! throws a
    // NullPointerException for an API value missing from that map. A null highlight type stays
    // null.
    val itemPrice = CartItemPrice(
        cartPrice.price.toMoney(),
        cartPrice.basePrice?.toMoney(),
        cartPrice.priceItem?.toMoney(),
        cartPrice.basePriceItem?.toMoney(),
        cartPrice.minimalHistoricalPriceItem?.toMoney(),
        cartPrice.priceItemHighlightType?.let { PriceHighlightTypes.byApiType[it]!! },
        cartPrice.basePriceDisplayType.toBasePriceDisplayType(),
        cartPrice.baseItemDiscount,
        cartPrice.minimalHistoricalPriceItemDiscount
    )

    return CartItem(itemId, quantity, cartProduct, itemPrice, storeId)
}
