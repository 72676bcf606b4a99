/*
 * Gathers Compose building blocks for count badges, field messages, list scrolling and loading
 * skeletons, plus two adapters used outside the UI. StyledContainer hands its count to
 * StyledContainerContent, which shapes and sizes a box from theme tokens while the caller supplies
 * what goes inside. TextUtils2 keeps the last scrolled index in remembered state and hands control
 * back through a callback. ContentScreen places loading content between two placeholder sections
 * from SectionDivider.
 */
package app.visibility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.Deferred
import pl.jaltavik.eobuwieapp.R
import app.analytics4.AgreementUrlResolver
import analytics.tracking.AnalyticsTracker
import app.base3.FavouritesItemViewEntity
import app.collections.IterableUtils
import app.colors.CircleDigitContent
import app.colors.ColorPalette
import app.colors.outlined.OutlinedColorPalette
import app.forms.FormTextFieldState
import app.loading.LocalInternalLoadingTreatmentModel
import app.loading.indicator.IdConverter
import app.loading.model.LoadingTreatmentModel
import app.modifiers.BorderModifiers
import app.product.GenericSimpleProduct
import app.screen.content.LocalMessageStyles
import app.screen.content.MessageWithIconVisibility
import app.size.SizeType
import app.text.toAnalyticsValue
import app.textinput.HighlightedTextFieldState
import app.textinput.TextFieldState
import app.ui.theme.LocalThemeTokens
import app.ui.product.BufferedSourceFactory

var enabled = false

@Composable
fun StyledContainer(
    style: ColorPalette,
    count: Int,
    modifier: Modifier = Modifier,
    capped: Boolean = true,
) {
    // Zero or negative counts draw nothing at all, and capped only reaches CircleDigitContent.
    if (count > 0) {
        StyledContainerContent(
            style = style,
            count = count,
            modifier = modifier,
            content = {
                CircleDigitContent(
                    style = style,
                    count = count,
                    capped = capped,
                )
            },
        )
    }
}

@Composable
fun StyledContainerContent(
    style: ColorPalette,
    count: Int,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    LocalThemeTokens.current.currentPalette.base().read()
    // A radius of half the height rounds the ends fully, so a 20dp component gets 10dp corners and
    // a pill or circle shape.
    val shape = RoundedCornerShape(LocalThemeTokens.current.currentGradients.componentSize() * 0.5f)
    // The clip comes before the background, so the rectangular fill is cut to the rounded shape.
    var modifier =
        modifier
            .height(LocalThemeTokens.current.currentGradients.componentSize())
            .clip(shape)
            .background(style.lightColor, RectangleShape)

    // Only outlined palettes get a border, drawn with the same shape so it follows the rounded
    // corners.
    val border = style as? OutlinedColorPalette
    if (border != null) {
        modifier = BorderModifiers.border(modifier, border.borderWidth, border.borderColor, shape)
    }

    // Single-digit counts get a fixed size.
    if (count <= 9) {
        // Counts of 10 and up keep just the height, so their width follows the content.
        modifier = modifier.size(LocalThemeTokens.current.currentGradients.componentSize())
    }

    Box(
        modifier = modifier,
        content = content,
    )
}

@Composable
fun MessageText(
    modifier: LayoutWeightElement,
    style: TextFieldState,
    message: MessageWithIconVisibility,
) {
    // Highlighted fields get the emphasized standard style, form fields the alternative style, and
    // any other field the plain standard style.
    val contentStyle =
        when (style) {
            is HighlightedTextFieldState -> LocalMessageStyles.current.standard.emphasized()
            is FormTextFieldState -> LocalMessageStyles.current.alternative.resolve()
            else -> LocalMessageStyles.current.standard.resolve()
        }
    AgreementUrlResolver.Message(
        contentStyle = contentStyle,
        text = message.message.resolveComposable(),
        modifier = modifier,
        showIcon = message.showIcon,
    )
}

@Composable
fun TextUtils2(
    listState: LazyListState,
    clearQuickScrollState: (Int?) -> Unit,
    integer: Int?,
) {
    // Remembering keeps the last index across recompositions, and the effect restarts whenever
    // integer changes.
    val itemIndexState = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(integer) {
        if (integer == null) itemIndexState.value = null
        // For example, a request for 5 scrolls, stores 5 and clears the request. The rerun with
        // null forgets 5, so a later 5 scrolls again. A 5 arriving while 5 is still stored is
        // skipped.
        if (integer != null && integer != itemIndexState.value) {
            itemIndexState.value = integer
            listState.scrollToItem(integer)
            // Clearing the request right after scrolling lets the same index be requested again
            // later, since a null integer forgets the remembered index.
            clearQuickScrollState(null)
        }
    }
}

@Composable
fun SectionDivider() {
    // Two placeholder blocks of 28dp and 106dp stand in for a section while content loads.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
        BufferedSourceFactory.Placeholder(
            modifier = Modifier.height(28.dp).fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        BufferedSourceFactory.Placeholder(
            modifier = Modifier.height(106.dp).fillMaxWidth(),
        )
    }
}

@Composable
fun ContentScreen() {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        SectionDivider()
        // The composition local must hold a LoadingTreatmentModel; any other type makes this cast
        // throw.
        IdConverter.Render(
            (LocalInternalLoadingTreatmentModel.current as LoadingTreatmentModel).loadingContent(),
        )
        SectionDivider()
    }
}

/**
 * The handler runs once the Deferred finishes. A null cause means success, and the completed value
 * goes to the future. A failure or cancellation cause fails the future with that same throwable.
 */
fun Deferred<Any>.asListenableFuture(): ListenableFuture<Any> =
    CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion { cause ->
            if (cause == null) {
                completer.set(getCompleted())
            } else {
                completer.setException(cause)
            }
        }
        // The returned string becomes the future's debug tag.
        "Deferred.asListenableFuture"
    }

fun FavouritesItemViewEntity.toCartItem(): GenericSimpleProduct? {
    // An entry without a favourites item can't be mapped and gives null.
    val item = favouritesItem ?: return null
    val sizeVariant = selectedSizeVariant
    return GenericSimpleProduct(
        itemId = item.id.value,
        itemName = item.name,
        itemBrand = item.brandName,
        itemBrandId = null,
        price = item.priceLabel.price.amount.toDouble(),
        currency = item.priceLabel.price.currency.code,
        basePrice = item.priceLabel.base?.amount?.toDouble(),
        sizeId = sizeVariant?.let { AnalyticsTracker.sizeIdFor(it, item.isOneSize) },
        quantity = 1,
        offerType =
            IterableUtils
                .offerTypeOf(
                    if (item.isOneSize) {
                        SizeType.ONE_SIZE
                    } else {
                        SizeType.MULTI_SIZE
                    },
                ).toAnalyticsValue(),
        promotionId = null,
        availability = item.isProductAvailable,
    )
}
