/*
 * Combines several roles chosen by index: a Retrofit converter that unwraps 14 API value types
 * into ValueWrapper, a Compose easing curve, colour transfer functions, Sentry sampling setup and
 * two listener callbacks. The constructor's index picks the branch in convert, transform and c.
 * With no matching case, convert falls back to APIMerchantId, while transform and c return their
 * input unchanged. The methods share no state besides index.
 */
package app.converters

import app.util.value.ValueWrapper
import retrofit2.Converter

import com.valvotra.api.model.APIAgreementId
import com.valvotra.api.model.APIAnalyticsLabel
import com.valvotra.api.model.APICategoryName
import com.valvotra.api.model.APIColorHex
import com.valvotra.api.model.APICustomerId
import com.valvotra.api.model.APIFieldErrorExtraId
import com.valvotra.api.model.APILoyaltyCardNumber
import com.valvotra.api.model.APIMerchantId
import com.valvotra.api.model.APIOrderNumber
import com.valvotra.api.model.APIPassword
import com.valvotra.api.model.APIPhoneNumber
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APISsoToken
import com.ixlera.sdk.core.listeners.ActionListener
import com.ixlera.sdk.core.listeners.DataActionListener

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

import kotlin.math.pow
import kotlin.math.withSign

import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.colorspace.ColorSpaces

class GeneralValueAdapter(val index: Int) : Converter<Any?, Any?>, Sentry.OptionsConfiguration<SentryAndroidOptions>, ActionListener, DataActionListener<Any?>, Easing {

    /**
     * Takes the same (ValueWrapper, Int) arguments as the other converters' constructors and
     * delegates to the primary one with index.
     */
    constructor(wrapper: ValueWrapper<*>, index: Int) : this(index)

    override fun transform(input: Float): Float = when (index) {
        // Bounce easing curve
        26 -> {
            // Piecewise bounce with breakpoints at 4/11, 8/11 and 10/11, where each arc is 7.5625
            // * (input - centre)^2 plus a floor. Example: 0.5 falls in the second arc, t = 0.5 -
            // 6/11 ≈ -0.04545, and 7.5625 * t^2 ≈ 0.015625, giving 0.765625. At 1.0 the last arc
            // gives 0.015625 + 0.984375 = 1.0.
            if (input < 0.36363637f) 7.5625f * input * input
            else if (input < 0.72727275f) {
                val t = input - 0.54545456f; 7.5625f * t * t + 0.75f
            } else if (input < 0.90909094f) {
                val t = input - 0.8181818f; 7.5625f * t * t + 0.9375f
            } else {
                val t = input - 0.95454544f; 7.5625f * t * t + 0.984375f
            }
        }

        else -> input
    }

    /**
     * Sentry's options for the Android SDK: the sample rates.
     */
    override fun configure(options: SentryAndroidOptions) {
        // The DSN is a setting: Sentry reads it from the manifest's io.sentry.dsn meta-data.
        // One rate drives both trace and error sampling, so about 1 in 100 of each is sent.
        val rate = 0.01
        options.tracesSampleRate = rate
        options.sampleRate = rate
    }

    // Compose's colour-space transfer functions (its DoubleFunction is internal, so this is a plain member).
    fun c(value: Double): Double = when (index) {
        // Sign-preserving sRGB encoding
        19 -> {
            val absV = if (value < 0.0) -value else value
            // Below the threshold the value is scaled by 12.92 (dividing by 0.0774). Above it,
            // value^(1/2.4) gets the offset and scale, which equals 1.055 * v^(1/2.4) - 0.055.
            // Example: 0.001 encodes to about 0.01292, and -0.001 gives -0.01292 through withSign.
            val r = if (absV < 0.0031308049535603718) absV / 0.07739938080495357
            else (absV.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
            r.withSign(value)
        }

        // Sign-preserving sRGB decoding
        20 -> {
            val absV = if (value < 0.0) -value else value
            // Inverse of case 19: at or above 0.04045 the result is ((v + 0.055) / 1.055)^2.4, and
            // below it v / 12.92. Example: 0.5 gives about 0.214, and -0.5 gives about -0.214.
            val r = if (absV >= 0.04045) (0.9478672985781991 * absV + 0.05213270142180095).pow(2.4)
            else absV * 0.07739938080495357
            r.withSign(value)
        }

        // Cases 21 to 24 delegate to Compose's BT.2020 HLG and PQ spaces, using oetf to encode and
        // eotf to decode, with no sign handling added here.
        21 -> ColorSpaces.Bt2020Hlg.oetf(value)
        22 -> ColorSpaces.Bt2020Hlg.eotf(value)
        23 -> ColorSpaces.Bt2020Pq.oetf(value)
        24 -> ColorSpaces.Bt2020Pq.eotf(value)
        else -> value
    }

    /**
     * Casts, reads value and wraps like the other converters. A wrong type or null throws, and
     * indices above 12 or below 0 use APIMerchantId.
     */
    override fun convert(o: Any?): Any? = when (index) {
        0 -> ValueWrapper((o as APIPhoneNumber).value)
        1 -> ValueWrapper((o as APIPassword).value)
        2 -> ValueWrapper((o as APIAnalyticsLabel).value)
        3 -> ValueWrapper((o as APIColorHex).value)
        4 -> ValueWrapper((o as APIProductOfferId).value)
        5 -> ValueWrapper((o as APILoyaltyCardNumber).value)
        6 -> ValueWrapper((o as APICategoryName).value)
        7 -> ValueWrapper((o as APIOrderNumber).value)
        8 -> ValueWrapper((o as APIFieldErrorExtraId).value)
        9 -> ValueWrapper((o as APISsoToken).value)
        10 -> ValueWrapper((o as APICustomerId).value)
        11 -> ValueWrapper((o as APIAgreementId).value)
        12 -> ValueWrapper((o as APIProductId).value)
        else -> ValueWrapper((o as APIMerchantId).value)
    }

    /**
     * Both listener callbacks return at once without using their input.
     */
    override fun onAction() {}
    override fun onDataAction(data: Any?) {}
}
