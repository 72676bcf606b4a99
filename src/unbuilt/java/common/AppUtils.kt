/*
 * Collects unrelated helpers in one class. The instance side implements four interfaces: a and b
 * do nothing, c and j route to createTypeface, and toString picks a label by kind, the only field.
 * The companion's static helpers share no state and each stands alone. They cover base64, hex and
 * UTF-8 wrapping into l_2, text lookup from styled attributes, crash-report upload, typeface and
 * corner-position choice, screen argument wiring and ViewModelProvider construction.
 */
package common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.z0_2
import app.checkout.newaddress.CheckoutNewAddressScreen
import app.ui.productcard.AnimateOffsetStep
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import a8.d_2
import viewmodel.b_2
import kotlin.coroutines.g_2
import kotlin.text.Charsets
import org.json.JSONArray
import app.collections.f0_2
import app.collections.r_2
import app.ui.product.l_2
import v2.b0_2
import v2.u_2
import v2.w_2
import yb.l0_2
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class AppUtils(val kind: Int) : d_2, b_2, g_2, b0_2 {

    override fun a() {
    }

    override fun b(index: Int, value: Any) {
    }

    override fun c(fontFamily: w_2, fontWeight: u_2, style: Int): Typeface? {
        // The family's f value becomes the typeface name, so the rules for named families in
        // createTypeface apply.
        return createTypeface(fontFamily.f, fontWeight, style)
    }

    override fun toString(): String {
        // Only kinds 9 and 25 have fixed labels; every other kind falls back to the default Object
        // description.
        return when (kind) {
            9 -> "CompositionErrorContext"
            25 -> "NULL_VALUE"
            else -> super.toString()
        }
    }

    override fun j(style: Int, fontWeight: u_2): Typeface? {
        return createTypeface(null, fontWeight, style)
    }

    companion object {
        @JvmStatic
        fun wrapAddressArgs(newArgs: CheckoutNewAddressScreenArgs): CheckoutNewAddressScreen {
            val instance = CheckoutNewAddressScreen()
            // The arguments go through the screen's first delegated property before the instance
            // is returned, so callers receive it already configured.
            instance.argsDelegate.setValue(instance, CheckoutNewAddressScreen.delegatedProperties[0], newArgs)
            return instance
        }

        @JvmStatic
        fun obtainTextArray(context: Context, attrs: AttributeSet?, attrIds: IntArray): Array<CharSequence?> {
            val result = arrayOfNulls<CharSequence>(attrIds.size)
            for (i in attrIds.indices) {
                result[i] = null
            }
            val a = context.obtainStyledAttributes(attrs, attrIds)
            for (i in attrIds.indices) {
                val resourceId = a.getResourceId(i, 0)
                // A resource id of 0 means the attribute is absent or holds an inline value rather
                // than a reference, so that slot stays null.
                if (resourceId != 0) {
                    result[i] = context.resources.getText(resourceId)
                }
            }
            // Recycling comes only after every id has been read, because a TypedArray must not be
            // used once returned to the pool.
            a.recycle()
            return result
        }

        @JvmStatic
        fun wrapBytes(bytes: ByteArray): l_2 {
            val l = bytes.size
            rl0.b_2.p(bytes.size, 0, l)
            return l_2(r_2.k(bytes, 0, l))
        }

        @JvmStatic
        fun uploadCrashReports() {
            if (l0_2.a0()) {
                return
            }
            val tDir = lg0.b_2.T()
            // A null directory yields an empty array, so the upload call below still runs with an
            // empty list.
            val files: Array<File> = tDir?.listFiles(ac.e_2(0)) ?: arrayOf()
            val list = ArrayList<Any?>(files.size)
            for (file in files) {
                list.add(ll0.d_2.J(file))
            }
            val filtered = ArrayList<Any?>()
            for (any in list) {
                // Each mapped entry is cast to ac.c_2, so any other type from ll0.d_2.J throws
                // ClassCastException; only entries whose c() is true are kept.
                val report = any as ac.c_2
                if (report.c()) {
                    filtered.add(any)
                }
            }
            val sorted = f0_2.i0(filtered, androidx.compose.foundation.lazy.layout.a_2(4))
            val ja = JSONArray()
            // At most the first five reports are sent
            for (i in 0 until minOf(sorted.size, 5)) {
                ja.put(sorted[i])
            }
            // bc.b_2 receives the whole sorted list, not only the entries placed in the array.
            lg0.b_2.Q0("crash_reports", ja, bc.b_2(sorted, 1))
        }

        @JvmStatic
        fun decodeBase64(str: String): l_2? {
            // Only trailing padding and whitespace are trimmed; an '=' anywhere else reaches the
            // else branch below and yields null.
            var length = str.length
            while (length > 0) {
                val last = str[length - 1]
                if (!(last == '=' || last == '\n' || last == '\r' || last == ' ' || last == '\t')) {
                    break
                }
                length--
            }
            // Each character carries 6 bits, so length*6/8 bounds the output; interior whitespace
            // inflates this, and the array is trimmed at the end.
            val capacity = ((length * 6L) / 8L).toInt()
            var bytes = ByteArray(capacity)
            var inCount = 0
            var word = 0
            var pos = 0
            for (i in 0 until length) {
                val ch = str[i]
                // Both the standard (+ /) and URL-safe (- _) alphabets are accepted; lowercase
                // starts at 26 and digits at 52, e.g. 'a' - 'G' = 26 and '0'.code + 4 = 52.
                val bits = when {
                    ch in 'A'..'Z' -> ch - 'A'
                    ch in 'a'..'z' -> ch - 'G'
                    ch in '0'..'9' -> ch.code + 4
                    ch == '+' || ch == '-' -> 62
                    ch == '/' || ch == '_' -> 63
                    ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t' -> continue
                    else -> return null
                }
                word = (word shl 6) or bits
                inCount++
                if (inCount % 4 == 0) {
                    bytes[pos++] = (word shr 16).toByte()
                    bytes[pos++] = (word shr 8).toByte()
                    bytes[pos++] = word.toByte()
                }
            }
            val remainder = inCount % 4
            if (remainder == 1) {
                // A single leftover character cannot encode a whole byte
                return null
            }
            // Worked case: "QQ==" trims to two values of 16, word = 1040, and (1040 shl 12) shr 16
            // = 65, one byte 'A'; three leftovers give two bytes after shifting in six zero bits.
            if (remainder == 2) {
                bytes[pos++] = ((word shl 12) shr 16).toByte()
            } else if (remainder == 3) {
                word = word shl 6
                bytes[pos++] = (word shr 16).toByte()
                bytes[pos++] = (word shr 8).toByte()
            }
            // pos falls short of capacity only when whitespace was skipped, so the array is cut to
            // the bytes actually written.
            if (pos != capacity) {
                bytes = Arrays.copyOf(bytes, pos)
            }
            return l_2(bytes)
        }

        @JvmStatic
        fun createTypeface(typefaceName: String?, fontWeight: u_2, style: Int): Typeface? {
            // Only style 0 with weight u_2.e and no name short-circuits to Typeface.DEFAULT;
            // everything else builds a weighted typeface.
            if (style == 0 && fontWeight == u_2.e && (typefaceName == null || typefaceName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // A named family is first created in normal style, then the three-argument create
            // applies the weight, with style 1 alone meaning italic.
            val fontWeight1 = if (typefaceName != null) Typeface.create(typefaceName, 0) else Typeface.DEFAULT
            val weight = fontWeight.a
            val italic = style == 1
            return Typeface.create(fontWeight1, weight, italic)
        }

        @JvmStatic
        fun resolveCornerPosition(index: Int, size: Int): AnimateOffsetStep {
            // Index 0 is checked first, so a one-item list gets ALL rather than RIGHT; for size 3,
            // indices 0, 1 and 2 give LEFT, NONE and RIGHT.
            return if (index == 0) {
                if (size == 1) AnimateOffsetStep.ALL else AnimateOffsetStep.LEFT
            } else if (index == size - 1) {
                AnimateOffsetStep.RIGHT
            } else {
                AnimateOffsetStep.NONE
            }
        }

        @JvmStatic
        fun decodeHex(str: String): l_2 {
            // Odd lengths are rejected because each output byte takes two characters.
            if (str.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $str")
            }
            val result = ByteArray(str.length / 2)
            for (i in result.indices) {
                // The character at the even position supplies the upper four bits and the next
                // character the lower four.
                val d1 = sl0.b_2.a(str[i * 2]) shl 4
                val d2 = sl0.b_2.a(str[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return l_2(result)
        }

        @JvmStatic
        fun encodeUtf8(str: String): l_2 {
            val l = l_2(str.toByteArray(Charsets.UTF_8))
            l.c = str
            return l
        }

        @JvmStatic
        fun obtainViewModel(owner: ViewModelStoreOwner, factory: z0_2?, creationExtras: Int): ViewModelProvider {
            var factory: ViewModelProvider.Factory? = factory
            // Bit 2 of creationExtras replaces the passed factory with the owner's default, or
            // with h5.b_2.a when the owner has none; without that bit a null factory reaches !!
            // and throws NullPointerException.
            if ((creationExtras and 2) != 0) {
                factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else h5.b_2.a
            }
            // Creation extras come from the owner whenever it provides defaults, regardless of the
            // bit, and otherwise from f5.a_2.b.
            val creationExtrasValue = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else f5.a_2.b
            return ViewModelProvider(owner.viewModelStore, factory!!, creationExtrasValue)
        }
    }
}
