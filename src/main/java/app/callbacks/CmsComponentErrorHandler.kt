package app.callbacks

import errors.AppError

/**
 * Where the errors of the CMS components shown on a screen go.
 */
interface CmsComponentErrorHandler {
    fun onError(it: AppError)
}
