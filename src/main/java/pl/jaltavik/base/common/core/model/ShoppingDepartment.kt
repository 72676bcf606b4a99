/*
 * Lists the two shopping departments, each paired with its string code.
 */
package pl.jaltavik.base.common.core.model

public enum class ShoppingDepartment(public val code: String) {
    WOMAN("woman"),
    MAN("man")
}
