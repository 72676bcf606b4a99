/*
 * Builds the Compose screen for choosing a new password. SetNewPasswordScreen collects four
 * StateFlows and draws a top bar. Below it goes either an error view or the password form with its
 * overlays, and a snackbar sits on top. Every user action leaves through the single callback as a
 * SetNewPasswordScreenCallback value, and the screen then redraws from the next emitted state.
 * Stacking order in each Box decides what covers what: the invalid-link dialog, the loading
 * overlays and the snackbar are each drawn after the content they hide.
 */
package app.ui.setnewpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.defaults.ButtonThemeLocal
import app.dialog.Dialog
import app.header.Header
import app.loading.ProgressOverlayVisibility
import app.passwordvalidation2.PasswordValidationMessageParameters
import app.progress.ProgressIndicator
import app.snackbar.SnackBarAlerter
import app.textfield.InvalidInputState
import app.textfield.StyledTextField
import app.textfield.options.InputFieldOptions
import app.textinput.InputField
import app.button.TopBarStyle
import app.topbar.TopBarWithTitle
import app.ui.apperror.AppErrorView
import app.ui.button.Button
import app.ui.theme.LocalButtonStyles
import app.ui.tokens.ThemeTokens
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import kotlinx.coroutines.flow.StateFlow
import pl.jaltavik.eobuwieapp.R

/**
 * Entry point. The four flows are read only here, and the pieces below receive plain values, so a
 * new emission from any flow recomposes from this level.
 */
@Composable
fun SetNewPasswordScreen(
    screenStateFlow: StateFlow<SetNewPasswordScreenState>,
    errorStateFlow: StateFlow<AppErrorViewEntity?>,
    formSubmitLoadingStateFlow: StateFlow<Boolean>,
    initLoadingStateFlow: StateFlow<Boolean>,
    callback: (SetNewPasswordScreenCallback) -> Unit,
    onBackPressed: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ThemeTokens.currentElevations.surface
            )
    ) {
        val screenState by screenStateFlow.collectAsState()
        val errorState by errorStateFlow.collectAsState()
        val formSubmitLoading by formSubmitLoadingStateFlow.collectAsState()
        val initLoading by initLoadingStateFlow.collectAsState()

        Box {
            Column {
                TopBarWithTitle(
                    onBackClick = onBackPressed,
                    style = TopBarStyle.BASIC
                )

                // The delegated errorState cannot be smart-cast, so it is copied into a local val
                // before the null check. A non-null error replaces the whole area under the top
                // bar, including both overlays.
                val errorEntity = errorState
                if (errorEntity != null) AppErrorView(
                    entity = errorEntity,
                    onButtonClick = { callback(SetNewPasswordScreenCallback.ReturnToSignInScreen) }
                ) else {
                    Box {
                        ScreenContent(
                            callback = callback,
                            screenState = screenState
                        )

                        // Both overlays are drawn after ScreenContent, so they sit above the form.
                        // ProgressOverlay comes last and therefore covers everything else in this
                        // Box when initLoading is true.
                        ProgressOverlayVisibility(formSubmitLoading)
                        ProgressOverlay(initLoading)
                    }
                }
            }
        }

        // The snackbar is in the outer Box after the inner content, so it draws above the error
        // view as well as the form. Dismissal is reported as DismissSnackBar, and the snackbar
        // disappears only once alterSnackBarState changes in a later state.
        SnackBarAlerter(
            state = screenState.alterSnackBarState,
            onDismiss = {
                callback(SetNewPasswordScreenCallback.DismissSnackBar)
            }
        )
    }
}

/**
 * Stacks the form and the invalid-link view in one full-size Box. The form stays composed even
 * when the invalid-link view hides it.
 */
@Composable
fun ScreenContent(
    callback: (SetNewPasswordScreenCallback) -> Unit,
    screenState: SetNewPasswordScreenState
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ThemeTokens.currentElevations.surface
            )
    ) {
        PasswordFormContent(
            callback = callback,
            screenState = screenState
        )

        // The invalid-link view comes after the form, so its full-size box with an opaque surface
        // background covers the form whenever it is shown.
        InvalidLinkContent(
            callback = callback,
            screenState = screenState
        )
    }
}

/**
 * Renders the header, both password fields and the save button in a scrollable, padded column.
 * Field text and validation come from screenState, and every edit is sent back through callback.
 */
@Composable
fun PasswordFormContent(
    screenState: SetNewPasswordScreenState,
    callback: (SetNewPasswordScreenCallback) -> Unit
) {
    // Remembers whether the repeated password field had focus, so losing it can be reported
    var repeatedPasswordFocused by remember { mutableStateOf(false) }

    Column {
        Header(
            title = stringResource(R.string.set_new_password_screen_top_section_header),
            details = stringResource(R.string.set_new_password_screen_top_section_details)
        )

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The focus manager is read here in composable scope because the onClick lambda below,
            // which calls clearFocus, cannot read composition locals.
            val focusManager = LocalFocusManager.current

            InputField(
                state = screenState.passwordInputState,
                label = stringResource(id = R.string.set_new_password_screen_first_password_placeholder),
                modifier = Modifier.onFocusChanged { focusState ->
                    callback(SetNewPasswordScreenCallback.PasswordFocusChanged(focusState.isFocused))
                },
                conditions = screenState.conditionMessages.messages.map { entry ->
                    PasswordValidationMessageParameters(
                        message = entry.value.message,
                        isFocused = null,
                        isFilled = null,
                        state = entry.value.state
                    )
                },
                prefilledValue = screenState.password,
                onImeAction = { },
                onValueChange = { text: CharSequence ->
                    callback(
                        SetNewPasswordScreenCallback.UpdatePassword(
                            password = text.toString()
                        )
                    )
                }
            )

            // This field's second option flag is true exactly when the repeated-password input
            // state is currently an InvalidInputState.
            StyledTextField(
                state = screenState.repeatedPasswordInputState,
                label = stringResource(id = R.string.set_new_password_screen_second_password_placeholder),
                onValueChange = { text: CharSequence ->
                    callback(
                        SetNewPasswordScreenCallback.UpdateRepeatedPassword(
                            password = text.toString()
                        )
                    )
                },
                modifier = Modifier.onFocusChanged { focusState ->
                    if (repeatedPasswordFocused && !focusState.isFocused) {
                        // Fires only on a focused-to-unfocused transition. An initial unfocused
                        // event while the flag is false sends nothing, while gaining focus and
                        // then leaving the field sends exactly one RepeatedPasswordFocusLost.
                        callback(SetNewPasswordScreenCallback.RepeatedPasswordFocusLost)
                    }
                    // The flag is updated after the check, so the next focus event is compared
                    // with the previous one.
                    repeatedPasswordFocused = focusState.isFocused
                },
                options = InputFieldOptions(
                    true,
                    screenState.repeatedPasswordInputState.currentState() is InvalidInputState,
                    false
                ),
                prefilledValue = screenState.repeatedPassword,
                inputStyle = screenState.repeatedPasswordInputStyle
            )
            // The button is enabled only when saveNewPasswordButtonState is true. Clearing focus
            // before the callback makes whichever field is focused emit its focus-change events
            // first. For example, a focused repeated field can report RepeatedPasswordFocusLost
            // ahead of SaveNewPassword.
            Button(
                style = LocalButtonStyles.current.primary,
                enabled = screenState.saveNewPasswordButtonState,
                text = stringResource(id = R.string.set_new_password_screen_save_button),
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus()
                    callback(SetNewPasswordScreenCallback.SaveNewPassword)
                }
            )
        }
    }
}

/**
 * When visible is false this draws nothing. When true, an opaque full-size surface box with a
 * centred indicator hides everything beneath it.
 */
@Composable
private fun ProgressOverlay(visible: Boolean) {
    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeTokens.currentElevations.surface),
            contentAlignment = Alignment.Center
        ) {
            ProgressIndicator()
        }
    }
}

@Composable
fun InvalidLinkContent(
    screenState: SetNewPasswordScreenState,
    callback: (SetNewPasswordScreenCallback) -> Unit
) {
    // This view is only composed while showPasswordResetLinkInvalidView is true. Its button sends
    // the same ReturnToSignInScreen action as the error view's button.
    if (screenState.showPasswordResetLinkInvalidView) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeTokens.currentElevations.surface)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {

            Dialog(
                theme = ButtonThemeLocal.current.resolve(),
                title = stringResource(R.string.set_new_password_screen_link_invalid_title),
                description = stringResource(R.string.set_new_password_screen_link_invalid_description),
                buttonText = stringResource(R.string.set_new_password_screen_link_invalid_button_text),
                onButtonClick = {
                    callback(
                        SetNewPasswordScreenCallback.ReturnToSignInScreen
                    )
                }
            )
        }
    }
}
