/*
 * Wraps a Locale so that equality, hash and toString all use its language tag, and two Locales
 * with the same tag compare equal and hash alike.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean =
        when {
            other == null -> false
            other !is LocaleWrapper -> false
            this === other -> true
            else -> locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()
    override fun toString(): String = locale.toLanguageTag()
}
