/*
 * Stand-alone helpers that share no state and need no call order: Compose error and state helpers,
 * JSON and pair checks, text size stripping with mode scaling, and mappings of social, cart and
 * promotion types. removeSizeSpans writes -Float.MAX_VALUE as the font size, and scaleByMode
 * returns that value unchanged.
 */
package app.filters

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan

import androidx.compose.runtime.a_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.p2_2
import androidx.compose.runtime.p_2

import anchor.Anchor

import app.account.Promotion
import app.cart2.CartItemId
import app.ui.util.ComposeUtils
import app.user.SocialProvider

import com.valvotra.api.model.APICartItemId

import org.json.JSONObject


import promotion.PromotionViewEntity

import state.StateHolder

import androidx.compose.ui.text.TextLayoutInput

fun Throwable.reportError(anchor: Anchor?, reader: p2_2, composer: a_2) {
	// Without an anchor nothing is attached to the error.
	if (anchor == null) return
	ComposeUtils.attachToError(this, p_2(composer, 6, reader, anchor))
}

fun createStateHolder(anchor: Anchor, reader: p2_2): StateHolder {
	return StateHolder(anchor, reader)
}

fun JSONObject.getOptionalString(name: String): String? {
	// A missing key gives null instead of the exception getString throws.
	return if (has(name)) {
		getString(name)
	} else {
		null
	}
}

fun Pair<String, CharSequence>.isProcessorDigits(): Boolean {
	return when {
		first != "processor" -> false
		else -> {
			// An empty second value also gives true, since all() holds on no characters;
			// ("processor", "12a") gives false.
			second.all { it.isDigit() }
		}
	}
}

// Resets the size settings and strips embedded absolute and relative size spans from the text.
fun removeSizeSpans(layoutInput: TextLayoutInput) {
	with(layoutInput) {
		fontSize = -Float.MAX_VALUE
		lineHeight = Int.MIN_VALUE
		val original = text
		if (original !is Spanned) return
		// A Spanned value that is not Spannable is copied into a SpannableString, and the copy
		// replaces text so its spans can be removed.
		val spanned = if (original is Spannable) original else SpannableString.valueOf(original)
		text = spanned
		spanned.getSpans(0, spanned.length, Any::class.java).forEach {
			if (it is AbsoluteSizeSpan || it is RelativeSizeSpan) spanned.removeSpan(it)
		}
	}
}

// Closes groups until the index lies inside the current parent group.
fun skipGroupsUntil(reader: p2_2, applier: c_2<Any?>, index: Int) {
	// The loop stops once index lies strictly between reader.v and reader.u, or when both reader.v
	// and index are 0; with v = 3, u = 10 and index = 5 it does not run.
	while (!(index > reader.v && index < reader.u || reader.v == 0 && index == 0)) {
		reader.L()
		if (reader.x(reader.v)) {
			applier.z()
		}
		reader.j()
	}
}

// Mode 0 scales by height, mode 1 by width, mode 2 keeps the value as it is.
internal fun scaleByMode(value: Float, mode: Int, width: Int, height: Int): Float {
	// Example: value 0.5, mode 1 and width 200 give 100; any mode other than 0, 1 or 2 gives
	// -Float.MAX_VALUE.
	return when {
		value == -Float.MAX_VALUE -> -Float.MAX_VALUE
		mode != 0 -> when (mode) {
			1 -> value * width
			2 -> value
			else -> -Float.MAX_VALUE
		}
		else -> value * height
	}
}

internal fun SocialProvider.providerName(): String {
	// With no else branch, this only compiles while every SocialProvider case is listed here.
	return when(this) {
		SocialProvider.GOOGLE -> "google"
		SocialProvider.FACEBOOK -> "facebook"
	}
}

fun CartItemId.toCartItemId(): APICartItemId = APICartItemId(this.value)

fun Promotion.toCartItemModel(): PromotionViewEntity {
	// Arguments are positional, so their order must match the PromotionViewEntity constructor;
	// only the button's text is kept, or null when there is no button.
	return PromotionViewEntity(
		promotionPhoto,
		promotionHeadline,
		promotionDescription,
		promotionBadge,
		promotionButton?.text,
		promotionCode,
		promotionCodeType,
		promotionUnavailabilityReasonMessage
	)
}
