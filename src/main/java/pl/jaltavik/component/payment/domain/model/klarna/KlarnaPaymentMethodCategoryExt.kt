/*
 * Picks a category's image URL from its first asset typed "standard".
 */
package pl.jaltavik.component.payment.domain.model.klarna

const val OBJECT_WITH_URL = "standard"

/**
 * Yields null if the list is null or empty, or no entry matches; null entries are skipped.
 */
fun KlarnaPaymentMethodCategory.getUrlImage(): String? =
    this.asset?.firstOrNull { asset -> asset?.type == OBJECT_WITH_URL }?.url
