/*
 * Wraps one untyped value behind many interfaces, with an integer tag that the constructor sets.
 * Most methods cast value to the kind they need, such as ContentInfo or its builder, Layout,
 * InputStream, Shader, WindowManager or a key-command mapper. A method therefore works only on a
 * wrapper built around that kind and throws ClassCastException otherwise. The tag is read only by
 * toString. The one-argument Int constructor also uses the tag to pick a starting value. The many
 * u_2 methods return this unchanged.
 */
package app.signin

import a6.p_2
import android.content.ClipData
import android.graphics.Region
import android.graphics.Shader
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.a1_2
import ga.r_2
import ga.w_2
import app.bridge.reference.k1_2
import app.bridge.reference.t0_2
import app.bridge.reference.u0_2
import j6.q_2
import ja.l_2
import ja.m_2
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.MatchResult
import app.collections.h0_2
import q5.y_2
import tg0.o_2
import tg0.u_2
import tg0.v_2
import tg0.z_2
import yi0.f0_2
import yi0.t1_2

/**
 * value is a var, so setShader and the audio constructor can replace the wrapped value after
 * construction.
 */
class TypedWrapper private constructor(val type: Int, var value: Any?) :
    r_2, io.sentry.android.replay.util.e_2, j4.c_2, j4.e_2, q_2, m_2, u_2, w2.r_2 {
    override fun build_2(): v_2 {
        return value as li0.c_2
    }

    override fun build(): j4.f_2 {
        // The built ContentInfo is wrapped again through the ContentInfo constructor, so the new
        // wrapper gets tag 7 and prints as ContentInfoCompat.
        return j4.f_2(TypedWrapper((value as ContentInfo.Builder).build()))
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun toString(): String {
        // Only tag 7 gets the ContentInfoCompat form. Every other tag falls back to Any.toString.
        return if (type == 7) "ContentInfoCompat{${value as ContentInfo?}}"

        else super.toString()
    }

    /**
     * Like setExtras and setFlags, this requires value to be a ContentInfo.Builder and passes it,
     * with the argument, to a p_2 helper.
     */
    override fun f(uri: Uri) {
        p_2.y(value as ContentInfo.Builder, uri)
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun t(): ClipData? {
        return (value as ContentInfo).clip
    }

    override fun setExtras(extras: Bundle) {
        p_2.z(value as ContentInfo.Builder, extras)
    }

    override fun r(): ContentInfo {
        return value as ContentInfo
    }

    override fun setFlags(flags: Int) {
        p_2.x(value as ContentInfo.Builder, flags)
    }

    override fun j(factory: w_2): ga.q_2 {
        return ha.a_2(
            value as ie0.a_2
        )
    }

    override fun unregister() {}

    fun getShader(): Shader {
        return value as Shader
    }

    fun setShader(shader: Shader) {
        value = shader
    }

    override fun B(kind: tg0.c_2): u_2 {
        return this
    }

    override fun C(visibility: o_2): u_2 {
        return this
    }

    /**
     * Reads one byte. End of stream (-1) throws l_2 instead of returning a value, so results stay
     * in 0..255; for example, byte 0xC8 comes back as 200.
     */
    @Throws(IOException::class)
    override fun D(): Short {
        val ch: Int = (value as InputStream).read()
        if (ch == -1) {
            throw  l_2()
        } else return ch.toShort()
    }

    /**
     * Sums the lengths of the strings before index i. For ["ab", "cde", "f"] and i = 2 the result
     * is 2 + 3 = 5. An i of 0 or less gives 0, and an i past the end gives the total length.
     */
    override fun E(i: Int): Int {
        var length = 0
        (value as oj.f_2).b.forEachIndexed { index, obj ->
            val str = obj as String
            if (i > index) {
                length += str.length
            }
        }
        return length
    }

    override fun F(owner: tg0.l_2): u_2 {
        return this
    }

    override fun G(modality: z_2): u_2 {
        return this
    }

    override fun H(): u_2 {
        return this
    }

    override fun x(i: Int): Int {
        return (value as Layout).getLineBottom(i)
    }

    override fun p(): u_2 {
        return this
    }

    /**
     * The first argument is ignored; only i2 is used, as a text offset.
     */
    override fun c(i: Int, i2: Int): Float {
        return (value as Layout).getPrimaryHorizontal(i2)
    }

    /**
     * Passes the window manager's default display to v.
     */
    override fun A(v: a6.v_2) {
        v.j((value as WindowManager).defaultDisplay)
    }

    override fun s(i: Int): Int {
        return (value as Layout).getEllipsisCount(i)
    }

    /**
     * Calls target.a(id) only when enabled; a disabled call leaves target untouched.
     */
    fun applyIfEnabled(id: Int, enabled: Boolean) {
        val target = value as a1_2
        if (enabled) {
            target.a(id)
        }
    }

    fun unwrap(): MatchResult {
        return value as kotlin.text.k_2
    }

    override fun e(name: sh0.f_2): u_2 {
        return this
    }

    override fun g(): u_2 {
        return this
    }

    override fun h(i: Int): Int {
        return (value as Layout).getLineStart(i)
    }

    override fun k(): Int {
        return (value as Layout).lineCount
    }

    override fun z(d: wg0.d_2): u_2 {
        return this
    }

    override fun b(i: Int): Int {
        return (value as Layout).getLineTop(i)
    }

    /**
     * A null requester or a missing job leaves everything as it is. Otherwise the job gets a(null)
     * and u is cleared, so the next requestToolbar call can start a fresh job.
     */
    fun cancelToolbarRequest() {
        val requester = value as o0.i_2?
        if (requester != null) {
            val job: t1_2? = requester.u
            if (job != null) {
                job.a(null)
                requester.u = null
            }
        }
    }

    @Throws(IOException::class)
    override fun d(): Int {
        // Combines two bytes read by D, with the first as the high byte: 0x01 then 0x02 gives 258.
        // Kotlin evaluates the operands left to right, so the order is fixed. End of stream at
        // either byte throws l_2.
        return (D().toInt() shl 8) or D().toInt()
    }

    /**
     * A null value logs and throws of0.i_2. Work starts only when b.n is true and there is either
     * no job or an inactive one, so a running job is not duplicated. If g2.g_2.h yields no p0.h,
     * the method returns without starting anything. Otherwise the new job is stored in b.u.
     */
    fun requestToolbar() {
        val b = value as o0.i_2? ?: run {
            z.b_2.d("ToolbarRequester is not initialized.")
            throw of0.i_2(0)
        }
        if (b.n) {
            val job: t1_2? = b.u
            if (job == null || !job.isActive) {
                val h2 = g2.g_2.h(
                    b,
                    p0.i_2.b
                ) as p0.h? ?: return

                b.u = f0_2.u(
                    b.x0(),
                    null,
                    o0.h(b, h2, null),
                    1
                )
            }
        }
    }

    override fun i(): u_2 {
        return this
    }

    override fun n(additionalAnnotations: ug0.h): u_2 {
        return this
    }

    /**
     * Modifier branches are tried in a fixed order: Shift+Ctrl, then Ctrl, then Shift, then Alt.
     * Only the first matching branch is consulted, so Ctrl+Alt reaches only the Ctrl table. The
     * keys k1_2.u and k1_2.v mean word deletion with Ctrl but line deletion with Alt. When no
     * entry matches, or no modifier is held, the event goes to the wrapped u0_2 mapper.
     */
    fun resolveKeyCommand(event: KeyEvent): t0_2 {
        val command: t0_2? = if (event.isShiftPressed && event.isCtrlPressed) {
            val keyCode: Long = sq.c_2.f(event.keyCode)
            when {
                y1.a_2.a(
                    keyCode,
                    k1_2.i
                ) -> t0_2.SELECT_LEFT_WORD

                y1.a_2.a(
                    keyCode,
                    k1_2.j
                ) -> t0_2.SELECT_RIGHT_WORD

                y1.a_2.a(
                    keyCode,
                    k1_2.k
                ) -> t0_2.SELECT_PREV_PARAGRAPH

                y1.a_2.a(
                    keyCode,
                    k1_2.l
                ) -> t0_2.SELECT_NEXT_PARAGRAPH

                else -> null
            }
        } else if (event.isCtrlPressed) {
            val keyCode: Long = sq.c_2.f(event.keyCode)
            when {
                y1.a_2.a(
                    keyCode,
                    k1_2.i
                ) -> t0_2.LEFT_WORD

                y1.a_2.a(
                    keyCode,
                    k1_2.j
                ) -> t0_2.RIGHT_WORD

                y1.a_2.a(
                    keyCode,
                    k1_2.k
                ) -> t0_2.PREV_PARAGRAPH

                y1.a_2.a(
                    keyCode,
                    k1_2.l
                ) -> t0_2.NEXT_PARAGRAPH

                y1.a_2.a(
                    keyCode,
                    k1_2.c
                ) -> t0_2.DELETE_PREV_CHAR

                y1.a_2.a(
                    keyCode,
                    k1_2.v
                ) -> t0_2.DELETE_NEXT_WORD

                y1.a_2.a(
                    keyCode,
                    k1_2.u
                ) -> t0_2.DELETE_PREV_WORD

                y1.a_2.a(
                    keyCode,
                    k1_2.h
                ) -> t0_2.DESELECT

                else -> null
            }
        } else if (event.isShiftPressed) {
            val keyCode: Long = sq.c_2.f(event.keyCode)
            when {
                y1.a_2.a(
                    keyCode,
                    k1_2.p
                ) -> t0_2.SELECT_LINE_START

                y1.a_2.a(
                    keyCode,
                    k1_2.q
                ) -> t0_2.SELECT_LINE_END

                else -> null
            }
        } else if (event.isAltPressed) {
            val keyCode: Long = sq.c_2.f(event.keyCode)
            when {
                y1.a_2.a(
                    keyCode,
                    k1_2.u
                ) -> t0_2.DELETE_FROM_LINE_START

                y1.a_2.a(
                    keyCode,
                    k1_2.v
                ) -> t0_2.DELETE_TO_LINE_END

                else -> null
            }
        } else {
            null
        }
        return command ?: (value as u0_2).a(event)
    }

    override fun y(): u_2 {
        return this
    }

    override fun a(parameters: List<*>): u_2 {
        return this
    }

    /**
     * Fills bs from index 0 with up to i bytes, looping because a single read may return fewer.
     * End of stream stops the loop, and l_2 is thrown only when nothing was read at all. A partial
     * fill returns its count: i = 10 with 6 bytes left returns 6. An i of 0 or less reads nothing
     * and returns 0.
     */
    @Throws(IOException::class)
    override fun q(i: Int, bs: ByteArray): Int {
        var read = 0
        var i2 = 0
        while (read < i) {
            i2 = (value as InputStream).read(bs, read, i - read)
            if (i2 == -1) {
                break
            }
            read += i2
        }
        if (read == 0) {
            if (i2 == -1) {
                throw  l_2()
            }
        }
        return read
    }

    override fun u(type: ji0.y_2): u_2 {
        return this
    }

    override fun l(parameters: h0_2): u_2 {
        return this
    }

    /**
     * Returns the 1-based index of the string whose range (offset, offset + length] holds i, or 0
     * when none does. For ["ab", "cde"], i = 2 gives 1, i = 3 gives 2 and i = 6 gives 0. An empty
     * string can never match.
     */
    override fun w(i: Int): Int {
        if (i == 0) {
            return 0
        } else {
            var result = 0
            var offset = 0
            (value as oj.f_2).b.forEachIndexed { index, obj ->
                val str = obj as String
                // The 1-based position of the string that contains offset i.
                if (i <= str.length + offset && offset + 1 <= i) {
                    result = index + 1
                }
                offset += str.length
            }
            return result
        }
    }

    override fun v(): u_2 {
        return this
    }

    /**
     * Picks the colour of the longest ForegroundColorSpan with valid bounds. Because the
     * comparison is strict, a tie keeps the span found first. OR-ing in 0xFF000000 forces the
     * colour opaque, so 0x00112233 becomes 0xFF112233. Text that is not Spanned, or has no such
     * span, gives null.
     */
    override fun m(): Int? {
        val layout: Layout = value as Layout
        if (layout.text is Spanned) {
            val spannable = layout.text as Spanned
            var maxLength = Int.MIN_VALUE
            var bestColor: Int? = null

            val spans = spannable.getSpans(
                0, layout.text.length, ForegroundColorSpan::class.java
            )

            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)

                if (start != -1 && end != -1) {
                    val length = end - start
                    if (length > maxLength) {
                        maxLength = length
                        bestColor = span.foregroundColor
                    }
                }
            }

            bestColor?.let { return it or -0x1000000 }
        }

        return null
    }

    override fun o(i: Int): Int {
        return (value as Layout).getLineVisibleEnd(i)
    }

    /**
     * A negative count skips nothing. When InputStream.skip makes no progress, one byte is read to
     * tell a stall from end of stream, and a successful read counts as one skipped byte. The
     * result is the number of bytes actually skipped: asking for 100 with 40 left returns 40.
     */
    @Throws(IOException::class)
    override fun skip(l: Long): Long {
        val inputStream: InputStream = value as InputStream
        if (l < 0) {
            return 0
        } else {
            var remaining = l
            while (remaining > 0) {
                var read: Long = inputStream.skip(remaining)
                if (read <= 0) {
                    if (inputStream.read() == -1) {
                        break
                    } else {
                        read = 1
                    }
                }
                remaining -= read
            }
            return l - remaining
        }
    }

    /**
     * Same as the primary constructor, but takes value first and the tag second.
     */
    constructor(value: Any?, type: Int) : this(type, value)

    constructor(layout: Layout) : this(4, layout)

    constructor(match: kotlin.text.k_2) : this(12, match)

    constructor(info: ContentInfo) : this(7, info)

    constructor(data: ClipData, i: Int) : this(
        6,
        p_2.d(data, i)
    )

    // The initial value depends on the wrapper type.
    constructor(type: Int) : this(
        type,
        when (type) {
            3 -> CopyOnWriteArrayList<Any?>()
            11 -> LinkedHashMap<Any?, Any?>()
            17 -> m40.a_2.a
            20 -> a1_2(5)
            21 -> na0.a_2.a
            24 -> Region()
            25 -> o60.a_2.a
            else -> ie0.a_2(28)
        }
    )

    /**
     * The flag is ignored, and value starts as null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Sets tag 19 and builds value as AudioAttributes. Content type, flags and usage are always
     * set. The d field is set only when sdkInt is at least 29, and the e field only from 32, each
     * through its own helper.
     */
    constructor(attributes: n5.e_2) : this(19, null) {
        val sdkInt = y_2.a
        value = AudioAttributes.Builder()
            .setContentType(attributes.a)
            .setFlags(attributes.b)
            .setUsage(attributes.c)
            .apply {
                if (sdkInt >= 29) {
                    n5.c_2.a(this, attributes.d)
                }
                if (sdkInt >= 32) {
                    n5.d_2.a(this, attributes.e)
                }
            }.build()
    }
}
