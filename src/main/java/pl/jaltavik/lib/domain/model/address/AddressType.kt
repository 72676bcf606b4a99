/*
 * Address kinds, private or company, each paired with a string code.
 */
package pl.jaltavik.lib.domain.model.address

enum class AddressType(val code: String) {
    PRIVATE("1"),
    COMPANY("2")
}
