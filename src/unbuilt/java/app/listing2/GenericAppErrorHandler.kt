/*
 * Passes each AppError from a CMS component to the listing view model's generic error handling.
 */
package app.listing2

import cms.CmsComponentErrorHandler
import errors.AppError

private class GenericAppErrorHandler(
    private val viewModel: ProductListingViewModel,
) : CmsComponentErrorHandler {
    override fun onError(cause: AppError) = viewModel.handleGenericAppError(cause)
}
