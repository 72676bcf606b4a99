/*
 * Implements CmsComponentErrorHandler with an onError that discards each error.
 */
package app.ui.screens

import app.callbacks.CmsComponentErrorHandler
import errors.AppError

class EmptyErrorHandler : CmsComponentErrorHandler {
    override fun onError(it: AppError) {
        //nothing
    }
}
