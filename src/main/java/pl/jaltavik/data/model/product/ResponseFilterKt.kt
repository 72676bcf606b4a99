/*
 * Gives an option's product count, treating a null count as zero.
 */
@file:JvmName("ResponseFilterKt")

package pl.jaltavik.data.model.product

fun ResponseOptions.getProductCountOrZero(): Int = productCount ?: 0
