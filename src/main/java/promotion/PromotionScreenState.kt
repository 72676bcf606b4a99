/*
 * Holds the promotion screen's UI state, which starts as loading with no promotion and no error.
 */
package promotion

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

data class PromotionScreenState(
    val promotion: PromotionViewEntity? = null,
    val isLoading: Boolean = true,
    val error: AppErrorViewEntity? = null,
)
