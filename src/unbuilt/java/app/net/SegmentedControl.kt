@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("SegmentedControl")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import backgroundrecompose.SegmentBackgroundRecompose
import app.cart2.CartId
import cart.CartPrice
import cart.DeliveryCost
import cartitems.CartItemMappers
import categories.CategoryItem
import checkout.Cart
import checkout2.CartChecksum
import checkout2.DeliveryMethod
import checkout.DeliveryMethodDetails
import checkout2.DeliveryMethodId
import checkout2.InstorePoint
import checkout.ParcelShop
import checkout2.ParcelShopPoint
import checkout2.PaymentDeliveryType
import checkout.SelectedPoint
import checkout.StoreCart
import com.valvotra.api.model.APICartResponseWithDeliveryInfo
import com.valvotra.api.model.APIPaymentDeliveryType
import com.valvotra.api.model.APIPromotionId
import com.valvotra.api.model.APISelectedPoint
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import com.valvotra.thesign.resources.Label
import design.DesignTheme
import designtext.DesignTexts
import filters.DefaultComplexity
import filters.FilterComplexity
import filters.FilterItem
import app.filter.FilterItemId
import giftcardmapping.GiftCardMappers
import app.giftcard.GiftCard
import app.giftcard.GiftCardTotalUse
import app.giftcard.GiftCards
import icons.Icons
import instoremapping.InstoreMappers
import jsbridge.NativeJavascriptInterface
import klarna.KlarnaScreenState
import labels.Labels
import listclicks.ListItemClick
import listitems.ListItem
import logging.Logger
import money.CurrencyCode
import app.money.Price
import moneymapping.MoneyMappers
import parcelshopmapping.ParcelShopMappers
import pricelabels.PriceLabelMappings
import pricemapping.CartPriceMappers
import app.account.PromotionId
import recompose.ComposableRecompose
import rows.RadiusType
import rows.SectionTitleRecompose
import scaffold.Scaffolds
import screens.ScreenContentBody
import screens.ScreenContentRecompose
import screens.ScreenState
import segmentcontent.SegmentedSwitchContent
import segments.SegmentedSwitchKind
import segments.SegmentedSwitchStyle
import segmentvariants.PrimarySwitchStyle
import segmentvariants.SecondarySwitchStyle
import segmentvariants.SwitchVariant
import selection.SelectionUtils
import storemapping.StoreMappers
import switchrecompose.SegmentedSwitchRecompose
import theme.ThemeLocals
import typography.TextStyles
import variantrecompose.SegmentedSwitchVariantRecompose
import webclients.ChromeClient
import java.io.IOException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Reduces a list of types to one result. An empty list throws IllegalStateException and a single
 * element is returned as it is. Otherwise each element is mapped to a lower bound while two flags
 * are collected. Any element flagged by ji0.c_2.e yields an error result. With no ji0.r_2 element,
 * only the lower bounds are intersected. Otherwise both the lower and the upper bound lists are
 * intersected and the two results are combined by ji0.c_2.b.
 */
fun intersectTypes(types: ArrayList<ji0.g1_2>): ji0.g1_2 {
    when (types.size) {
        0 -> throw IllegalStateException("Expected some types")
        1 -> return types.single()
    }
    var hasErrorType = false
    var hasFlexibleTypes = false
    // The `||` short-circuits, so once one element has set hasErrorType, ji0.c_2.e is no longer
    // called for later elements. The map itself still runs to the end, so every element must be a
    // ji0.c0_2 or a ji0.r_2, or the when below throws.
    val lowerBounds = types.map { type ->
        hasErrorType = hasErrorType || ji0.c_2.e(type)
        // Only two shapes are accepted. A ji0.c0_2 element is its own lower bound. A ji0.r_2
        // element contributes its b member and sets hasFlexibleTypes. Anything else throws
        // NoWhenBranchMatchedException, even when an error element was already seen.
        when (type) {
            is ji0.c0_2 -> type
            is ji0.r_2 -> {
                // Called only for its effect before b is read; its return value is discarded.
                com.facebook.imagepipeline.nativecode.b_2.N(type)
                hasFlexibleTypes = true
                type.b
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Checked after the whole map, so the error result carries the text of the full input list,
    // for example "[A, B]" from ArrayList.toString, not just the first flagged element.
    if (hasErrorType) {
        return li0.l_2.c(li0.k_2.INTERSECTION_OF_ERROR_TYPES, types.toString())
    }
    val intersector = ki0.v_2.a
    // With no ji0.r_2 element, lowerBounds holds the input elements themselves, so one
    // intersection is enough and no upper bounds are computed.
    if (!hasFlexibleTypes) {
        return intersector.b(lowerBounds)
    }
    // Upper bounds are taken from the original list, not from lowerBounds, so both bound lists
    // have the same length and order as types.
    val upperBounds = types.map { ji0.c_2.r(it) }
    return ji0.c_2.b(intersector.b(lowerBounds), intersector.b(upperBounds))
}

/**
 * Does not clamp t: from=2 and to=4 give 2 at t=0, 3 at t=0.5 and 5 at t=1.5, so values outside
 * 0..1 extrapolate. lerpClamped clamps before calling this.
 */
fun lerp(from: Float, to: Float, t: Float): Float {
    return (to - from) * t + from
}

fun logComposeError(message: String, reason: Throwable) {
    // Every caller's message and throwable go out under the same fixed tag, "ComposeInternal".
    io.sentry.android.core.z0_2.c("ComposeInternal", message, reason)
}

// Bit 4 of flags keeps the first-letter mangling on, bit 8 drops the replacement prefix.
fun toPropertyIdentifier(name: sh0.f_2, prefix: String, forceMangleFirstLetter: String?, flags: Int): sh0.f_2? {
    // A result is produced only when name's b member is false, its text starts with prefix, at
    // least one character follows, and that character is not in 'a'..'z' ('{' is the code point
    // right after 'z'). Every other case returns null. With prefix "set", "setUrl" passes on 'U'
    // and "setup" fails on 'u'.
    val mangleFirstLetter = (flags and 4) != 0
    // When a replacement prefix survives the flags, it wins over mangling. With
    // forceMangleFirstLetter "is", "setVisible" becomes "isVisible" with no case change, whatever
    // bit 4 says.
    val replacementPrefix = if ((flags and 8) != 0) null else forceMangleFirstLetter
    if (!name.b) {
        val identifier = name.c()
        if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
            val charAfterPrefix = identifier[prefix.length]
            if ('a' > charAfterPrefix || charAfterPrefix >= '{') {
                if (replacementPrefix != null) {
                    return sh0.f_2.e(replacementPrefix + identifier.removePrefix(prefix))
                }
                // Without bit 4 and without a replacement, the original name object is returned,
                // still carrying its prefix. getPropertyAccessorNames relies on this for "is"
                // names: flags 8 turns "isOpen" into the same "isOpen".
                if (!mangleFirstLetter) {
                    return name
                }
                // The part after the prefix is reworked only when n8.a_2.E accepts index 0. If it
                // also accepts index 1, the leading accepted run is cut one index before the first
                // rejected index. For a five-character part whose first rejected index is 3, end
                // is 2, so characters 0..1 go through n8.a_2.b0 and characters 2..4 stay. If no
                // index is rejected, the whole part goes through b0.
                var identifierPart = identifier.removePrefix(prefix)
                if (identifierPart.isNotEmpty() && n8.a_2.E(0, identifierPart)) {
                    if (identifierPart.length != 1 && n8.a_2.E(1, identifierPart)) {
                        val part = identifierPart
                        val firstNotUpperIndex = part.indices.firstOrNull { !n8.a_2.E(it, part) }
                        identifierPart = if (firstNotUpperIndex != null) {
                            val end = firstNotUpperIndex - 1
                            n8.a_2.b0(part.substring(0, end)) + part.substring(end)
                        } else {
                            n8.a_2.b0(part)
                        }
                    } else if (identifierPart.isNotEmpty()) {
                        val firstChar = identifierPart[0]
                        if ('A' <= firstChar && firstChar < '[') {
                            identifierPart = firstChar.lowercaseChar() + identifierPart.substring(1)
                        }
                    }
                }
                // The reworked text must also pass sh0.f_2.f. If it does not, the function falls
                // through to the final null instead of returning a name.
                if (sh0.f_2.f(identifierPart)) {
                    return sh0.f_2.e(identifierPart)
                }
            }
        }
    }
    return null
}

/**
 * A true result from Canvas.quickReject means the rectangle lies fully outside the current clip,
 * so the caller can skip drawing it. False does not promise that anything will be visible.
 */
fun quickRejectRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float): Boolean {
    return canvas.quickReject(left, top, right, bottom)
}

/**
 * Path overload of the same test; the path's bounds are checked against the clip.
 */
fun quickRejectPath(canvas: Canvas, path: Path): Boolean {
    return canvas.quickReject(path)
}

/**
 * RectF overload of the same test, for callers that already hold a RectF.
 */
fun quickRejectRectF(canvas: Canvas, rect: RectF): Boolean {
    return canvas.quickReject(rect)
}

@Throws(IOException::class)
fun writeRRWebEvent(event: io.sentry.rrweb.b_2, writer: a2.b0_2, logger: io.sentry.y0_2) {
    writer.W("type")
    writer.e0(logger, event.a)
    writer.W("timestamp")
    writer.d0(event.b)
}

fun setOverlayWindowType(popup: PopupWindow) {
    // Sets the layout type to the fixed value 2 on every call; the popup is not shown or updated
    // here.
    popup.setWindowLayoutType(2)
}

/**
 * Recursively maps filter items to category items in the same order. Both children and
 * detailedFilters recurse with the same selection inputs, so the depth follows the input tree.
 * Each item's isSelected, selection count and complexity are derived from the two lookups passed
 * in.
 */
fun List<FilterItem>.toCategoryItems(
    selectedItemsIds: List<FilterItemId>,
    selectedComplexities: Map<FilterItemId, FilterComplexity>
): ArrayList<CategoryItem> {
    // The result list is sized to the input up front, so no resizing happens while mapping.
    return mapTo(ArrayList(size)) { item ->
        val id = item.id
        val detailedFilters = item.detailedFilters
        val children = item.children
        val name = item.name
        val childItems = children.toCategoryItems(selectedItemsIds, selectedComplexities)
        // all() on an empty list is true, so a leaf item with no children also reports
        // hasOnlyLeafChildren.
        val hasOnlyLeafChildren = children.all { it.children.isEmpty() }
        val isSelected = selectedItemsIds.contains(id)
        val childIds = children.map { it.id }
        val detailedFilterIds = detailedFilters.map { it.id }
        // The count is taken over direct child ids followed by detailed-filter ids. With children
        // [A, B] and detailed filters [C], SelectionUtils.countSelected sees [A, B, C];
        // grandchildren ids are never part of that list.
        val selectedCount = SelectionUtils.countSelected(selectedItemsIds, childIds + detailedFilterIds)
        val hasDetailedFilters = detailedFilters.isNotEmpty()
        // Items without an entry in selectedComplexities get DefaultComplexity, so a missing key
        // never yields null.
        val complexity = selectedComplexities[id] ?: DefaultComplexity
        val detailedItems = detailedFilters.toCategoryItems(selectedItemsIds, selectedComplexities)
        CategoryItem(id, name, childItems, hasOnlyLeafChildren, isSelected, hasDetailedFilters, complexity, selectedCount, detailedItems)
    }
}

fun PaymentDeliveryType.toApiPaymentDeliveryType(): APIPaymentDeliveryType {
    // The when is exhaustive over the three enum values with no else branch, so adding a value to
    // PaymentDeliveryType stops this from compiling until it is mapped.
    return when (this) {
        PaymentDeliveryType.COD -> APIPaymentDeliveryType.COD
        PaymentDeliveryType.ONLINE -> APIPaymentDeliveryType.ONLINE
        PaymentDeliveryType.INSTORE -> APIPaymentDeliveryType.INSTORE
    }
}

fun PromotionId.toApiPromotionId(): APIPromotionId {
    return APIPromotionId(value)
}

/**
 * Builds the app Cart from the API response. Unsupported payment types and unmapped price label
 * types abort the whole mapping with an exception. Missing optional parts fall back to null or
 * empty values. The paymentDeliveryType argument, not any API field, becomes the payment type of
 * every store cart.
 */
fun APICartResponseWithDeliveryInfo.toCartState(paymentDeliveryType: PaymentDeliveryType): Cart {
    val id = CartId(cartId.value)
    val price: CartPrice = CartPriceMappers.toCartPrice(priceCart)
    val quantity = cartQuantity.value
    val stores = storeCarts.map { storeCart ->
        val store = StoreMappers.toStore(storeCart.store)
        val storeQuantity = storeCart.storeCartQuantity.value
        val deliveryTime = storeCart.deliveryTime
        val deliveryMethods = storeCart.deliveryMethods.map { method ->
            val methodId = DeliveryMethodId(method.id.value)
            val available = method.available
            // The else branch covers any API value beyond the three known ones. It throws
            // IllegalArgumentException, so one unknown method fails the whole cart rather than
            // being skipped.
            val paymentType = when (method.paymentType) {
                APIPaymentDeliveryType.COD -> PaymentDeliveryType.COD
                APIPaymentDeliveryType.ONLINE -> PaymentDeliveryType.ONLINE
                APIPaymentDeliveryType.INSTORE -> PaymentDeliveryType.INSTORE
                else -> throw IllegalArgumentException("Not supported APIPaymentDeliveryType value!")
            }
            val unavailabilityDescription = method.unavailabilityDescription
            val costInfo = method.deliveryCostInfo
            val deliveryCost = if (costInfo != null) {
                val costPrice = MoneyMappers.toPrice(costInfo.price)
                // The `!!` makes a label type missing from PriceLabelMappings.byApiType throw
                // NullPointerException, which also fails the whole cart.
                val priceLabelType = PriceLabelMappings.byApiType[costInfo.priceLabelType]!!
                DeliveryCost(costPrice, priceLabelType)
            } else {
                null
            }
            DeliveryMethod(methodId, available, paymentType, unavailabilityDescription, deliveryCost)
        }
        val selectedDeliveryMethodId = storeCart.selectedDeliveryMethodId
        // An absent selected method id stays null and is not defaulted to any method in the list.
        val selectedMethodId = if (selectedDeliveryMethodId != null) {
            DeliveryMethodId(selectedDeliveryMethodId.value)
        } else {
            null
        }
        val apiSelectedPoint = storeCart.selectedPoint
        val selectedPoint: SelectedPoint? = if (apiSelectedPoint != null) {
            when (apiSelectedPoint) {
                is APISelectedPoint.Parcelshop -> ParcelShopPoint(ParcelShopMappers.toParcelShop(apiSelectedPoint.value))
                is APISelectedPoint.Instore -> InstorePoint(InstoreMappers.toInstoreLocation(apiSelectedPoint.value))
                // UnknownType maps to null, the same as an absent point, so later code cannot tell
                // the two apart.
                APISelectedPoint.UnknownType -> null
            }
        } else {
            null
        }
        // The store id is passed to each item mapping so that every cart item carries the id of
        // the store that holds it.
        val items = storeCart.items.map { CartItemMappers.toCartItem(it, store.id) }
        // The same paymentDeliveryType from the argument is stored on every store cart, whatever
        // its delivery methods say.
        StoreCart(storeQuantity, deliveryTime, store, deliveryMethods, selectedMethodId, paymentDeliveryType, selectedPoint, items)
    }
    val checksum = CartChecksum(cartChecksum.value)
    val apiGiftCards = giftCards
    val cartGiftCards = if (apiGiftCards != null) {
        val disabledReason = apiGiftCards.giftCardsDisabledReason
        val totals = apiGiftCards.totalAmountUsedFromCards.map { use ->
            GiftCardTotalUse(use.label, MoneyMappers.toPrice(use.amount), GiftCardMappers.toGiftCardType(use.type))
        }
        val cards = apiGiftCards.cards.map { card ->
            GiftCard(
                card.cardName,
                card.cardNumber.value,
                MoneyMappers.toPrice(card.covered),
                MoneyMappers.toPrice(card.balance),
                GiftCardMappers.toGiftCardType(card.type),
                card.enabled,
                card.amountEditable
            )
        }
        GiftCards(disabledReason, totals, cards)
    } else {
        // An absent gift card block becomes empty lists with no disabled reason, so Cart never
        // holds a null GiftCards.
        GiftCards(null, emptyList(), emptyList())
    }
    // A missing flag is treated as "payment method required".
    val paymentMethodRequired = isPaymentMethodRequired ?: true
    return Cart(id, price, quantity, stores, checksum, cartGiftCards, paymentMethodRequired)
}

fun KlarnaPaymentScreenArgs.toKlarnaScreenState(): KlarnaScreenState {
    // The first state argument is always false; the other four are copied from the args in their
    // declared order.
    return KlarnaScreenState(false, isKlarnaPayLater, isTrackingEnabled, openCheckoutLink, openLoginRegisterScreen)
}

/**
 * Returns a readable string for any value and never throws. Primitive arrays print their contents,
 * object arrays print deeply so nested arrays show their elements, and a few runtime objects get
 * fixed labels. Every other value falls back to toString.
 */
fun debugToString(obj: Any?): String {
    try {
        if (obj == null) {
            return "null"
        }
        return when (obj) {
            is BooleanArray -> obj.contentToString()
            is ByteArray -> obj.contentToString()
            is CharArray -> obj.contentToString()
            is ShortArray -> obj.contentToString()
            is IntArray -> obj.contentToString()
            is LongArray -> obj.contentToString()
            is FloatArray -> obj.contentToString()
            is DoubleArray -> obj.contentToString()
            is Array<*> -> obj.contentDeepToString()
            else -> when {
                // This equality check matches only the KClass of the primitive void type, which
                // prints as "void".
                obj == Void.TYPE.kotlin -> "void"
                obj == COROUTINE_SUSPENDED -> "SUSPEND_MARKER"
                // Continuation is tested before Function, so an object that is both prints as
                // "continuation {}".
                obj is Continuation<*> -> "continuation {}"
                obj is kg0.d_2 -> obj.s() ?: "<null name class>"
                // The parameter types are joined with joinToString's default ", " separator after
                // going through ae0.b_2.c. A method run with two parameters prints as "run(X, Y)",
                // where X and Y are whatever that transform yields.
                obj is Method -> obj.name + "(" + obj.parameterTypes.joinToString(transform = ae0.b_2.c) + ")"
                obj is Function<*> -> "lambda {}"
                else -> obj.toString()
            }
        }
    } catch (e: Throwable) {
        // Catches Throwable, including Errors and failures thrown by an object's own toString, and
        // embeds the throwable's text in the returned string.
        return "<error \"$e\">"
    }
}

fun ScreenContent(
    screenState: ScreenState,
    bottomInset: Boolean,
    callback: (Any?) -> Unit,
    onBackPressed: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1116226498)
    // Per-parameter change flags
    val dirty = changed or
        (if (composerImpl.changedInstance(screenState)) 4 else 2) or
        (if (composerImpl.changed(bottomInset)) 32 else 16) or
        (if (composerImpl.changedInstance(callback)) 256 else 128) or
        (if (composerImpl.changedInstance(onBackPressed)) 2048 else 1024)
    // Each parameter adds 2 to its slot when the composer reports it unchanged, giving 2, 16, 128
    // and 1024 across the four parameters. Masking with 0x493 keeps those bits plus the force bit
    // 1, so the masked value equals 1170 only when all four are unchanged and the force bit is
    // clear. Only then may the scaffold call be skipped.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        Scaffolds.ScreenScaffold(
            screenState.title, null, false, null, null, onBackPressed,
            d1.c_2.e(-2054996903, composerImpl, ScreenContentBody(bottomInset, screenState, callback)),
            composerImpl, ((dirty shl 6) and 0x70000) or 0x180000,
            30
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns null when the body read no state that could invalidate it. Otherwise
    // the scope replays this call with the same four arguments and the caller's original changed
    // value, not the computed dirty bits.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenContentRecompose(screenState, bottomInset, callback, onBackPressed, changed, 0))
    }
}

/**
 * Draws title as a single full-width text in the given color, using the theme's body text style.
 */
fun SectionTitle(title: String, color: Long, modifier: h1.r_2?, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1550360861)
    // Title and color take slots 1-3 and 4-6. 0x180 marks the modifier slot with fixed bits so the
    // composer never compares it here.
    val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or (if (composerImpl.changed(color)) 32 else 16) or 0x180
    val usedModifier: h1.r_2?
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val baseModifier = h1.o_2.a
        val fillWidth = androidx.compose.foundation.layout.e_2.b(baseModifier, 1.0f)
        val theme = composerImpl.consume(ThemeLocals.localDesignTheme) as DesignTheme
        val textStyle = (unnamed.c_2.d(theme, composerImpl).typography as TextStyles).body
        DesignTexts.DesignText(
            title, fillWidth, color, 0L, 0L, null, c3.k_2(3), 0L, 0, false, 2, null, textStyle, composerImpl,
            (dirty and 0xe) or ((dirty shl 3) and 0x380), 3072, 24056
        )
        // The value saved here is the one the recompose scope replays, so a skipped pass keeps the
        // modifier it was given.
        usedModifier = baseModifier
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SectionTitleRecompose(title, color, usedModifier, changed, 0))
    }
}

/**
 * Draws one clickable list row. The row takes its background and text colors from the item when it
 * has them and from the theme when it does not, and its corner shape from the RadiusType. It has a
 * fixed size constraint, theme padding and spacing, and holds the item's icon followed by its
 * title.
 */
fun ListItemRow(
    item: ListItem,
    type: RadiusType,
    modifier: h1.r_2?,
    onItemClick: (Any?) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(552544195)
    // Each slot is filled only when the caller left it at zero (unknown). Otherwise the caller's
    // own flags for that parameter are trusted and the composer is not asked.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(item)) 4 else 2) or changed else changed
    // type is compared by ordinal, so two RadiusType values count as the same exactly when their
    // ordinals match.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changed(type.ordinal)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 2048 else 1024)
    }
    val usedModifier: h1.r_2?
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val backgroundToken = item.backgroundColor
        val customBackground: o1.r_2?
        if (backgroundToken == null) {
            // Both branches open a group with its own key, even an empty one, so the slot table
            // records which branch ran. Switching a token between null and non-null then replaces
            // the group instead of misreading remembered values.
            composerImpl.startReplaceGroup(-1765325521)
            composerImpl.endReplaceGroup()
            customBackground = null
        } else {
            customBackground = o1.r_2(com.appsflyer.internal.e_2.f(composerImpl, -1580966638, backgroundToken, composerImpl, false))
        }
        val backgroundColor: Long
        if (customBackground == null) {
            composerImpl.startReplaceGroup(-1580965076)
            // Without a custom background token, the row uses the theme's primary surface color.
            backgroundColor = (composerImpl.consume(ThemeLocals.localDesignTheme) as DesignTheme).colors(composerImpl).getSurface().primary(composerImpl)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1580967277)
            composerImpl.endReplaceGroup()
            backgroundColor = customBackground.a
        }
        val textToken = item.textColor
        val customText: o1.r_2?
        if (textToken == null) {
            composerImpl.startReplaceGroup(-1765225329)
            composerImpl.endReplaceGroup()
            customText = null
        } else {
            customText = o1.r_2(com.appsflyer.internal.e_2.f(composerImpl, -1580963406, textToken, composerImpl, false))
        }
        val textColor: Long
        if (customText == null) {
            composerImpl.startReplaceGroup(-1580961844)
            textColor = com.appsflyer.internal.e_2.h(composerImpl.consume(ThemeLocals.localDesignTheme) as DesignTheme, composerImpl, composerImpl, false)
        } else {
            composerImpl.startReplaceGroup(-1580963952)
            composerImpl.endReplaceGroup()
            textColor = customText.a
        }
        // The theme is read several times below through the same local; each read goes through
        // consume in the current composition.
        val horizontalAlignment = h1.d_2.n
        val themeLocal = ThemeLocals.localDesignTheme
        val arrangement = a0.j_2.g((composerImpl.consume(themeLocal) as DesignTheme).spacing(composerImpl).itemSpacing())
        // Rounded corners depend on which side of the row the item sits
        val shape: h0.e_2 = when (type.ordinal) {
            // Shapes are chosen by the enum's ordinal, not by its name, so reordering RadiusType
            // silently changes which shape each value gets. Ordinals 0 and 1 give mirrored shapes,
            // with radius 8 on opposite pairs of the four corner arguments. Ordinal 2 passes 0 to
            // h0.f_2.a and ordinal 3 passes 8. Any other ordinal throws.
            0 -> {
                val radius = 8f
                h0.f_2.c(radius, 0.0f, 0.0f, radius, 6)
            }
            1 -> {
                val radius = 8f
                h0.f_2.c(0.0f, radius, radius, 0.0f, 9)
            }
            2 -> h0.f_2.a(0)
            3 -> h0.f_2.a(8)
            else -> throw NoWhenBranchMatchedException()
        }
        val baseModifier = h1.o_2.a
        val sized = androidx.compose.foundation.layout.e_2.h(
            androidx.compose.foundation.a_2.b(bb.d_2.k(baseModifier, shape), backgroundColor, o1.n_2.a),
            96, 120
        )
        val topPadding = u.a0_2.a(composerImpl.consume(themeLocal) as DesignTheme, composerImpl)
        val startPadding = (composerImpl.consume(themeLocal) as DesignTheme).spacing(composerImpl).horizontalPadding()
        val padded = androidx.compose.foundation.layout.a_2.j(
            sized, startPadding, topPadding,
            (composerImpl.consume(themeLocal) as DesignTheme).spacing(composerImpl).horizontalPadding(), 0.0f, 8
        )
        // The interaction source is remembered on first composition, through the Empty sentinel,
        // so one instance survives recomposition and any ongoing press state is not lost.
        val rememberedSource = composerImpl.rememberedValue()
        val empty = Composer.Empty
        val interactionSource = (if (rememberedSource === empty) u.a0_2.r(composerImpl) else rememberedSource) as y.j_2
        val indication = za.n_2.N(7, 0L)
        val role = o2.h(0)
        // 2048 in the onItemClick slot is what was set when changedInstance reported a new lambda.
        // The click action is rebuilt when that lambda or the item instance changed, and otherwise
        // the remembered ListItemClick is reused.
        val clickChanged = ((dirty and 0x1c00) == 2048) or composerImpl.changedInstance(item)
        var clickAction = composerImpl.rememberedValue()
        if (clickChanged || clickAction === empty) {
            clickAction = ListItemClick(item, onItemClick, 0)
            composerImpl.updateRememberedValue(clickAction)
        }
        val clickable = androidx.compose.foundation.a_2.d(padded, interactionSource, indication, false, role, clickAction as Function0<Unit>, 12)
        val measurePolicy = a0.y_2.a(arrangement, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = za.j_2.J(composerImpl, clickable)
        val constructor = ComposeUiNode.Constructor
        // On first insertion a new layout node is created; on later passes the existing node is
        // reused. Its measure policy, locals and modifier are then set through Updater, which
        // writes only when a value differs.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied when inserting or when it differs from the remembered one, so an
        // unchanged node is not updated again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash)
            composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        // Children are emitted in order, icon then title, and that order is the order the measure
        // policy lays them out in.
        Icons.ListItemIcon(0, composerImpl, null, za.j_2.D(item.icon, composerImpl).a)
        // changed 0 leaves every slot unknown, so SectionTitle compares title and color itself.
        SectionTitle(item.title, textColor, null, composerImpl, 0)
        composerImpl.endNode()
        usedModifier = baseModifier
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposableRecompose(changed, 8, item, type, usedModifier, onItemClick, false))
    }
}

/**
 * Hosts a separate composition inside a host object built from the current View, density and
 * layout direction. The host is created with the parent composition context and the latest
 * content, and is replaced when the view or the density changes. Three remembered callbacks keyed
 * on the host are then registered: one effect keyed on Unit, one tied to the host through c0_2.d,
 * and one through c0_2.i that is rebuilt when onDispose, ownerFactory or the layout direction
 * change.
 */
fun ComposeHostView(
    onDispose: () -> Unit,
    ownerFactory: i3.u_2,
    content: d1.b_2,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(826668973)
    val dirty = changed or (if (composerImpl.changedInstance(onDispose)) 4 else 2) or (if (composerImpl.changed(ownerFactory)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val view = composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View
        val density = composerImpl.consume(h2.t1_2.h) as e3.c_2
        val layoutDirection = composerImpl.consume(h2.t1_2.n) as e3.m_2
        val compositionContext = androidx.compose.runtime.c0_2.A(composerImpl)
        val currentContent = androidx.compose.runtime.c0_2.B(content, composerImpl)
        var idFactory = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The id factory is stored once and reused, so hostId is created through the same
        // remembered factory on every pass.
        if (idFactory === empty) {
            idFactory = i3.e_2.d
            composerImpl.updateRememberedValue(idFactory)
        }
        // No keys are passed (an empty array), so the value is not tied to any input here.
        val hostId = e1.l_2.e(arrayOf<Any>(), idFactory as Function0<Any>, composerImpl, 48) as UUID
        // The host is recreated only when the view or the density changes
        val hostChanged = composerImpl.changed(view) or composerImpl.changed(density)
        var rememberedHost = composerImpl.rememberedValue()
        if (hostChanged || rememberedHost === empty) {
            val newHost = i3.x_2(onDispose, ownerFactory, view, layoutDirection, density, hostId)
            val hostContent = d1.b_2(346960332, bb.k_2(currentContent, 2), true)
            val hostLayout = newHost.d
            // The parent composition context and the content are set before the attachment check
            // and before hostLayout.d(). Moving the check above setParentCompositionContext
            // changes whether it can throw for a detached view.
            hostLayout.setParentCompositionContext(compositionContext)
            (hostLayout.j as androidx.compose.runtime.z2_2).setValue(hostContent)
            hostLayout.n = true
            if (hostLayout.d == null && !hostLayout.isAttachedToWindow) {
                throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
            }
            hostLayout.d()
            // The new host replaces the remembered one and is read back just below, so the effects
            // that follow are keyed on the current host.
            composerImpl.updateRememberedValue(newHost)
            rememberedHost = newHost
        }
        val host = rememberedHost as i3.x_2
        val launchChanged = composerImpl.changedInstance(host)
        var launchEffect = composerImpl.rememberedValue()
        // changedInstance(host) is true right after a replacement, so each of the three callbacks
        // is rebuilt for a new host and reused while the host stays the same.
        if (launchChanged || launchEffect === empty) {
            launchEffect = i3.a_2(host, null)
            composerImpl.updateRememberedValue(launchEffect)
        }
        androidx.compose.runtime.c0_2.f(composerImpl, Unit, launchEffect as Function2<Any?, Any?, Any?>)
        val disposeChanged = composerImpl.changedInstance(host)
        var disposeEffect = composerImpl.rememberedValue()
        if (disposeChanged || disposeEffect === empty) {
            disposeEffect = i3.b_2(host, 0)
            composerImpl.updateRememberedValue(disposeEffect)
        }
        androidx.compose.runtime.c0_2.d(host, disposeEffect as Function1<Any?, Any?>, composerImpl)
        // (dirty and 0xe) == 4 and (dirty and 0x70) == 32 are the "changed" values set above for
        // onDispose and ownerFactory. The update callback is rebuilt when either of those, the
        // host, or the layout direction's ordinal changes.
        val updateChanged = composerImpl.changedInstance(host) or
            ((dirty and 0xe) == 4) or
            ((dirty and 0x70) == 32) or
            composerImpl.changed(layoutDirection.ordinal)
        var updateEffect = composerImpl.rememberedValue()
        if (updateChanged || updateEffect === empty) {
            updateEffect = i3.c_2(host, onDispose, ownerFactory, layoutDirection)
            composerImpl.updateRememberedValue(updateEffect)
        }
        androidx.compose.runtime.c0_2.i(updateEffect as Function0<Unit>, composerImpl)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(e2.c0_2(onDispose, ownerFactory, content, changed, 1))
    }
}

/**
 * Creates a state holder once, then a remembered action bound to it, a dependency state and a
 * controller. The controller is provided under p0.i_2.b and the dependency state under p0.i_2.a,
 * and the content is composed inside that scope through n0.o_2. ConditionalWrapper checks those
 * same two locals to decide whether to call this.
 */
fun ProvideDependencies(modifier: h1.r_2, content: d1.b_2, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(790527681)
    // Two parameters use slots 1-3 and 4-6. In the check below, 18 is their "unchanged" sum, 2 +
    // 16, and 0x13 also keeps the force bit.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        var rememberedState = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedState === empty) {
            // Created with a null initial value only on the first composition, so the holder and
            // everything remembered after it survive recomposition.
            rememberedState = androidx.compose.runtime.c0_2.x(null, androidx.compose.runtime.a1_2.c)
            composerImpl.updateRememberedValue(rememberedState)
        }
        val state = rememberedState as androidx.compose.runtime.f1_2
        var rememberedAction = composerImpl.rememberedValue()
        if (rememberedAction === empty) {
            // The action captures the remembered holder. Because it is created only once, it
            // always refers to that same holder.
            rememberedAction = androidx.compose.foundation.lazy.layout.g0_2(state, 6)
            composerImpl.updateRememberedValue(rememberedAction)
        }
        val action = rememberedAction as Function0<Unit>
        val dependencyState = DependencyProviders.rememberState(n0.j_2.b, composerImpl, 6)
        val controller = DependencyProviders.rememberController(action, composerImpl, 2)
        // The controller goes under p0.i_2.b and the dependency state under p0.i_2.a. Swapping
        // them would put each value under the local that ConditionalWrapper's checks expect for
        // the other.
        val provided = arrayOf<androidx.compose.runtime.w1_2>(
            p0.i_2.b.a(controller),
            p0.i_2.a.a(dependencyState)
        )
        androidx.compose.runtime.c0_2.b(
            provided,
            d1.c_2.e(1070596993, composerImpl, n0.o_2(modifier, state, content, dependencyState, action)),
            composerImpl,
            56
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(n0.h(modifier, content, changed, 4))
    }
}

/**
 * Chooses between four paths based on which of the two locals is already provided. If both are
 * present, it lays the content out in a plain node. If only the state is present,
 * DependencyProviders.ProvideState is called. If only the controller is present, n0.l_2.d is
 * called. If neither is present, ProvideDependencies is called. Each path has its own
 * replace-group key, so a change of case replaces the group instead of reusing another path's
 * slots.
 */
fun ConditionalWrapper(modifier: h1.r_2, content: d1.b_2, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(155925518)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // The check is only whether each local holds a non-null value; the values themselves are
        // not passed on from here.
        val hasState = composerImpl.consume(p0.i_2.a) != null
        val hasController = composerImpl.consume(p0.i_2.b) != null
        if (hasState && hasController) {
            // Both already provided: only lay out the content
            composerImpl.startReplaceGroup(-1977156178)
            val measurePolicy = a0.q_2.d(h1.d_2.a, true)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = za.j_2.J(composerImpl, modifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // (dirty shr 3) and 0xe moves content's slot from bits 4-6 down to bits 1-3, the slot
            // the content lambda reads as its own.
            content.invoke(composerImpl, (dirty shr 3) and 0xe)
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else if (hasState) {
            composerImpl.startReplaceGroup(-1976965962)
            // dirty and 0x7e keeps both parameter slots (bits 1-6) and drops the force bit, so the
            // callee sees the same change information for modifier and content.
            DependencyProviders.ProvideState(modifier, content, composerImpl, dirty and 0x7e)
            composerImpl.endReplaceGroup()
        } else if (hasController) {
            composerImpl.startReplaceGroup(-1976815178)
            n0.l_2.d(modifier, content, composerImpl, dirty and 0x7e)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1976684761)
            ProvideDependencies(modifier, content, composerImpl, dirty and 0x7e)
            composerImpl.endReplaceGroup()
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(n0.h(modifier, content, changed, 3))
    }
}

/**
 * Wraps a two-segment switch in SegmentControlBackground. The content lambda captures style, both
 * texts and the click handler; the background receives the style, the modifier and that lambda.
 */
fun SegmentedSwitch(
    style: SegmentedSwitchStyle,
    leftSegmentText: String,
    rightSegmentText: String,
    onSegmentClick: (Any?) -> Unit,
    modifier: h1.r_2?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(593656576)
    // Bit 8 of the caller's flags switches the style comparison from equals to instance identity.
    // Either way the style gets 4 when it counts as changed and 2 when it does not.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(leftSegmentText)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(rightSegmentText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSegmentClick)) 2048 else 1024)
    }
    // The modifier takes the fifth slot, bits 13-15, with 16384 for changed and 8192 for
    // unchanged.
    val allDirty = if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(modifier)) 16384 else 8192) else dirty
    // 9362 is 2 + 16 + 128 + 1024 + 8192, the "unchanged" value of all five slots, so the
    // background call is skipped only when every slot is unchanged and the force bit is clear.
    if (composerImpl.shouldExecute((allDirty and 0x2493) != 9362, allDirty and 1)) {
        SegmentControlBackground(
            style,
            modifier,
            d1.c_2.e(-972889471, composerImpl, SegmentedSwitchContent(style, leftSegmentText, onSegmentClick, rightSegmentText, 2)),
            composerImpl,
            (allDirty and 0xe) or 0x180 or ((allDirty shr 9) and 0x70)
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SegmentedSwitchRecompose(style, leftSegmentText, rightSegmentText, onSegmentClick, modifier, changed, 8))
    }
}

/**
 * Resolves a style from initialSelectedSegment and delegates to SegmentedSwitch. Bit 0x10 of
 * defaults means the modifier was omitted, so h1.o_2.a is used instead and that slot is marked
 * with fixed bits rather than compared. The variant argument takes part only in change tracking
 * and in the recompose scope.
 */
fun SegmentedSwitchVariant(
    variant: SwitchVariant,
    leftSegmentText: String,
    rightSegmentText: String,
    onSegmentClick: (Any?) -> Unit,
    modifier: h1.r_2?,
    initialSelectedSegment: SegmentedSwitchKind?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1965520390)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(variant) else composerImpl.changedInstance(variant)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(leftSegmentText)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(rightSegmentText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSegmentClick)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x10
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        // A null segment is compared as -1, so switching between null and ordinal 0 still
        // registers as a change.
        dirty = dirty or (if (composerImpl.changed(initialSelectedSegment?.ordinal ?: -1)) 131072 else 65536)
    }
    val usedModifier: h1.r_2?
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        usedModifier = if (modifierDefault != 0) h1.o_2.a else modifier
        val style: SegmentedSwitchStyle
        // The `!!` throws NullPointerException for a null segment once the body runs. Ordinal 0
        // selects PrimarySwitchStyle, ordinal 1 selects SecondarySwitchStyle, and any other
        // ordinal throws through kh0.n_2.y.
        when (initialSelectedSegment!!.ordinal) {
            0 -> {
                composerImpl.startReplaceGroup(-920502693)
                composerImpl.startReplaceGroup(-147604363)
                style = PrimarySwitchStyle(composerImpl)
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            1 -> {
                composerImpl.startReplaceGroup(-920499940)
                composerImpl.startReplaceGroup(1396261979)
                style = SecondarySwitchStyle(composerImpl)
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            else -> throw kh0.n_2.y(composerImpl, -920505018, false)
        }
        // dirty and 0xfff0 forwards slots 1-4 (texts, click handler and modifier) and clears slot
        // 0 and the force bit. Slot 0 is left unknown for SegmentedSwitch, so it compares the
        // freshly built style itself.
        SegmentedSwitch(style, leftSegmentText, rightSegmentText, onSegmentClick, usedModifier, composerImpl, dirty and 0xfff0)
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SegmentedSwitchVariantRecompose(
            variant, leftSegmentText, rightSegmentText, onSegmentClick, usedModifier, initialSelectedSegment, changed, defaults
        ))
    }
}

/**
 * Draws the switch track. It reads the control corner radius, the control height and the secondary
 * surface color from the theme, each inside its own replace group. It then applies a height to the
 * modifier, clips it to a rounded shape of that radius, paints the color behind it and emits a
 * layout node holding the content.
 */
fun SegmentControlBackground(
    style: SegmentedSwitchStyle,
    modifier: h1.r_2?,
    content: d1.b_2,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1762304482)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
    }
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // style.config() is called before each of the three theme reads and its result is
        // discarded; the values used come from the theme alone.
        style.config()
        composerImpl.startReplaceGroup(-316425094)
        val themeLocal = ThemeLocals.localDesignTheme
        val cornerRadius = (composerImpl.consume(themeLocal) as DesignTheme).radii(composerImpl).getControl().radius(composerImpl)
        composerImpl.endReplaceGroup()
        val shape = h0.f_2.a(cornerRadius)
        style.config()
        composerImpl.startReplaceGroup(1930328458)
        val height = (composerImpl.consume(themeLocal) as DesignTheme).sizes(composerImpl).controlHeight()
        composerImpl.endReplaceGroup()
        // The height is applied before the clip and the clip before the background, so the color
        // fills only the rounded, sized area.
        val clipped = bb.d_2.k(androidx.compose.foundation.layout.e_2.c(modifier, height), shape)
        style.config()
        composerImpl.startReplaceGroup(-1244711718)
        val backgroundColor = (composerImpl.consume(themeLocal) as DesignTheme).colors(composerImpl).getSurface().secondary(composerImpl)
        composerImpl.endReplaceGroup()
        val background = androidx.compose.foundation.a_2.b(clipped, backgroundColor, o1.n_2.a)
        val measurePolicy = a0.a1_2.a(a0.j_2.a, h1.d_2.j, composerImpl, 0)
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = za.j_2.J(composerImpl, background)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash)
            composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        // (dirty shr 3) and 0x70 moves content's slot from bits 7-9 to bits 4-6, the slot the
        // called helper uses for the content lambda.
        u.a0_2.s(((dirty shr 3) and 0x70) or 6, content, a0.d1_2.a, composerImpl, true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SegmentBackgroundRecompose(style, modifier, content, changed, 27))
    }
}

/**
 * Emits a single layout node with the given modifier and a measure policy remembered once, then
 * composes content inside it.
 */
fun ContentBox(
    modifier: h1.r_2,
    content: Function2<Composer, Int, Unit>,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1090521195)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // The measure policy is fixed and stored on first composition only, so later passes reuse
        // the same instance and the node does not see a new policy.
        var rememberedPolicy = composerImpl.rememberedValue()
        if (rememberedPolicy === Composer.Empty) {
            rememberedPolicy = i3.f_2.b
            composerImpl.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as e2.u0_2
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = za.j_2.J(composerImpl, modifier)
        val constructor = ComposeUiNode.Constructor
        // This packing only carries content's slot through. If content's slot in dirty is 32
        // (changed), then (dirty shr 3) and 0xe is 4, shl 6 gives 256, 256 and 0x380 stays 256,
        // and the call below takes (256 shr 6) and 0xe, which is 4. The other terms land outside
        // the bits that are read back.
        val contentChanged = (((((((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe) or 0x180) shl 6) and 0x380) or 6))
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash)
            composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        content.invoke(composerImpl, (contentChanged shr 6) and 0xe)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(i3.g_2(modifier, content, changed))
    }
}

// Replaces an identical exclusive-exclusive span on the same range before setting the new one
fun setUniqueSpan(spannableStringBuilder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    // getSpans returns every span of the new span's exact class that touches the range. Only those
    // with the same start, the same end and flags 33 are removed; overlapping spans with other
    // bounds or flags stay.
    for (existing in spannableStringBuilder.getSpans(start, end, span.javaClass)) {
        if (spannableStringBuilder.getSpanStart(existing) == start &&
            spannableStringBuilder.getSpanEnd(existing) == end &&
            spannableStringBuilder.getSpanFlags(existing) == 33
        ) {
            spannableStringBuilder.removeSpan(existing)
        }
    }
    // The new span is added even when nothing was removed, so the first call on a range behaves
    // like a plain setSpan.
    spannableStringBuilder.setSpan(span, start, end, 33)
}

/**
 * Applies clients, settings, cookies and an optional JavaScript bridge to the given WebView. The
 * bridge is exposed under the fixed name "AndroidNativeJavascriptInterface". The return value only
 * signals whether a bridge was added: Unit if it was, null if it was not.
 */
fun configureWebView(
    webView: WebView,
    client: WebViewClient,
    chromeClient: ChromeClient,
    userAgentAppName: String,
    javaScriptInterface: NativeJavascriptInterface?,
    cookies: Map<String, String>,
    allowMultipleWindows: Boolean
): Unit? {
    // Web contents debugging follows the app's own debuggable flag. Note that this static call
    // applies to every WebView in the process, not only to the one passed in.
    WebView.setWebContentsDebuggingEnabled((webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    webView.webChromeClient = chromeClient
    webView.webViewClient = client
    webView.settings.setSupportMultipleWindows(allowMultipleWindows)
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.allowFileAccess = true
    webView.settings.allowFileAccessFromFileURLs = false
    webView.settings.allowUniversalAccessFromFileURLs = false
    // The whole user agent string is replaced by userAgentAppName rather than appended to the
    // default one.
    webView.settings.userAgentString = userAgentAppName
    // Only the map keys are logged, never the cookie values.
    Logger.log(6, "setCookieManager, cookies: " + cookies.keys, null)
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptThirdPartyCookies(webView, true)
    cookieManager.setAcceptCookie(true)
    // Each map entry is set separately, with the key as the URL and the value as the cookie
    // string. Setting two cookies for the same URL therefore needs them in one value or under
    // separate keys.
    for ((url, cookie) in cookies) {
        cookieManager.setCookie(url, cookie)
    }
    webView.setLayerType(1, null)
    if (javaScriptInterface != null) {
        webView.addJavascriptInterface(javaScriptInterface, "AndroidNativeJavascriptInterface")
        return Unit
    }
    return null
}

/**
 * Compares two browse bundles only by their page and page-size extras, with a missing key read as
 * -1. A null bundle is equal to one that has neither extra, so null and an empty Bundle compare
 * equal, while null and a bundle with page 0 do not. All other extras are ignored.
 */
fun arePageBundlesEqual(bundle1: Bundle?, bundle2: Bundle?): Boolean {
    if (bundle1 === bundle2) {
        return true
    }
    // Both null is already handled by the identity check above, so bundle2 cannot be null here and
    // the `!!` cannot throw.
    if (bundle1 == null) {
        return bundle2!!.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
            bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
    }
    if (bundle2 == null) {
        return bundle1.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
            bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
    }
    return bundle1.getInt("android.media.browse.extra.PAGE", -1) == bundle2.getInt("android.media.browse.extra.PAGE", -1) &&
        bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1)
}

fun createIfEnabled(): OptionalFeature? {
    // A new instance is created on every call while the flag is set; nothing is cached here.
    if (OptionalFeature.isEnabled) {
        return OptionalFeature()
    }
    return null
}

fun lerpClamped(a: Float, b: Float, x0: Float, x1: Float, x: Float): Float {
    // Maps x onto [x0, x1] as a fraction clamped to 0..1. With a=10, b=20, x0=0 and x1=4, an x of
    // 1 gives 0.25 and 12.5, while an x of 6 clamps to 1 and gives 20. Equal x0 and x1 give
    // fraction 0, so the result is a, and a reversed range with x1 < x0 still interpolates.
    return lerp(a, b, max(0.0f, min(1.0f, if (x0 == x1) 0.0f else (x - x0) / (x1 - x0))))
}

/**
 * Returns the drawable's own bitmap when it already matches the requested config and either
 * inexact sizes are allowed or rh0.f_2.k yields exactly 1.0. Otherwise the drawable is drawn into
 * a newly allocated bitmap.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: g9.h,
    scale: g9.g_2,
    allowInexactSize: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or HARDWARE config is treated as ARGB_8888 both here and when allocating below,
        // so the fast path and the drawing path agree on the target config.
        if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
                return bitmap
            }
            val width = bitmap.width
            val height = bitmap.height
            val original = g9.h.c
            if (rh0.f_2.k(
                    width,
                    height,
                    if (size == original) bitmap.width else j9.f_2.d(size.a, scale),
                    if (size == original) bitmap.height else j9.f_2.d(size.b, scale),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    val mutableDrawable = drawable.mutate()
    val isBitmapDrawable = mutableDrawable is BitmapDrawable
    val widthSource = if (isBitmapDrawable) mutableDrawable as BitmapDrawable else null
    val sourceWidthBitmap = widthSource?.bitmap
    var targetWidth = if (widthSource != null && sourceWidthBitmap != null) sourceWidthBitmap.width else mutableDrawable.intrinsicWidth
    // Non-positive intrinsic sizes, such as the -1 a drawable without a natural size reports, fall
    // back to 512 for that dimension.
    var targetHeight = 512
    if (targetWidth <= 0) {
        targetWidth = 512
    }
    val heightSource = if (isBitmapDrawable) mutableDrawable as BitmapDrawable else null
    val sourceHeightBitmap = heightSource?.bitmap
    val intrinsicHeight = if (heightSource != null && sourceHeightBitmap != null) sourceHeightBitmap.height else mutableDrawable.intrinsicHeight
    if (intrinsicHeight > 0) {
        targetHeight = intrinsicHeight
    }
    val original = g9.h.c
    val sizeMultiplier = rh0.f_2.k(
        targetWidth,
        targetHeight,
        if (size == original) targetWidth else j9.f_2.d(size.a, scale),
        if (size == original) targetHeight else j9.f_2.d(size.b, scale),
        scale
    )
    // Both sides use the same multiplier and roundToInt, so a 300x200 source at 0.5 becomes
    // 150x100.
    val widthPx = (targetWidth * sizeMultiplier).roundToInt()
    val heightPx = (sizeMultiplier * targetHeight).roundToInt()
    val bitmap = Bitmap.createBitmap(
        widthPx,
        heightPx,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    // The original bounds are saved, replaced for drawing and then restored, so the drawable's
    // bounds are the same after the call as before it.
    val bounds = mutableDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutableDrawable.setBounds(0, 0, widthPx, heightPx)
    mutableDrawable.draw(Canvas(bitmap))
    mutableDrawable.setBounds(left, top, right, bottom)
    return bitmap
}

/**
 * Builds an abstract invoke descriptor for functionClass. Value parameters come from the leading
 * type parameters whose s() equals IN_VARIANCE, and parsing stops at the first one that does not.
 * The return type is the last type parameter's j(). An empty type parameter list makes last()
 * throw NoSuchElementException.
 */
fun createFunctionInvokeDescriptor(functionClass: rg0.c_2, isSuspend: Boolean): rg0.f_2 {
    val typeParameters = functionClass.k
    val invokeDescriptor = rg0.f_2(functionClass, null, tg0.c_2.DECLARATION, isSuspend)
    val dispatchReceiverParameter = functionClass.s0()
    val valueParameters = typeParameters
        .takeWhile { (it as tg0.v0_2).s() == ji0.h1_2.IN_VARIANCE }
        .withIndex()
        .map { indexed ->
            val index = indexed.index
            val typeParameter = indexed.value as tg0.v0_2
            val typeName = typeParameter.getName().b()
            // "T" becomes "instance" and "E" becomes "receiver". Other names are lowercased with
            // Locale.ROOT, so "P1" becomes "p1" whatever the device locale.
            val parameterName = when (typeName) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeName.lowercase(Locale.ROOT)
            }
            val name = sh0.f_2.e(parameterName)
            val type = typeParameter.j()
            val source = tg0.q0_2.a
            val annotations = ug0.g_2.a
            // The indexes come from withIndex and start at 0 in declaration order, so the
            // parameter positions match the order of the type parameters.
            wg0.t0_2(invokeDescriptor, null, index, annotations, name, type, false, false, false, null, source)
        }
    invokeDescriptor.V0(
        null,
        dispatchReceiverParameter,
        emptyList(),
        emptyList(),
        valueParameters,
        (typeParameters.last() as tg0.v0_2).j(),
        tg0.z_2.ABSTRACT,
        tg0.q_2.e
    )
    // Set only after V0 has filled in the descriptor, just before it is returned.
    invokeDescriptor.w = true
    return invokeDescriptor
}

/**
 * An empty string counts as absent. Note that second comes first: first "a" and second "b" give
 * "b\na". Only one present returns it alone, and neither present returns null.
 */
fun joinNonEmpty(first: String?, second: String?): String? {
    if (second != null && second.isNotEmpty() && first != null && first.isNotEmpty()) {
        return second + '\n' + first
    }
    if (second != null && second.isNotEmpty()) {
        return second
    }
    if (first != null && first.isNotEmpty()) {
        return first
    }
    return null
}

fun getDeliveryMethodName(deliveryMethod: DeliveryMethodDetails, parcelShop: ParcelShop): String {
    // The parcel shop's own name is preferred. Without one, the method name, a space and the shop
    // id are joined, so method "Pickup" and id "42" give "Pickup 42".
    val name = parcelShop.name
    if (name == null) {
        return deliveryMethod.name + " " + parcelShop.id.value
    }
    return name
}

fun toDeliveryLabel(deliveryMethod: DeliveryMethodDetails, shipment: SelectedPoint?): Label {
    // The when covers both SelectedPoint subtypes and null with no else branch, so a new subtype
    // stops this from compiling until it is handled.
    val name = when (shipment) {
        is ParcelShopPoint -> getDeliveryMethodName(deliveryMethod, shipment.parcelShop)
        is InstorePoint -> shipment.store.name
        null -> deliveryMethod.name
    }
    return Labels.fromText(name)
}

fun formatPrice(price: Int, currency: String?): String {
    // The shared Price.decimalFormat is cloned before maximumFractionDigits is changed, so the
    // shared format keeps its own settings.
    val format = ((Price.decimalFormat.clone() as DecimalFormat).clone()) as DecimalFormat
    format.maximumFractionDigits = 0
    val formatted = format.format(Integer.valueOf(price))
    // A null currency adds nothing. Otherwise a space and the text of a CurrencyCode built from
    // the string are appended to the formatted number.
    val currencySuffix = if (currency != null) " " + CurrencyCode(currency) else ""
    return formatted + currencySuffix
}

fun <T : Enum<T>> enumValueOf(clazz: Class<T>, name: String): T {
    // Standard Enum.valueOf: the match is exact and case-sensitive, and an unknown name throws
    // IllegalArgumentException.
    return java.lang.Enum.valueOf(clazz, name)
}

fun extractOrientationSize(layoutInfo: e0.t_2): Int {
    // The value read from e() packs two 32-bit halves into one Long. Vertical takes the low half
    // and any other orientation takes the high half. A packed 0x00000064_000000C8 gives 200 for
    // Vertical and 100 otherwise.
    return (if (layoutInfo.e == w.k1_2.Vertical) layoutInfo.e() and 0xffffffffL else layoutInfo.e() shr 32).toInt()
}

/**
 * Names starting with neither "get" nor "is" go one of two ways. Those accepted by ch0.y_2.b try
 * the "set" prefix twice, once plainly and once with the "is" replacement, so "setVisible" can
 * also give "isVisible". The rest are looked up in ch0.g_2.b, with an empty list when absent.
 */
fun getPropertyAccessorNames(name: sh0.f_2): List<sh0.f_2> {
    val nameAsString = name.b()
    if (!nameAsString.startsWith("get") && !nameAsString.startsWith("is")) {
        if (ch0.y_2.b(nameAsString)) {
            return listOfNotNull(
                toPropertyIdentifier(name, "set", null, 4),
                toPropertyIdentifier(name, "set", "is", 4)
            )
        }
        return (ch0.g_2.b[name] as List<sh0.f_2>?) ?: emptyList()
    }
    // Flags 12 sets both bits: mangling stays on and the replacement is dropped, which is null
    // here anyway. If that fails, the "is" attempt runs with flags 8, so an "isOpen" name comes
    // back unchanged. A name such as "getter" fails both attempts and yields an empty list.
    val getterName = toPropertyIdentifier(name, "get", null, 12)
    return listOfNotNull(getterName ?: toPropertyIdentifier(name, "is", null, 8))
}

fun getHandwritingGestureLineMargin(viewConfiguration: ViewConfiguration): Float {
    // The scaled int from ViewConfiguration is returned as a Float with the same value.
    return viewConfiguration.scaledHandwritingGestureLineMargin.toFloat()
}

fun getHandwritingSlop(viewConfiguration: ViewConfiguration): Float {
    // Same conversion for the scaled slop value; no rounding or scaling is applied here.
    return viewConfiguration.scaledHandwritingSlop.toFloat()
}
