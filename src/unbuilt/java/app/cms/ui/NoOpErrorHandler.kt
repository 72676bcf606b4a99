package app.cms.ui

import cmserror.CmsComponentErrorHandler
import errors.AppError

/**
 * Discards every AppError it receives.
 */
private class NoOpErrorHandler : CmsComponentErrorHandler {
    override fun handle(it: AppError) = Unit
}
