/*
 * Turns an AppError into the AppErrorViewEntity that a full-screen error view shows. create
 * delegates to a private extension on the entity's empty companion, which runs inside with(Label)
 * so label() can be called on string ids. Each handled subtype picks its own texts, icons, button
 * action and start action. For HTTP, timeout and unexpected-logic errors, a title or message
 * carried in the error's details wins over the built-in text. Every branch hides the back button.
 */
package com.valvotra.modivoapp.component.apperror

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity.InitAction.None
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity.InitAction.SendEvent
import com.valvotra.thesign.resources.Label
import errors.AppError
import errors.AppErrorHttp
import errors.AppErrorNoConnection
import errors.AppErrorServerBlocked
import errors.AppErrorServerOverload
import errors.AppErrorSessionExpired
import errors.AppErrorTimeout
import errors.AppErrorUnexpectedLogic
import app.ui.apperror.ErrorButtonAction
import app.ui.apperror.ErrorIcon
import labels.toLabel
import pl.jaltavik.eobuwieapp.R

/**
 * Keeps no mutable state; its only fields are the two constant icons below.
 */
internal object AppErrorViewEntityMapper {

    /**
     * Light icon for every branch except no connection, which uses
     * ErrorIcon.NO_INTERNET_CONNECTION for both themes.
     */
    private val defaultIcon = ErrorIcon.LOADING_FAILED
    /**
     * Dark icon paired with defaultIcon; it is the same value, so those screens show one icon in
     * both themes.
     */
    private val fallbackDarkIcon = defaultIcon

    /**
     *  This method maps specific AppError subtypes to AppErrorViewEntity.
     */
    fun create(appError: AppError): AppErrorViewEntity = AppErrorViewEntity.toViewEntity(appError)

    /**
     *  This method maps each AppError instance to a corresponding AppErrorViewEntity.
     *  Differentiation between different entity types is made based on the type of the entity.
     */
    private fun AppErrorViewEntity.Companion.toViewEntity(appError: AppError): AppErrorViewEntity = with(Label) {
        // Only AppErrorSessionExpired gets ErrorButtonAction.LOGIN; every other branch uses
        // REFRESH with the try-again text. Only the server blocked and server overload branches
        // get a SendEvent start action; the rest use None.
        when (appError) {
            is AppErrorSessionExpired -> AppErrorViewEntity(
                title = R.string.fullscreen_error_session_expired_title.label(),
                description = R.string.fullscreen_error_session_expired_message.label(),
                buttonText = R.string.fullscreen_error_action_login.label(),
                buttonActionType = ErrorButtonAction.LOGIN,
                lightIcon = defaultIcon,
                darkIcon = fallbackDarkIcon,
                isBackButtonVisible = false,
                initAction = None
            )
            is AppErrorNoConnection -> AppErrorViewEntity(
                title = R.string.fullscreen_error_no_connection_title.label(),
                description = R.string.fullscreen_error_no_connection_message.label(),
                buttonText = R.string.fullscreen_error_action_try_again.label(),
                lightIcon = ErrorIcon.NO_INTERNET_CONNECTION,
                darkIcon = ErrorIcon.NO_INTERNET_CONNECTION,
                buttonActionType = ErrorButtonAction.REFRESH,
                isBackButtonVisible = false,
                initAction = None
            )
            is AppErrorHttp -> {
                // details may be null; its title and message are checked separately, so details
                // with only a title still fall back for the description.
                val details = appError.details
                val isFromBff = appError.isFromBff
                // Title order is the details title, then the isFromBff title, then the generic
                // HTTP title. Example: details null and isFromBff true gives the from-BFF title
                // with the unexpected-HTTP message, since the description ignores isFromBff.
                AppErrorViewEntity(
                    title = details?.title?.toLabel()
                        ?: if (isFromBff) R.string.fullscreen_error_from_bff_title.label()
                        else R.string.fullscreen_error_unexpected_http_response_title.label(),
                    description = details?.message?.toLabel() ?: R.string.fullscreen_error_unexpected_http_response_message.label(),
                    buttonText = R.string.fullscreen_error_action_try_again.label(),
                    lightIcon = defaultIcon,
                    darkIcon = fallbackDarkIcon,
                    buttonActionType = ErrorButtonAction.REFRESH,
                    isBackButtonVisible = false,
                    initAction = None
                )
            }
            is AppErrorTimeout -> {
                // Same details-first rule as the HTTP branch but with no isFromBff switch; the
                // fallbacks are the timeout title and message.
                val details = appError.details
                AppErrorViewEntity(
                    title = details?.title?.toLabel() ?: R.string.fullscreen_error_timeout_title.label(),
                    description = details?.message?.toLabel() ?: R.string.fullscreen_error_timeout_message.label(),
                    buttonText = R.string.fullscreen_error_action_try_again.label(),
                    lightIcon = defaultIcon,
                    darkIcon = fallbackDarkIcon,
                    buttonActionType = ErrorButtonAction.REFRESH,
                    isBackButtonVisible = false,
                    initAction = None
                )
            }
            is AppErrorUnexpectedLogic -> {
                // Details-first again, falling back to the unexpected app logic title and message.
                val details = appError.details
                AppErrorViewEntity(
                    title = details?.title?.toLabel() ?: R.string.fullscreen_error_unexpected_app_logic_title.label(),
                    description = details?.message?.toLabel() ?: R.string.fullscreen_error_unexpected_app_logic_message.label(),
                    buttonText = R.string.fullscreen_error_action_try_again.label(),
                    lightIcon = defaultIcon,
                    darkIcon = fallbackDarkIcon,
                    buttonActionType = ErrorButtonAction.REFRESH,
                    isBackButtonVisible = false,
                    initAction = None
                )
            }
            is AppErrorServerBlocked -> {
                // Uses fixed texts and ignores any details; the event sits in a lambda, so it is
                // produced only when the provider is called.
                AppErrorViewEntity(
                    title = R.string.fullscreen_error_server_blocked_title.label(),
                    description = R.string.fullscreen_error_server_blocked_message.label(),
                    buttonText = R.string.fullscreen_error_action_try_again.label(),
                    lightIcon = defaultIcon,
                    darkIcon = fallbackDarkIcon,
                    buttonActionType = ErrorButtonAction.REFRESH,
                    isBackButtonVisible = false,
                    initAction = SendEvent { CaptchaMfaEvent.OnMfaAttemptsExceeded }
                )
            }
            is AppErrorServerOverload -> {
                // Built like the blocked case, differing only in its texts and the event the
                // provider returns.
                AppErrorViewEntity(
                    title = R.string.fullscreen_error_server_overload_title.label(),
                    description = R.string.fullscreen_error_server_overload_message.label(),
                    buttonText = R.string.fullscreen_error_action_try_again.label(),
                    lightIcon = defaultIcon,
                    darkIcon = fallbackDarkIcon,
                    buttonActionType = ErrorButtonAction.REFRESH,
                    isBackButtonVisible = false,
                    initAction = SendEvent { CaptchaMfaEvent.OnServerOverloaded }
                )
            }
        }
    }
}
