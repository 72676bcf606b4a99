/*
 * Optional title and content of a promo's rules, shown with the discount screen.
 */
package app.discount

data class PromoRules(
    val title: String?,
    val content: String?
)
