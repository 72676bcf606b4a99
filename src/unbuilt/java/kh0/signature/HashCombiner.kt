/*
 * Stateless helpers shared by generated code: combining hash codes, small affine rescaling, string
 * building, theme token lookups and Koin single-instance registration. Each theme getter calls
 * ComposeHelper.currentAppTheme with its first argument, then reads one token through a
 * ThemeTokens accessor with the next argument. The hash combiners follow one pattern: add the
 * value's hash to the running hash, then multiply. registerSingleFactory produces the factory that
 * applyOptions expects, so a definition is registered before its options are applied.
 */
package kh0.signature

import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import app.analytics4.ComposeHelper
import app.database.driver.CursorReader
import app.style2.StyleFactory
import app.lazy2.IllegalArgumentFailure
import app.ui.tokens.ThemeTokens
import palette.ColorSet
import references.ClassRef
import references.FieldRef
import reflect.model.PropertySetter
import typography.BodyStyle
import kotlin.jvm.internal.l0_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

// Small shared helpers for hashing, string building, theme lookups and Koin registration.
object HashCombiner {
    /**
     * The value and both expression strings are not read; the result comes only from
     * source.fieldRef().
     */
    fun resolveFieldRef(value: ClassRef, valueExpression: String, source: ClassRef, resultExpression: String): FieldRef {
        return source.fieldRef()
    }

    /**
     * The lookups run in argument order, but only the colour set read with the fifth argument is
     * returned; the earlier results are discarded.
     */
    fun resolveNestedValue(first: o_2, second: o_2, third: o_2, fourth: o_2, fifth: o_2): ColorSet {
        ComposeHelper.currentAppTheme(first)
        ThemeTokens.currentColorScheme(second).colorSet().resolve(third)
        ComposeHelper.currentAppTheme(fourth)
        return ThemeTokens.currentColorScheme(fifth).colorSet()
    }

    fun applyToSurface(first: o_2, second: o_2, third: o_2) {
        ComposeHelper.currentAppTheme(first)
        ThemeTokens.currentColorScheme(second).colorSet().resolve(third)
    }

    /**
     * Wraps the already-registered factory in a KoinDefinition so the options block can be applied
     * to its bean definition.
     */
    fun applyOptions(module: Module, factory: SingleInstanceFactory<Any?>, options: BeanDefinition<Any?>.() -> Unit) {
        KoinDefinition(module, factory).onOptions(options)
    }

    /**
     * Worked example: value 10, offset 2, scale 3, base 1 gives (10 - 2) * 3 + 1 = 25.
     */
    fun scaleOffset(value: Float, offset: Float, scale: Float, base: Float): Float {
        return (value - offset) * scale + base
    }

    fun getFloatValue(first: o_2, second: o_2): Float {
        ComposeHelper.currentAppTheme(first)
        return ThemeTokens.currentRadius(second).primaryValue()
    }

    fun getScaledFloat(first: o_2, second: o_2, third: o_2): Float {
        ComposeHelper.currentAppTheme(first)
        return ThemeTokens.currentColorScheme(second).colorSet().floatValue(third)
    }

    fun getFloatOf(first: v_2, second: v_2): Float {
        ComposeHelper.currentAppTheme(first)
        return ThemeTokens.currentRadius(second).secondaryValue()
    }

    /**
     * Int arithmetic wraps silently on overflow instead of failing; for example, value 5, offset
     * 1, scale 2, base 0 gives 8.
     */
    fun scaleOffsetInt(value: Int, offset: Int, scale: Int, base: Int): Int {
        return (value - offset) * scale + base
    }

    /**
     * Long.hashCode folds the high and low 32 bits together with XOR; for hash 1, multiplier 31
     * and value 5 the result is (1 + 5) * 31 = 186.
     */
    fun combineLongHash(hash: Int, multiplier: Int, value: Long): Int {
        return (hash + java.lang.Long.hashCode(value)) * multiplier
    }

    fun combineStringHash(hash: Int, multiplier: Int, value: String): Int {
        return (hash + value.hashCode()) * multiplier
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so with hash 0 and multiplier 31,
     * true yields 38161.
     */
    fun combineBooleanHash(hash: Int, multiplier: Int, value: Boolean): Int {
        return (hash + java.lang.Boolean.hashCode(value)) * multiplier
    }

    /**
     * The list's hash is added before the running hash, but because addition is commutative the
     * result matches the other combiners.
     */
    fun combineListHash(list: ArrayList<*>, hash: Int, multiplier: Int): Int {
        return (list.hashCode() + hash) * multiplier
    }

    fun getSurfaceLong(first: o_2, second: o_2, third: o_2): Long {
        ComposeHelper.currentAppTheme(first)
        return ThemeTokens.currentLayout(second).getSurface().valueFor(third)
    }

    fun getSurfaceLongFrom(tokens: ThemeTokens, first: o_2, second: o_2): Long {
        return ThemeTokens.currentLayout(first).getSurface().alternateFor(second)
    }

    fun getIcons(first: v_2, second: v_2): StyleFactory {
        ComposeHelper.currentAppTheme(first)
        return ThemeTokens.currentIcons(second)
    }

    fun getBodyOf(first: v_2, second: v_2): BodyStyle {
        ComposeHelper.currentAppTheme(first)
        return ThemeTokens.currentOpacity(second).getBody()
    }

    /**
     * An offset of 1 selects the last element (size 4 reads index 3); an offset of 0 or one larger
     * than the size throws IndexOutOfBoundsException.
     */
    fun getFromEnd(offset: Int, list: List<*>): Any? {
        return list[list.size - offset]
    }

    /**
     * Uses the runtime class, so a String value with prefix "x" yields "xjava.lang.String".
     */
    fun appendClassName(value: Any, prefix: String): String {
        return prefix + value.javaClass.name
    }

    fun concatWithChar(head: String, separator: Char, tail: String): String {
        return head + separator + tail
    }

    /**
     * The character goes last, after head and tail, unlike concatWithChar, where it sits between
     * them.
     */
    fun buildWithChar(head: String, tail: String, suffix: Char): String {
        val sb = StringBuilder(head)
        sb.append(tail)
        sb.append(suffix)
        return sb.toString()
    }

    fun concatFour(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }

    /**
     * The text argument is not read; a null column value makes !! throw NullPointerException.
     */
    fun getNonNullString(text: String, reader: CursorReader, index: Int): String {
        return reader.getString(index)!!
    }

    /**
     * The builder is mutated in place, so the returned string also includes anything it held
     * before.
     */
    fun appendThree(builder: StringBuilder, first: String, second: String, third: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    fun appendTypeName(reflection: l0_2, type: Class<*>, builder: StringBuilder): String {
        builder.append(reflection.b(type))
        return builder.toString()
    }

    /**
     * For example, prefix "(", 3, ",", 4 and ")" build "(3,4)"; the builder is returned so callers
     * can keep appending.
     */
    fun buildIntString(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
    }

    fun buildFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    fun createKotlinReference(owner: Class<*>, name: String, signature: String, flags: Int, reflection: l0_2): PropertySetter {
        return reflection.d(kotlin.jvm.internal.v_2(owner, name, signature, flags))
    }

    fun applyFlags(composer: v_2, key: Int, flag: Boolean): IllegalArgumentFailure {
        composer.X(key)
        composer.q(flag)
        return IllegalArgumentFailure(0)
    }

    /**
     * Indexes the new factory under its primary type in the module, then returns it for a later
     * applyOptions call.
     */
    fun registerSingleFactory(definition: BeanDefinition<Any?>, module: Module): SingleInstanceFactory<Any?> {
        val singleInstanceFactory = SingleInstanceFactory<Any?>(definition)
        module.indexPrimaryType(singleInstanceFactory)
        return singleInstanceFactory
    }
}
