package app.ui.util

import android.content.Context
import com.valvotra.thesign.resources.Label
import errors.AppError
import errors.AppErrorDetails
import errors.toAppError
import org.koin.core.context.GlobalContext

/**
 * Extension function to convert a Throwable to an AppError with a Label message.
 *
 * @param message The Label containing the error message, resolved to a readable string.
 * @return An AppError object encapsulating the error message.
 */
fun Throwable.toErrorResult(message: Label): AppError {
    // Resolves the Context from the global Koin container, so Koin must be started before this is
    // called.
    val context = GlobalContext.get().get<Context>()
    val errorText = message.resolve(context)

    return toAppError(AppErrorDetails(errorText, null))
}
