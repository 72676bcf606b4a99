/*
 * Pairs a badge label, empty by default, with its required BadgeType.
 */
package pl.jaltavik.base.common.core.model

data class ProductBadge(
    val label: String = "",
    val badgeType: BadgeType
)
