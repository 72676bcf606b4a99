package app.listing2

import cms.CmsComponentErrorHandler
import com.valvotra.modivoapp.lib.apperror.AppError

private class GenericAppErrorHandler(
    private val viewModel: ProductListingViewModel,
) : CmsComponentErrorHandler {
    /**
     * Every CMS component error goes to the view model's generic handler.
     */
    override fun onError(cause: AppError) = viewModel.handleGenericAppError(cause)
}
