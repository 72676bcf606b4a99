/*
 * Implements the component error handler by ignoring every reported error.
 */
package app.cms.ui

import app.callbacks.CmsComponentErrorHandler
import errors.AppError

private class NoOpErrorHandler : CmsComponentErrorHandler {
    override fun onError(it: AppError) = Unit
}
