/*
 * Collects unrelated helpers: a print dispatcher, a Compose list of password validation messages,
 * color token accessors, text selection handle placement, a segment lookup by byte position, and
 * converters between form, API, database and analytics models. Most converters build the target
 * object field by field. The address converters trim input and substitute empty strings for
 * missing values. selectionHandleOffset and segmentIndex are pure computations that depend only on
 * their arguments.
 */
package ui.mappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import addressform.AddressFormState
import app.api.toApiStoreId
import app.billing.CompanyBillingAddress
import app.billing.PrivateBillingAddress
import app.cart2.StoreCartItem
import app.cart4.AddItemToCartData
import app.mapping.toApiProductId
import app.passwordvalidation2.LocalPasswordMessageStyles
import app.passwordvalidation2.LocalPasswordValidationStyle
import app.passwordvalidation2.MessageSeverity
import app.passwordvalidation2.PasswordValidationMessageParameters
import app.store.Store
import app.user.PhoneNumber
import app.user.UserAddressData
import bytes.SegmentedBytes
import com.valvotra.api.model.APIAddItemCartRequest
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APIProductSku
import com.valvotra.modivoapp.lib.storage.model.user.DbPhoneNumber
import com.valvotra.modivoapp.lib.storage.model.user.DbUserAddressData
import common.BillingAddress
import ecommerce.AnalyticsCartItem
import java.io.PrintStream
import java.io.PrintWriter
import java.io.Serializable
import kotlin.math.max
import product.variantName
import text.TextLayout
import theme.KosmosTokens
import tracking.ItemCategory
import tracking.StoreType
import tracking.itemCategoryOf
import tracking.joinItemCategories
import ui.colors.ColorTokens
import ui.components.CaptionText
import ui.shape.roundedShape
import ui.util.clipTo
import ui.util.storeTypeName

/** Prints values to either a [PrintStream] (kind 0) or a [PrintWriter] (any other kind). */
class PrintTarget(val target: Any, val kind: Int) {
    /**
     * kind picks the cast, so a kind-0 target that is not a PrintStream, or any other kind with a
     * non-PrintWriter target, throws ClassCastException; returning this allows chained calls.
     */
    fun print(value: Serializable): PrintTarget {
        when (kind) {
            0 -> {
                (target as PrintStream).print(value)
                return this
            }
            else -> {
                (target as PrintWriter).print(value)
                return this
            }
        }
    }
}

@Composable
internal fun PasswordValidationMessageList(
    messages: List<PasswordValidationMessageParameters>,
) {
    val style = LocalPasswordValidationStyle.current
    // The column fills the width, is clipped to a rounded shape of the xs size, and spaces
    // messages by the small gap.
    Column(
        modifier = Modifier.fillMaxWidth().clipTo(roundedShape(KosmosTokens.theme.sizes.xs.dp)),
        verticalArrangement = Arrangement.spacedBy(KosmosTokens.theme.gaps.small),
    ) {
        messages.forEach { params ->
            CaptionText(
                params.label.resolve(),
                when (params.severity) {
                    MessageSeverity.ERROR -> LocalPasswordMessageStyles.current.error
                    MessageSeverity.SUCCESS -> LocalPasswordMessageStyles.current.success
                    MessageSeverity.DEFAULT -> LocalPasswordMessageStyles.current.default
                },
                null,
                params.icon,
                params.iconDescription,
            )
        }
    }
}

/**
 * Each colorTokenN function returns ColorTokens.tokenN unchanged.
 */
fun colorToken1(): Long = ColorTokens.token1

fun colorToken8(): Long = ColorTokens.token8

fun colorToken5(): Long = ColorTokens.token5

fun colorToken6(): Long = ColorTokens.token6

fun colorToken7(): Long = ColorTokens.token7

fun colorToken4(): Long = ColorTokens.token4

fun colorToken11(): Long = ColorTokens.token11

fun colorToken12(): Long = ColorTokens.token12

fun colorToken3(): Long = ColorTokens.token3

fun colorToken2(): Long = ColorTokens.token2

fun colorToken15(): Long = ColorTokens.token15

fun colorToken14(): Long = ColorTokens.token14

fun colorToken13(): Long = ColorTokens.token13

/** Returns the packed (x, y) position of a selection handle at [offset], clamped to the layout size. */
fun selectionHandleOffset(
    layout: TextLayout,
    offset: Int,
    isStartHandle: Boolean,
    areHandlesCrossed: Boolean,
): Long {
    val paragraph = layout.multiParagraph
    val size = layout.size
    val line = paragraph.getLineForOffset(offset)
    // An offset past the last line yields this constant instead of a clamped position.
    if (line >= paragraph.lineCount) {
        // packed "unspecified" position
        return 9205357640488583168L
    }
    // The start handle when not crossed, or the end handle when crossed, reads direction at
    // offset; otherwise it reads at the previous character, and offset 0 stays 0 through max.
    val directionOffset =
        if (isStartHandle && !areHandlesCrossed || !isStartHandle && areHandlesCrossed) offset else max(offset - 1, 0)
    // x is clamped to [0, width], with width taken from the upper 32 bits of size; for example, an
    // x of -3 becomes 0.
    val x = layout.getHorizontalPosition(
        offset,
        layout.getBidiRunDirection(directionOffset) == layout.getParagraphDirection(offset),
    ).coerceIn(0.0f, (size shr 32).toInt().toFloat())
    val y = paragraph.getLineBottom(line).coerceIn(0.0f, (size and 0xffffffffL).toInt().toFloat())
    // Packs the raw float bits of x into the high half and y into the low half, matching the
    // layout of size.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun colorToken10(): Long = ColorTokens.token10

fun colorToken9(): Long = ColorTokens.token9

/** Binary search over the segment directory for the segment containing [pos]. */
fun segmentIndex(bytes: SegmentedBytes, pos: Int): Int {
    val directory = bytes.directory
    // Looks for pos + 1. An exact match returns its index; otherwise the loop ends with low as the
    // insertion point, which is returned.
    val value = pos + 1
    val segmentCount = bytes.segments.size
    // Only the first segments.size entries of directory are searched.
    var high = segmentCount - 1
    var low = 0
    var mid = 0
    while (true) {
        if (low > high) {
            // Example with directory [3, 7, 10]: pos 5 searches for 6 and narrows to low 1 > high
            // 0, giving mid -2 and returning inv(-2) = 1; pos 2 hits 3 exactly and returns 0.
            mid = -low - 1
            break
        }
        mid = (low + high) ushr 1
        val midValue = directory[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            break
        }
        high = mid - 1
    }
    if (mid >= 0) {
        return mid
    }
    return mid.inv()
}

fun AddItemToCartData.toApiRequest(): APIAddItemCartRequest =
    APIAddItemCartRequest(
        productId.toApiProductId(),
        APIProductSku(sku.value),
        storeId.toApiStoreId(),
        APIProductOfferId(offerId.value),
        quantity,
    )

fun AddressFormState.toBillingAddress(): BillingAddress {
    // Private persons get only the address; companies also carry a trimmed company name, which may
    // stay null, and a tax id that defaults to an empty string.
    if (isPrivatePerson) {
        return PrivateBillingAddress(toAddress())
    }
    return CompanyBillingAddress(
        toAddress(),
        companyName?.trim(),
        taxId?.trim() ?: "",
    )
}

fun DbUserAddressData.toUserAddress(): UserAddressData? {
    // A missing phone number drops the whole address and yields null.
    val phoneNumber = phoneNumber ?: return null
    return UserAddressData(
        firstName,
        lastName,
        PhoneNumber(phoneNumber.value),
        street,
        buildingNumber,
        localNumber,
        postCode,
        city,
        country,
    )
}

fun StoreCartItem.toAnalyticsItem(store: Store): AnalyticsCartItem {
    val storeType = if (store.isInternal) StoreType.INTERNAL else StoreType.EXTERNAL
    // The category combines the size kind and the store type into one value through
    // joinItemCategories.
    val itemCategory = joinItemCategories(
        listOf(
            if (!product.isMultiSize) ItemCategory.ONE_SIZE else ItemCategory.MULTI_SIZE,
            itemCategoryOf(storeType),
        ),
    )
    val productSku = product.sku.value
    val name = product.name
    val brand = product.brand
    val category = product.category
    val price = pricing.finalPrice.amount.toDouble()
    val currency = pricing.finalPrice.currency.code
    // Null when the item has no regular price, whereas the final price is read without a null
    // check.
    val regularPrice = pricing.regularPrice?.amount?.toDouble()
    val details = product
    // The second argument is true for one-size products.
    val variant = variantName(details.size, !details.isMultiSize)
    val itemQuantity = quantity
    val storeTypeLabel = storeTypeName(storeType)
    val isOnSale = product.isOnSale
    return AnalyticsCartItem(
        productSku,
        name,
        brand,
        category,
        price,
        currency,
        regularPrice,
        variant,
        itemQuantity,
        itemCategory,
        storeTypeLabel,
        isOnSale,
    )
}

fun UserAddressData.toDbUserAddressData(): DbUserAddressData =
    DbUserAddressData(
        firstName,
        lastName,
        DbPhoneNumber(phoneNumber.value),
        street,
        buildingNumber,
        localNumber,
        postCode,
        city,
        country,
    )

/**
 * Every field is trimmed and missing values become empty strings, except localNumber, which stays
 * null.
 */
fun AddressFormState.toAddress(): UserAddressData =
    UserAddressData(
        firstName?.trim() ?: "",
        lastName?.trim() ?: "",
        PhoneNumber(phoneNumber?.trim() ?: ""),
        street?.trim() ?: "",
        buildingNumber?.trim() ?: "",
        localNumber?.trim(),
        postCode?.trim() ?: "",
        city?.trim() ?: "",
        country?.trim() ?: "",
    )
