package app.locale

import app.text3.languageTag
import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    /**
     * Two wrappers are equal when their language tags match, even if the Locale objects differ.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other == null -> false
            other !is LocaleWrapper -> false
            this === other -> true
            else -> locale.languageTag() == other.locale.languageTag()
        }
    /**
     * Hashes the same language tag used by equals, so equal wrappers land in the same hash bucket.
     */
    override fun hashCode(): Int = locale.languageTag().hashCode()
    override fun toString(): String = locale.languageTag()
}
