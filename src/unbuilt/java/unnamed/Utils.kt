/*
 * Groups small stateless helpers: string concatenation through StringBuilder, integer arithmetic
 * in a fixed order, reads of theme tokens that also close composer groups, slot updates, and
 * shutting down an executor. None of them share state.
 */
package unnamed

import androidx.compose.runtime.Composer
import fonts.BodyTextStyle
import node.NodeSetter
import app.ui.tokens.ThemeTokens
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object Utils {
    @JvmStatic
    fun formatArgs(os: Array<Any>, i: Int,
                   s: String, s1: String): String {
        // Only the first i entries of os are formatted, for example os [a, b, c] with i = 2
        // formats with a and b. If i is larger than the array, copyOf pads the extra entries with
        // null.
        return String.format(s, *os.copyOf(i))
    }

    fun assertNull(o: Any?) {
        // Any non-null argument throws ClassCastException; null returns normally.
        if (o != null) {
            throw ClassCastException()
        }
    }

    fun divideMultiplyAdd(i: Int, i2: Int, i3: Int, i4: Int): Int {
        // The division happens first and truncates, so (7, 2, 3, 1) gives 3 * 3 + 1 = 10. A zero
        // i2 throws ArithmeticException.
        return i / i2 * i3 + i4
    }

    @JvmStatic
    fun concatThree(s: String, s2: String,
                    s3: String): String {
        return s + s2 + s3
    }

    fun multiplyDivideAdd(i: Int, i2: Int, i3: Int, i4: Int): Int {
        // The multiplication comes before the division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11, and
        // a large product can overflow Int before the division.
        return i * i2 / i3 + i4
    }

    fun readFloatAndRestore(theme: ThemeTokens, composer: Composer, z: Boolean): Float {
        // The large spacing is read while the group is still open; z then chooses between closing
        // a node and closing a replace group.
        val f = ThemeTokens.spacing(composer).large()
        if (z) composer.endNode() else composer.endReplaceGroup()
        return f
    }

    fun subtractDivideAdd(i: Int, i2: Int, i3: Int, i4: Int): Int {
        // For example (7, 1, 4, 0) gives 6 / 4 + 0 = 1, since integer division truncates.
        return (i - i2) / i3 + i4
    }

    /**
     * The colour table is looked up through the first composer, but the default colour is resolved
     * through the second one.
     */
    fun readLongColor(theme: ThemeTokens, composer: Composer, valueComposer: Composer): Long {
        return ThemeTokens.colors(composer).getContent().defaultColor(valueComposer)
    }

    fun readBodyStyle(theme: ThemeTokens, composer: Composer): BodyTextStyle {
        return ThemeTokens.textStyles(composer).body
    }

    @JvmStatic
    fun getFromEnd(i: Int, list: ArrayList<*>): Any? {
        // The index counts from the end, so i = 1 returns the last element; i = 0 or i greater
        // than the size throws IndexOutOfBoundsException.
        return list[list.size - i]
    }

    @JvmStatic
    fun concatIntString(i: Int, title: String): String {
        val sb = StringBuilder(title)
        sb.append(i)
        return sb.toString()
    }

    @JvmStatic
    fun concatIntStrings(i: Int, title: String, suffix: String): String {
        val sb = StringBuilder(title)
        sb.append(i)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendIntString(i: Int, title: String, sb: StringBuilder): String {
        // The caller's builder is changed in place, and the returned string includes whatever it
        // already held.
        sb.append(i)
        sb.append(title)
        return sb.toString()
    }

    @JvmStatic
    fun appendLongString(j: Long, title: String, sb: StringBuilder): String {
        sb.append(j)
        sb.append(title)
        return sb.toString()
    }

    @JvmStatic
    fun concatClassString(c: Class<*>?, title: String): String {
        // A null class is appended as "null", while a non-null one uses Class.toString, which
        // prefixes "class " or "interface ".
        val sb = StringBuilder(title)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun concatClassStrings(c: Class<*>?, title: String,
                           suffix: String): String {
        val sb = StringBuilder(title)
        sb.append(c)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendClassName(c: Class<*>, sb: StringBuilder, title: String) {
        // Unlike concatClassString, this appends the bare class name and returns nothing, leaving
        // the result in sb.
        sb.append(c.name)
        sb.append(title)
    }

    @JvmStatic
    fun concatObjectString(o: Any?, title: String): String {
        val sb = StringBuilder(title)
        sb.append(o)
        return sb.toString()
    }

    @JvmStatic
    fun concatIntPair(title: String, i: Int, i2: Int, suffix: String?): String {
        // The suffix goes between the two numbers, so ("p", 1, 2, ":") gives "p1:2".
        val sb = StringBuilder(title)
        sb.append(i)
        sb.append(suffix)
        sb.append(i2)
        return sb.toString()
    }

    @JvmStatic
    fun concatTwo(title: String, suffix: String?): String {
        val sb = StringBuilder(title)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun concatThreeStrings(title: String, signalValue: String?, pathBestRoot: String?): String {
        val sb = StringBuilder(title)
        sb.append(signalValue)
        sb.append(pathBestRoot)
        return sb.toString()
    }

    @JvmStatic
    fun concatFour(title: String, name: String?, challengeId: String?, relConformance: String?): String {
        val sb = StringBuilder(title)
        sb.append(name)
        sb.append(challengeId)
        sb.append(relConformance)
        return sb.toString()
    }

    /**
     * The builder itself is returned so the caller can keep appending.
     */
    fun newBuilderIntStrings(i: Int, str2: String, str3: String): StringBuilder {
        val sb = StringBuilder(str2)
        sb.append(i)
        sb.append(str3)
        return sb
    }

    fun newBuilderTwoStrings(str: String, str2: String): StringBuilder {
        val sb = StringBuilder()
        sb.append(str)
        sb.append(str2)
        return sb
    }

    fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String {
        sb.append(i)
        sb.append(c)
        return sb.toString()
    }

    fun appendStringChar(sb: StringBuilder, str: String?, c: Char): String {
        sb.append(str)
        sb.append(c)
        return sb.toString()
    }

    fun appendTwoStrings(sb: StringBuilder, str: String?, str2: String?): String {
        sb.append(str)
        sb.append(str2)
        return sb.toString()
    }

    fun toLowerLocalized(usLocale: Locale, str: String, requestType: String, locale: Locale, lowerCase: String): String {
        // The result depends only on requestType and locale.
        return requestType.lowercase(locale)
    }

    fun setIntAndCompose(i: Int, composer: Composer, i2: Int, setter: NodeSetter) {
        composer.updateRememberedValue(i)
        composer.apply(i2, setter)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun closeExecutor(executor: io.sentry.v_2) {
        // AutoCloseable takes precedence, and its close is the only shutdown step performed.
        if (executor is AutoCloseable) {
            executor.close()
            return
        }
        val es = executor as Any
        // Anything that is neither AutoCloseable nor an ExecutorService is rejected with
        // IllegalArgumentException.
        if (es !is ExecutorService) {
            throw IllegalArgumentException()
        }
        // The shared common pool is never shut down here, and an executor that has already
        // terminated is left alone.
        if (es !== ForkJoinPool.commonPool()) {
            var terminated = es.isTerminated
            if (!terminated) {
                es.shutdown()
                var interrupted = false
                // Waits until the executor terminates; the first interrupt forces shutdownNow.
                while (!terminated) {
                    try {
                        // Each wait is capped at one day, but the loop repeats until termination
                        // is confirmed.
                        terminated = es.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        // Only the first interrupt calls shutdownNow; later interrupts are
                        // swallowed, and waiting continues.
                        if (!interrupted) {
                            es.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // The thread's interrupt flag is restored after waiting, so callers can still see
                // that an interrupt happened.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
