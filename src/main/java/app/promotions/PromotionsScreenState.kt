/*
 * Starts as loading with no items and no error, so PromotionsScreenContent first shows the
 * placeholder rows.
 */
package app.promotions

import app.account.PromotionsItem
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

internal data class PromotionsScreenState(
    val items: List<PromotionsItem> = emptyList(),
    val isLoading: Boolean = true,
    val appErrorViewEntity: AppErrorViewEntity? = null,
)
