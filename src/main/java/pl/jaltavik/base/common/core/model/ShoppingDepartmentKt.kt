/*
 * Provides the department codes and turns a nullable code into a department.
 */
@file:JvmName("ShoppingDepartmentKt")

package pl.jaltavik.base.common.core.model

public const val WOMAN_CODE: String = "woman"

public const val MAN_CODE: String = "man"

public fun getDefaultShoppingDepartment(): ShoppingDepartment = ShoppingDepartment.WOMAN

/**
 * Only an exact match of MAN_CODE gives MAN. Null or any other string, such as "Man", gives WOMAN.
 */
public fun String?.toShoppingDepartment(): ShoppingDepartment = when (this) {
    MAN_CODE -> ShoppingDepartment.MAN
    else -> getDefaultShoppingDepartment()
}
