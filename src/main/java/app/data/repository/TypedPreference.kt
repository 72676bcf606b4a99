package app.data.repository

// type 0 stores Long values, any other type stores String values
abstract class TypedPreference(preferencesRepository: PreferencesRepository, private val type: Int) :
    PreferenceStore<Any?>(preferencesRepository) {

    /**
     * A non-Number value for type 0 throws a ClassCastException; a null String is stored as the
     * text "null".
     */
    override fun encode(value: Any?) = when (type) {
        0 -> (value as Number).toLong().toString()
        else -> (value as String?).toString()
    }

    override fun decode(value: String) = when (type) {
        // Empty or non-numeric text decodes to null, which readers treat as no value.
        0 -> value.takeUnless { it.isEmpty() }?.toLongOrNull()
        else -> value
    }
}
