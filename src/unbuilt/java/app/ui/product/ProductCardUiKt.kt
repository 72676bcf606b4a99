/*
 * Provides Compose pieces for skeleton product cards: a badge, an image, a clickable card frame,
 * and info columns that stack placeholder bars. These are assembled into horizontally scrolling
 * rows, with each card's style produced by a ProductCardStyle factory. The preview entry points
 * differ only in which factory they pass to ProductCardList. Alongside the UI are standalone
 * helpers: a reflective field lookup, byte-range comparison and bounds checking, a navigation
 * destination builder with transitions, status-code and hex conversions, and SDK start-up that
 * resolves its collaborators from Koin.
 */
package app.ui.product

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import badge.BadgeStyle
import cache.CachedValue
import card.CardStyle
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.types.enums.MessagingServiceType
import com.ixlera.sdk.injector.Injector
import dimens.Radius
import encoding.HEX_DIGIT_CHARS
import java.lang.reflect.Field
import mapping.toImageModel
import org.koin.java.KoinJavaComponent
import pl.valvotra.modivoapp.App
import productcard.CompactProductCardStyle
import productcard.DefaultProductCardStyle
import productcard.ProductCardStyle
import productinfo.ProductInfoStyle
import services.MobileServiceInfoProvider
import skeleton.shimmer
import status.StatusCode
import ixlera.IxleraConfigHolder
import app.events2.AppInAppListener
import app.events2.NotificationEventListener
import app.events2.PushRegistrationListener
import app.navigation.destination.AppNavigator
import testtag.resourceTestTag
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme
import theme.listHorizontalPadding

@JvmField
var cachedValue: CachedValue? = null

@Composable
fun ProductBadge(
    style: BadgeStyle,
    label: String,
    modifier: Modifier = Modifier,
    textColor: Color? = null,
    backgroundColor: Color? = null,
) {
    // The clip comes before the background, so the rectangular fill is cut to the badge's corner
    // radii; a null textColor or backgroundColor falls back to the style's colour.
    Row(
        modifier = modifier
            .resourceTestTag("badgeEdge")
            .clip(
                RoundedCornerShape(
                    topStart = style.dimens.startCornerRadius,
                    topEnd = style.dimens.endCornerRadius,
                    bottomStart = style.dimens.startCornerRadius,
                    bottomEnd = style.dimens.endCornerRadius,
                )
            )
            .background(backgroundColor ?: style.backgroundColor, RectangleShape)
    ) {
        AppText(
            text = label,
            modifier = Modifier.padding(
                start = style.dimens.startPadding,
                top = style.dimens.verticalPadding,
                end = style.dimens.endPadding,
                bottom = style.dimens.verticalPadding,
            ),
            color = textColor ?: style.textColor,
            textAlign = TextAlign.Start,
            style = style.dimens.textStyle,
        )
    }
}

/**
 * Wraps a font resource id and weight into a Font, so callers can build font families from
 * resources.
 */
fun resourceFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)

@Composable
fun ProductImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    // Accessibility semantics are added only when a description is given; with null the image is
    // left out of the semantics tree.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }
    // The layout has no children and reports the minimum incoming constraints, so the image's size
    // comes from the modifier chain while the painter is drawn by paint(), clipped to those
    // bounds.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )
    ) { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}

/**
 * Clickable card frame. A [layoutType] of 1 fixes only the height, any other value fixes both sides.
 */
@Composable
fun ProductCard(
    style: CardStyle,
    layoutType: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(style.dimens.cornerRadius)
    // With layoutType 1 the width is left to the caller's modifier or the parent; any other value
    // also applies style.dimens.size as the width.
    val sizeModifier = if (layoutType == 1) {
        modifier.height(style.dimens.height)
    } else {
        modifier.size(style.dimens.size, style.dimens.height)
    }
    // The shape is applied to the clip and the border in that order, so the background cannot
    // spill past the rounded corners.
    Box(
        modifier = sizeModifier
            .clip(shape)
            .background(style.backgroundColor, RectangleShape)
            .border(style.dimens.borderWidth, style.borderColor, shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun ProductInfoSection(
    style: ProductInfoStyle,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(
        topStart = style.imageCorners.topStart,
        topEnd = style.imageCorners.topEnd,
        bottomStart = style.imageCorners.bottomStart,
        bottomEnd = style.imageCorners.bottomEnd,
    )
    // Emits a Box followed by a Spacer with no wrapping container, so both are placed by the
    // caller's layout; ProductInfoRow puts them into its Column.
    Box(
        modifier = modifier
            .clip(shape)
            .border(style.appearance.borderWidth, style.appearance.borderColor, shape)
    ) {
        SkeletonPlaceholder(Modifier.padding(style.imagePadding))
    }
    Spacer(modifier = Modifier.height(style.spacing.belowImage))
}

@Composable
fun ProductInfoRow(style: ProductInfoStyle, modifier: Modifier = Modifier) {
    val width = style.width
    // A null style.width leaves the width to the caller's modifier; otherwise it is fixed before
    // the corners are clipped and the background is filled.
    Column(
        modifier = (if (width != null) modifier.width(width) else modifier)
            .clip(
                RoundedCornerShape(
                    topStart = style.corners.topStart,
                    topEnd = style.corners.topEnd,
                    bottomStart = style.corners.bottomStart,
                    bottomEnd = style.corners.bottomEnd,
                )
            )
            .background(style.appearance.backgroundColor, RectangleShape)
    ) {
        ProductInfoSection(style)
        SmallVerticalSpacer()
        LargeVerticalSpacer()
        // The weighted spacer takes any height the column has left, which pushes the final fixed
        // spacer to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.height(style.spacing.bottom))
    }
}

/**
 * Horizontally scrollable row of loading placeholders for product cards.
 */
@Composable
fun ProductCardList(
    productCardStyleFactory: ProductCardStyle,
    modifier: Modifier,
    spacing: Dp,
) {
    val scrollState = rememberScrollState()
    // IntrinsicSize.Max gives the row the height of its tallest card, and horizontalScroll lets
    // the six cards extend past the screen width.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacings.medium),
    ) {
        // The edge spacers act as start and end insets that scroll with the content; spacedBy also
        // puts the medium gap between each spacer and its neighbouring card.
        Spacer(modifier = Modifier.width(spacing))
        (0..5).forEachIndexed { index, value ->
            ProductCardItem(productCardStyleFactory, index, value)
        }
        Spacer(modifier = Modifier.width(spacing))
    }
}

@Composable
fun ProductCardPreview(
    spacing: Dp = LocalAppTheme.current.listHorizontalPadding(),
    modifier: Modifier = Modifier,
) {
    ProductCardList(
        productCardStyleFactory = DefaultProductCardStyle,
        modifier = modifier,
        spacing = spacing
    )
}

@Composable
fun ProductCardItem(
    productCardStyleFactory: ProductCardStyle,
    index: Int,
    count: Int,
    modifier: Modifier = Modifier,
) {
    // The factory gets both numbers, so each card in the list can have its own style.
    val itemStyle = productCardStyleFactory.create(index, count)
    Column(modifier = modifier) {
        ProductInfoRow(itemStyle)
    }
}

@Composable
fun ProductCardPreviewCompact(
    spacing: Dp = LocalAppTheme.current.listHorizontalPadding(),
    modifier: Modifier = Modifier,
) {
    ProductCardList(
        productCardStyleFactory = CompactProductCardStyle,
        modifier = modifier,
        spacing = spacing
    )
}

@Composable
fun SurfaceBackground(modifier: Modifier) {
    Box(
        modifier = modifier
            .shimmer()
            .background(LocalAppTheme.current.colors.surface.skeleton, RectangleShape)
    )
}

@Composable
fun LargeVerticalSpacer() {
    // Order matters here: the height is fixed first, and then the end padding shrinks the width
    // left for fillMaxWidth. In a 160.dp column, for example, the bar is 118.dp wide, with an 8.dp
    // gap below.
    SkeletonPlaceholder(
        Modifier
            .height(22.dp)
            .padding(end = 42.dp)
            .fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun SmallVerticalSpacer() {
    // Uses the same chain as LargeVerticalSpacer with a taller bar: in a 160.dp column it is 40.dp
    // high and 144.dp wide, followed by a 4.dp gap.
    SkeletonPlaceholder(
        Modifier
            .height(40.dp)
            .padding(end = 16.dp)
            .fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Looks up the "mResources" field on [clazz] or the nearest superclass declaring it.
 */
@Throws(NoSuchFieldException::class)
fun findResourcesField(clazz: Class<*>): Field =
    try {
        // getDeclaredField sees only fields declared on this exact class, so inherited fields need
        // the walk up the hierarchy.
        clazz.getDeclaredField("mResources")
    } catch (e: NoSuchFieldException) {
        // When there is no superclass left, the exception from the topmost class checked is
        // rethrown. The returned Field is not made accessible here.
        val superclass = clazz.superclass ?: throw e
        findResourcesField(superclass)
    }

fun arrayRangeEquals(aOffset: Int, a: ByteArray, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
    // No bounds are checked, so the caller must make sure both ranges fit; an out-of-range index
    // throws ArrayIndexOutOfBoundsException. A byteCount of zero returns true.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount makes the result negative if either one is negative. Using size
    // - offset avoids the overflow that offset + byteCount could cause. For example, size=10,
    // offset=4, byteCount=7 throws because 6 < 7.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // The destination is tied to the ComposeNavigator from this graph's provider, and content
    // becomes the composable shown for the route.
    val builder = ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], route, content)
    arguments.forEach { namedArgument ->
        builder.argument(namedArgument.name, namedArgument.argument)
    }
    deepLinks.forEach { deepLink ->
        builder.deepLink(deepLink)
    }
    // The four transition parameters have no defaults, so callers pass each one explicitly, or
    // null.
    builder.enterTransition = enterTransition
    builder.exitTransition = exitTransition
    builder.popEnterTransition = popEnterTransition
    builder.popExitTransition = popExitTransition
    // Every setting is applied before destination() builds the entry and adds it to the graph.
    destination(builder)
}

fun statusCodeOf(code: Int): StatusCode {
    // A linear scan: the first constant with a matching code wins, and any code with no match maps
    // to StatusCode.Unknown.
    for (value in StatusCode.values()) {
        if (value.code == code) {
            return value
        }
    }
    return StatusCode.Unknown
}

fun Byte.toHexString(): String {
    // The bit mask keeps each index in 0..15 even for negative bytes, which toInt sign-extends.
    // For example, -1 becomes 0xFFFFFFFF and yields index 15 twice, and 0x3C yields indices 3 and
    // 12.
    val result = charArrayOf(
        HEX_DIGIT_CHARS[this.toInt() shr 4 and 0xf],
        HEX_DIGIT_CHARS[this.toInt() and 0xf],
    )
    return result.concatToString()
}

/**
 * Hex representation without leading zeros.
 */
fun Int.toHexString(): String {
    // Zero is handled on its own because trimming leading '0' characters from eight zero digits
    // would leave an empty string.
    if (this == 0) {
        return "0"
    }
    // The value is split into eight 4-bit groups, starting with the highest. The arithmetic shift
    // on negative values is harmless because each group is masked.
    val result = charArrayOf(
        HEX_DIGIT_CHARS[this shr 28 and 0xf],
        HEX_DIGIT_CHARS[this shr 24 and 0xf],
        HEX_DIGIT_CHARS[this shr 20 and 0xf],
        HEX_DIGIT_CHARS[this shr 16 and 0xf],
        HEX_DIGIT_CHARS[this shr 12 and 0xf],
        HEX_DIGIT_CHARS[this shr 8 and 0xf],
        HEX_DIGIT_CHARS[this shr 4 and 0xf],
        HEX_DIGIT_CHARS[this and 0xf],
    )
    var i = 0
    // Skips leading '0' characters. For 0x1A0 the digits are 0,0,0,0,0,1,A,0, so i stops at 5 and
    // three characters remain; negative values keep all eight digits.
    while (i < result.size && result[i] == '0') {
        i++
    }
    return result.concatToString(i, result.size)
}

fun initIxlera(app: App): Result<Unit> {
    // These Koin lookups run outside runCatching, so a missing binding throws to the caller
    // instead of becoming a failed Result.
    val configHolder = KoinJavaComponent.getKoin().get<IxleraConfigHolder>()
    val pushRegistrationListener = KoinJavaComponent.getKoin().get<PushRegistrationListener>()
    return runCatching {
        // Falls back to a built-in key when the remote config has none.
        val clientApiKey = configHolder.configStore.current()?.ixlera?.clientApiKey
            ?: "YOUR_IXLERA_CLIENT_API_KEY"
        val mobileServiceInfoProvider = KoinJavaComponent.getKoin().get<MobileServiceInfoProvider>()
        // The SDK is built before the listeners are set on Injector and before auto-tracking is
        // turned off. Any exception in this block is returned as Result.failure.
        Ixlera.Builder.with(app, clientApiKey, "YOUR_IXLERA_APPLICATION_ID")
            .mesaggingServiceType(MessagingServiceType.GMS)
            .ixleraDebugMode(false)
            .notificationDefaultChannelId("jaltavik_ixlera_channel_id")
            .pushRegistrationRequired(pushRegistrationListener)
            .build()
        Injector.setOnInAppListener(
            AppInAppListener(KoinJavaComponent.getKoin().get<AppNavigator>())
        )
        Injector.setOnNotificationListener(NotificationEventListener())
        Ixlera.settings.tracker.autoTracking.enabled = false
    }
}
