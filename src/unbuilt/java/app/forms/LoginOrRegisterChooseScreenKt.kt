/*
 * Builds the Compose screen where a user enters an email to log in or register, or picks a
 * Facebook or Google login instead. chooseScreenFlows collects the screen-state and loading flows
 * and adds a toolbar, a loading overlay and an error snackbar. It passes the current state to
 * chooseScreen, which stacks the email input, the submit button and the social login row. Apart
 * from scroll position, none of these composables keeps state of its own. Each one reads the
 * LoginOrRegisterChooseScreenState it is given and reports user events through the one callback as
 * LoginOrRegisterChooseScreenUiAction values, so the state must be updated outside this code for
 * any input to show.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.jaltavik.eobuwieapp.R
import inputstyle.PasswordInputStyle
import app.user.SocialProvider
import kotlinx.coroutines.flow.StateFlow

@Composable
public fun chooseScreen(callback: (LoginOrRegisterChooseScreenUiAction) -> Unit, screenState: LoginOrRegisterChooseScreenState) {
    // The scroll wraps the header as well as the form, so the whole screen scrolls when the
    // keyboard or a short display leaves too little height.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        CmsHeaderComponent(title = stringResource(R.string.login_or_register_choose_screen_top_info_header), description = stringResource(R.string.login_or_register_choose_screen_top_info_description))
        // Background and horizontal padding apply only to this inner column, so the header above
        // keeps its own full width.
        Column(modifier = Modifier
                .background(color = ThemeTokens.currentColorScheme().background, shape = RectangleShape)
                .padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.height(height = 24.dp))
            emailInput(callback = callback, screenState = screenState)
            Spacer(modifier = Modifier.height(height = 24.dp))
            submitEmailButton(callback = callback, screenState = screenState)
            chooseScreenContent(callback = callback, screenState = screenState)
        }
    }
}

@Composable
public fun emailInput(callback: (LoginOrRegisterChooseScreenUiAction) -> Unit, screenState: LoginOrRegisterChooseScreenState) {
    // The lambda is remembered with callback as its key, so it stays the same object across
    // recompositions, and a new callback produces a new lambda instead of calling a stale one.
    val onEmailInputFocusChanged: (FocusState) -> Unit = remember(callback) {
        { focusState: FocusState ->
            callback(LoginOrRegisterChooseScreenUiAction.OnEmailInputFocusChanged(focusState.isFocused))
        }
    }
    val placeholderText = stringResource(R.string.login_or_register_choose_screen_email_input_placeholder)
    // The error is only shown while the input is in the error style
    val errorMessage = screenState.emailInputErrorText?.takeIf {
        (screenState.emailInputStyle == PasswordInputStyle.ERROR)
    }?.let {
        // When the error text is null, or the style is anything but ERROR, errorMessage stays null
        // and TextInput receives no message.
        MessageWithIconVisibility(message = it, isVisible = false)
    }
    // The keyboard's Done key sends the same OnSubmitEmail as the submit button, but unlike the
    // button it does not clear focus first.
    val onDone: KeyboardActionScope.() -> Unit = remember(callback) {
        {
            callback(LoginOrRegisterChooseScreenUiAction.OnSubmitEmail)
        }
    }
    val onValueChange: (String) -> Unit = remember(callback) {
        { text: String ->
            callback(LoginOrRegisterChooseScreenUiAction.OnEmailInputTextChange(text))
        }
    }
    val clear: (String) -> Unit = remember {
        {}
    }
    // The shown text comes only from screenState, so a typed character appears only after whatever
    // handles OnEmailInputTextChange writes it back into emailInputText.
    TextInput(style = screenState.emailInputStyle,
            placeholderText = placeholderText,
            onValueChange = onValueChange,
            modifier = Modifier.onFocusChanged(onEmailInputFocusChanged),
            clear = clear,
            inputType = TextInputType.EMAIL,
            text = screenState.emailInputText,
            errorMessage = errorMessage,
            testTagEdit = "authenticateEmail",
            testTagClear = "authenticateEmailClear",
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = onDone))
}

@Composable
public fun chooseScreenFlows(screenStateFlow: StateFlow<LoginOrRegisterChooseScreenState>, loadingStateFlow: StateFlow<Boolean>, callback: (LoginOrRegisterChooseScreenUiAction) -> Unit) {
    // collectAsState triggers recomposition whenever either flow emits, and the values are read
    // through .value below, so each new state redraws the form, overlay and snackbar.
    val screenState = screenStateFlow.collectAsState()
    val isLoading = loadingStateFlow.collectAsState()
    Box(modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeTokens.currentColorScheme().background, shape = RectangleShape)) {
        Column {
            val onBackClick = remember(callback) {
                {
                    callback(LoginOrRegisterChooseScreenUiAction.OnBack)
                }
            }
            ScreenToolbar(style = ScreenToolbarStyle.BASIC, onBackClick = onBackClick)
            // Children of a Box draw in order, so SplashContent is placed over the form and can
            // cover it while isLoading is true.
            Box {
                chooseScreen(callback = callback, screenState = screenState.value)
                SplashContent(isLoading = isLoading.value)
            }
        }
        // The snackbar sits in the outer Box after the Column, so it draws over both the toolbar
        // and the content, and closing it sends OnClearError so the state can drop the error.
        SnackbarState(errorSnackbarState = screenState.value.errorSnackbarState, onClose = remember(callback) {
            {
                callback(LoginOrRegisterChooseScreenUiAction.OnClearError)
            }
        })
    }
}

@Composable
public fun socialLoginButtons(callback: (LoginOrRegisterChooseScreenUiAction) -> Unit, screenState: LoginOrRegisterChooseScreenState) {
    Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 24.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The test tags here and on the Google button let UI tests find each provider's button,
        // because neither button shows any text.
        val facebookButtonModifier = Modifier.testTag(tag = "socialLoginFacebookBtn")
        // The button of the provider whose login is running shows its loading style
        val facebookButtonStyle = if (screenState.isSocialLoginButtonLoading == SocialProvider.FACEBOOK) {
            SocialLoginButtonStyles.facebook.loading()
        } else {
            SocialLoginButtonStyles.facebook.default()
        }
        SocialLoginButton(style = facebookButtonStyle, onClick = remember(callback) {
            {
                callback(LoginOrRegisterChooseScreenUiAction.OnFacebookLoginClick)
            }
        }, modifier = facebookButtonModifier, text = null, enabled = true)
        Spacer(modifier = Modifier.width(width = 24.dp))
        val googleButtonModifier = Modifier.testTag(tag = "socialLoginGoogleBtn")
        // Google follows the same rule as Facebook, so at most one button shows its loading style,
        // and when isSocialLoginButtonLoading holds neither provider, both show their default
        // style. Both buttons stay enabled while loading, so repeated taps still send click
        // actions.
        val googleButtonStyle = if (screenState.isSocialLoginButtonLoading == SocialProvider.GOOGLE) {
            SocialLoginButtonStyles.google.loading()
        } else {
            SocialLoginButtonStyles.google.default()
        }
        SocialLoginButton(style = googleButtonStyle, onClick = remember(callback) {
            {
                callback(LoginOrRegisterChooseScreenUiAction.OnGoogleLoginClick)
            }
        }, modifier = googleButtonModifier, text = null, enabled = true)
    }
}

@Composable
public fun chooseScreenContent(callback: (LoginOrRegisterChooseScreenUiAction) -> Unit, screenState: LoginOrRegisterChooseScreenState) {
    socialInfoLabel()
    socialLoginButtons(callback = callback, screenState = screenState)
}

@Composable
public fun socialInfoLabel() {
    // The outer dividers are fixed at 32 dp. The weighted inner row takes the remaining width and
    // splits it evenly between the two dividers beside the label, so the label stays centred
    // whatever its length.
    Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        Divider(color = LocalDividerTheme.current.color(), modifier = Modifier.width(width = 32.dp).wrapContentWidth())
        Row(modifier = Modifier.weight(weight = 1f), verticalAlignment = Alignment.CenterVertically) {
            Divider(color = LocalDividerTheme.current.color(), modifier = Modifier.weight(weight = 1f).wrapContentWidth())
            AppText(text = stringResource(R.string.login_or_register_choose_screen_social_info_label), modifier = Modifier.padding(horizontal = 32.dp), textAlign = TextAlign.Center, style = ThemeTokens.currentTypography().bodyStyles().regular)
            Divider(color = LocalDividerTheme.current.color(), modifier = Modifier.weight(weight = 1f).wrapContentWidth())
        }
        Divider(color = LocalDividerTheme.current.color(), modifier = Modifier.width(width = 32.dp).wrapContentWidth())
    }
}

@Composable
public fun submitEmailButton(callback: (LoginOrRegisterChooseScreenUiAction) -> Unit, screenState: LoginOrRegisterChooseScreenState) {
    val focusManager = LocalFocusManager.current
    // The click clears focus before submitting, which hides the keyboard and makes the email input
    // report OnEmailInputFocusChanged with false. The button's look and state come from
    // submitEmailButtonState, so loading or disabled states must be set in the screen state.
    Button(variant = NotifyActionButton.DEFAULT, text = stringResource(R.string.login_or_register_choose_screen_submit_email_button), onClick = remember(focusManager, callback) {
        {
            focusManager.clearFocus()
            callback(LoginOrRegisterChooseScreenUiAction.OnSubmitEmail)
        }
    }, modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "authenticateEmailConfirm"), state = screenState.submitEmailButtonState)
}
