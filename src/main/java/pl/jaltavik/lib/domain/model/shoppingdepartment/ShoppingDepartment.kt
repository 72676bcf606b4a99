/*
 * Lists the two shopping departments a user can pick.
 */
package pl.jaltavik.lib.domain.model.shoppingdepartment

enum class ShoppingDepartment {
    WOMAN,
    MAN
}
