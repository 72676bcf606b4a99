/*
 * Holds the listed Klarna payment methods and an optional error, null when absent.
 */
package app.klarna

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

data class KlarnaCategoriesScreenState(
    val methods: List<KlarnaPaymentMethodViewEntity>,
    val appErrorViewEntity: AppErrorViewEntity? = null)
