/*
 * Holds Compose pieces and standalone helpers. The amount field takes its style from
 * PasswordInputStyle.BASE and hands it to GiftCardTextField, which wraps TextInputField and keeps
 * a length-based validity that picks the error style. The product card list measures a width once
 * and remembers it. The plain functions clamp a scroll delta, count matching filters, store an
 * authentication token and format a colour. Only saveAuthenticationToken touches shared state: a
 * lazily created instance guarded by a lock.
 */
package app.visibility

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cardlayout.productCardListDimension
import app.jalreno.ClubStatus
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.valvotra.thesign.resources.Label
import components.TextInputField
import app.filter.FilterItemId
import input.InputOptions
import inputstyle.PasswordInputStyle
import k5.c_2
import org.json.JSONException
import pc.i_2
import pl.jaltavik.eobuwieapp.R
import price.Price
import productcard.LocalProductCardStyles
import productcard.ProductCard
import productcard.ProductCardData
import productlist.ProductCardListContent
import text.rememberTitleMeasurement
import app.textinput.TextFieldDefaults
import app.textinput.TextFieldState
import validation.AmountValidity
import java.util.Locale
import ya.s_2
import yb.l0_2

@Composable
fun GiftCardStyleWrapper(style: TextFieldState, value: Int) {
}

@Composable
fun GiftCardAmountField(
    placeholder: String,
    onValueChange: (String, AmountValidity) -> Unit,
    modifier: Modifier,
    onFocusChange: (Boolean) -> Unit = {},
    value: String?,
) {
    val styles = PasswordInputStyle.BASE
    val textFieldState = styles.toTextFieldState()
    GiftCardTextField(textFieldState, placeholder, onValueChange, modifier, onFocusChange, value)
}

@Composable
fun GiftCardTextField(
    style: TextFieldState,
    placeholder: String,
    onValueChange: (String, AmountValidity) -> Unit,
    modifier: Modifier,
    onFocusChange: (Boolean) -> Unit,
    value: String?,
) {
    // Validity lives in remembered state so it survives recomposition; it starts from the incoming
    // value's length and the callback below recomputes it on each edit.
    val inputError = remember {
        mutableStateOf(
            if ((value?.length ?: 0) <= Int.MAX_VALUE) AmountValidity.VALID else AmountValidity.EXCEEDED
        )
    }
    val value1 = inputError.value
    // An exceeded length switches the field to the error style.
    val resolvedStyle = when (value1) {
        AmountValidity.EXCEEDED -> TextFieldDefaults.LocalStyles.current.errorStyle()
        else -> style
    }
    // Keyed on onValueChange, so a new callback from the caller rebuilds the lambda; the state is
    // written before onValueChange runs, so the caller gets the same validity that sets the next
    // style.
    val onValueChangeFun = remember(Int.MAX_VALUE, onValueChange) {
        { newValue: String ->
            inputError.value =
                if (newValue.length <= Int.MAX_VALUE) AmountValidity.VALID else AmountValidity.EXCEEDED
            onValueChange(newValue, inputError.value)
        }
    }
    TextInputField(
        resolvedStyle, placeholder, onFocusChange, onValueChangeFun, Int.MAX_VALUE, InputOptions.Amount, modifier,
        0.0f, false, null, value, null, null, null, null, null, null, null,
    ) {
        // The trailing content gets the resolved style, so it follows the field into the error
        // style.
        AmountFieldTrailingContent(resolvedStyle, value)
    }
}

@Composable
fun ProductCardList(
    productCardDataList: List<ProductCardData>,
    onCardClick: (ProductCardData) -> Unit,
    onFavouriteClick: (ProductCardData, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    // Computed once from the first card's title and the whole list, then kept in state.
    widthWitchTitleValue: Dp? = run {
        val width = remember { mutableStateOf<Dp?>(null) }
        // Once set, the state holds a non-null Dp, so later compositions skip this block even if
        // the list changes; an empty list stores zero dp rather than null.
        if (width.value == null) {
            val firstOrNull = productCardDataList.firstOrNull()
            val value1: Dp? = if (firstOrNull == null) {
                null
            } else {
                productCardListDimension(
                    rememberTitleMeasurement(LocalProductCardStyles.current.titleStyle, firstOrNull.title),
                    productCardDataList,
                )
            }
            val floatWidth = Dp(value1?.value ?: 0f)
            width.value = floatWidth
        }
        val compare = width.value?.value ?: 0f
        Dp(compare)
    },
) {
    ProductCardListContent(
        productCardDataList,
        if (widthWitchTitleValue != null) e_2.c(modifier, widthWitchTitleValue.value) else modifier,
        0.0f,
    ) { productCardData: ProductCardData ->
        ProductCard(productCardData, onCardClick, onFavouriteClick)
    }
}

/**
 * Without mirror: a position at or past size gives size minus position, a position up to limit
 * gives limit minus position, and one at most limit from size gives 0; anything else gives limit.
 * With limit 10 and size 20, position 4 gives 6 and position 15 gives 0.
 */
fun coerceScrollDelta(limit: Int, position: Int, size: Int, mirror: Boolean): Int {
    if (position >= size) {
        if (mirror) {
            return 0
        }
        return size - position
    }
    // With mirror: a position at or past size gives 0, and more than limit left before size gives
    // limit. Otherwise a position above limit gives size minus position and any other gives limit
    // minus position. With limit 10 and size 20, position 15 gives 5.
    if (if (!mirror) position <= limit else size - position > limit) {
        if (!mirror) {
            return limit - position
        }
    } else {
        if (if (mirror) position > limit else size - position <= limit) {
            if (!mirror) {
                return 0
            }
            return size - position
        }
        if (mirror) {
            return limit - position
        }
    }
    return limit
}

/**
 * Each selected id counts once per occurrence if any child has an equal value, so [a, b, a]
 * against [a] gives 2; no matches, empty lists included, give null rather than 0.
 */
fun countMatchingFilters(selectedIds: List<FilterItemId>, childrenFilterIds: List<FilterItemId>): Int? {
    val matchCount = selectedIds.count { filterItemId ->
        childrenFilterIds.any { childFilterId -> childFilterId.value == filterItemId.value }
    }
    return if (matchCount > 0) matchCount else null
}

fun saveAuthenticationToken(authenticationToken: AuthenticationToken?) {
    val lock = ya.h.d
    // The unlocked read skips the lock once the instance exists, and the second read inside the
    // lock keeps two threads from both creating and storing one.
    val instance = ya.h.e ?: synchronized(lock) {
        ya.h.e ?: run {
            val applicationContext = s_2.a()
            val localBroadcastManager: c_2 = c_2.a(applicationContext)
            val created = ya.h(localBroadcastManager, i_2(28))
            ya.h.e = created
            created
        }
    }
    val cache = instance.b
    val oldToken = instance.c
    instance.c = authenticationToken
    if (authenticationToken != null) {
        // If building the JSON throws JSONException, nothing is written, but the in-memory token
        // is already replaced and the broadcast check still runs.
        try {
            val jsonObject = authenticationToken.a()
            (cache.b as SharedPreferences).edit()
                .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", jsonObject.toString())
                .apply()
        } catch (e: JSONException) {
        }
    } else {
        (cache.b as SharedPreferences).edit().remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
            .apply()
        l0_2.u(s_2.a())
    }
    // Clearing an already null token, or storing an equal one, sends nothing; any other change,
    // clearing included, broadcasts the old and new tokens.
    if (if (oldToken == null) authenticationToken != null else oldToken != authenticationToken) {
        val intent = Intent(
            s_2.a(),
            CurrentAuthenticationTokenChangedBroadcastReceiver::class.java
        )
        intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
        intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
        intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", authenticationToken)
        instance.a.c(intent)
    }
}

fun colorToRgbaString(color: Int): String {
    val objArr = arrayOf<Any>(
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )
    // Alpha becomes a fraction with three decimals, and Locale.US keeps the decimal point a dot;
    // 0x80FF0000 gives rgba(255,0,0,0.502).
    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *objArr)
}
