/*
 * Answers whether this is the first run: an anonymous PreferenceStore for FIRST_RUN decodes
 * through decodeBoolean, and a null read counts as the first run.
 */
package app.data.repository

class FirstRunChecker (
    preferencesRepository: PreferencesRepository
) {
    private val store = object : PreferenceStore<Boolean?>(preferencesRepository) {
        override val key = "FIRST_RUN"
        private val logic = decodeBoolean()

        override fun encode(value: Boolean?): String = value.toString()

        override fun decode(value: String): Boolean? = logic.invoke(value)
    }

    suspend fun isFirstRun(): Boolean = store.read() == null
}
