/*
 * Maps string codes to variants: toOmnibusVariant needs an exact code match and falls back to
 * getDefault, which is VARIANT_1, for any other code.
 */
package pl.jaltavik.base.common.core.model

enum class OmnibusVariant(val code: String) {

    VARIANT_0("variant_0"),
    VARIANT_1("variant_1"),
    VARIANT_2("variant_2"),
    VARIANT_3("variant_3");

    companion object {
        fun toOmnibusVariant(code: String): OmnibusVariant =
            values().firstOrNull { it.code == code } ?: getDefault()

        fun getDefault(): OmnibusVariant =
            VARIANT_1
    }
}
