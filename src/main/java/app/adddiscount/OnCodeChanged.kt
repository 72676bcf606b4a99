/*
 * Intent that carries the code just typed into the discount field.
 */
package app.adddiscount

data class OnCodeChanged(val code: String) : AddDiscountIntent()
