/*
 * Supplies WOMAN as the fallback shopping department, recomputed on each read.
 */
@file:JvmName("ShoppingDepartmentKt")

package pl.jaltavik.lib.domain.model.shoppingdepartment

val defaultShoppingDepartment: ShoppingDepartment
    get() = ShoppingDepartment.WOMAN
