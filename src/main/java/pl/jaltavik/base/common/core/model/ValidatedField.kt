/*
 * Pairs a keyed input value with its validator, an optional error resource and optional extra
 * error text.
 */
package pl.jaltavik.base.common.core.model

data class ValidatedField(
    val key: String,
    val value: String?,
    val validator: Validator,
    val errorResId: Int? = null,
    val errorAdditionalText: String? = null,
)
