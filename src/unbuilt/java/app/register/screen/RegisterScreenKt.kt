/*
 * Builds the registration screen in Compose from one RegisterScreenState value and sends every
 * user action out as a RegisterEvent through a single callback. RegisterScreen collects the
 * screen-state and loading flows. It draws the top bar, then the scrolling RegisterForm with a
 * loading indicator stacked over it, then a message dialog. RegisterForm stacks the header with
 * the email field, the optional password field, one checkbox row per agreement, the register
 * button and expandable regulations text. Checkboxes, fields and the dialog show only what the
 * state says, so any visible change needs a new state from whoever handles the events.
 */
package app.register.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.StateFlow
import pl.jaltavik.eobuwieapp.R

/**
 * Reads screenState and emits events; onBackPressed is only passed on to the header, where it
 * becomes the email field's edit action.
 */
@Composable
fun RegisterForm(
    callback: (RegisterEvent) -> Unit,
    screenState: RegisterScreenState,
    onBackPressed: () -> Unit,
) {
    // The whole form scrolls, so a long agreement list and the regulations text stay reachable;
    // rememberScrollState keeps the position across recompositions.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        CreateAccountHeader(
            screenState = screenState,
            onBackPressed = onBackPressed,
        )
        Column(
            modifier = Modifier
                .background(ThemeTokens.currentColorScheme.background.color(), RectangleShape)
        ) {
            // Read once so the checkbox and button handlers can clear focus, which dismisses the
            // keyboard before their event is sent.
            val focusManager = LocalFocusManager.current
            // When hidePassword is true the password field and its separator are left out of the
            // layout, not just hidden.
            if (!screenState.hidePassword) {
                PasswordFields(
                    callback = callback,
                    screenState = screenState,
                )
            }
            VerticalSpacer(height = ThemeTokens.currentSpacing.medium)
            Column(
                modifier = Modifier
                    .padding(horizontal = ThemeTokens.currentSpacing.medium)
            ) {
                // One row per agreement in list order; with an empty list no rows are drawn and
                // the spacer follows straight after the password part.
                screenState.agreements.forEach { agreementUi: AgreementUi ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The same annotated text is both shown and sent in AgreementLinkEvent, so
                        // the handler receives exactly the text that was tapped.
                        val agreementText = htmlToAnnotatedString(agreementUi.label.resolve())
                        // The box shows agreementUi.checked, so a tap only flips it once a new
                        // state arrives with the changed value. The error message appears,
                        // coloured, only when error is non-null.
                        AgreementCheckbox(
                            link = agreementText,
                            onCheckedChange = { checked ->
                                focusManager.clearFocus()
                                callback(AgreementEvent(agreementUi, checked))
                            },
                            modifier = Modifier
                                .wrapContentHeight()
                                .uiTestTag("checkbox"),
                            // Agreements with an error message use the error variant
                            checkboxVariant = if (agreementUi.error == null) ButtonColorsLocal.current.default() else ButtonColorsLocal.current.error(),
                            checked = agreementUi.checked,
                            errorMessage = agreementUi.error?.let { label ->
                                MessageWithIconVisibility(type = label, colored = true)
                            },
                            onLinkClick = { _, _ ->
                                callback(AgreementLinkEvent(agreementText))
                            }
                        )
                    }
                }
                VerticalSpacer(height = ThemeTokens.currentSpacing.medium)
                // Enabled or loading looks come from registerButtonState, decided outside this
                // code. A click clears focus, then sends RegisterButtonEvent.
                ButtonWithVariant(
                    variant = ButtonVariantsLocal.current.filled.primary,
                    text = stringResource(R.string.register_screen_register_button),
                    onClick = {
                        focusManager.clearFocus()
                        callback(RegisterButtonEvent)
                    },
                    state = screenState.registerButtonState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .uiTestTag("creationAccount")
                )
                VerticalSpacer(height = 11.dp)
                // A tap sends this text with the tapped character offset, and the receiver works
                // out which link was hit.
                val regulationsText = htmlToAnnotatedString(screenState.regulations)
                // Both labels come from string resources, passed to ExpandableText for its
                // collapse and expand control.
                val showLess = Label.fromResource(R.string.register_screen_agreement_show_less_button)
                val showMore = Label.fromResource(R.string.register_screen_agreement_show_more_button)
                ExpandableText(
                    style = ExpandableTextStyleLocal.current.default(),
                    text = regulationsText,
                    modifier = Modifier.uiTestTag("regulationsText"),
                    labels = AgreementLabels(
                        showMoreText = showMore,
                        showLessText = showLess,
                    ),
                    onLinkClick = { offset ->
                        callback(RegulationsLinkEvent(regulationsText, offset))
                    }
                )
                VerticalSpacer(height = 34.dp)
            }
        }
    }
}

@Composable
fun PasswordFields(
    callback: (RegisterEvent) -> Unit,
    screenState: RegisterScreenState,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = ThemeTokens.currentSpacing.medium)
            .padding(top = ThemeTokens.currentSpacing.small)
    ) {
        // Each edit sends the full typed text through the callback; remember keeps one lambda
        // instance across recompositions while the callback stays the same.
        val onTextChange: (String) -> Unit = remember(callback) {
            { text -> callback(OnPasswordInputTextChanged(text)) }
        }
        // Controlled field: value is screenState.password, so typed text appears only after the
        // state holder stores it. Each focus gain or loss sends PasswordFocusEvent, and the
        // visibility toggle sends PasswordVisibilityEvent.
        StyledTextField(
            style = screenState.passwordState,
            placeholder = stringResource(R.string.register_screen_password_input_placeholder),
            value = screenState.password,
            modifier = Modifier.onFocusChanged { focusState ->
                callback(PasswordFocusEvent(focusState.isFocused))
            },
            messages = screenState.passwordValidation.rules.map { entry ->
                PasswordValidationMessageParameters(
                    value = entry.value.label,
                    disabled = entry.value.text,
                    passwordMessageType = entry.value.description,
                    title = entry.value.status
                )
            },
            onTextChange = onTextChange,
            onToggle = {
                callback(PasswordVisibilityEvent)
            },
            iconUiTestTag = "registerShowPassword",
            uiTestTag = "registerPassword"
        )
    }
    // The spacer and separator sit outside the padded column, so the separator spans the form's
    // full width.
    VerticalSpacer(height = ThemeTokens.currentSpacing.medium)
    Separator(style = SeparatorStyleLocal.current.regular())
}

@Composable
fun RegisterScreen(
    screenStateFlow: StateFlow<RegisterScreenState>,
    loadingStateFlow: StateFlow<Boolean>,
    callback: (RegisterEvent) -> Unit,
    onBackPressed: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeTokens.currentColorScheme.background.color(), RectangleShape)
    ) {
        // Each emission of either StateFlow triggers recomposition; a StateFlow always has a
        // current value, so the first frame has data.
        val screenState by screenStateFlow.collectAsState()
        val isLoading by loadingStateFlow.collectAsState()
        Box {
            Column {
                TopBar(
                    type = TopBarType.BASIC,
                    onBackClick = onBackPressed,
                )
                // LoadingIndicator is drawn after the form inside this Box, so it sits on top of
                // the form while isLoading is true.
                Box {
                    RegisterForm(
                        callback = callback,
                        screenState = screenState,
                        onBackPressed = onBackPressed,
                    )
                    LoadingIndicator(isLoading = isLoading)
                }
            }
        }
        // Drawn last in the outer Box, above the top bar and form. Dismissing only sends
        // DialogDismissedEvent; the dialog goes away when screenState.dialog changes.
        MessageDialog(
            state = screenState.dialog,
            onDismiss = {
                callback(DialogDismissedEvent)
            }
        )
    }
}

@Composable
fun CreateAccountHeader(
    screenState: RegisterScreenState,
    onBackPressed: () -> Unit,
) {
    // Uses the surface colour, unlike the background colour of the form below, so the header
    // stands apart.
    Column(
        modifier = Modifier
            .background(ThemeTokens.currentColorScheme.surface.color(), RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = ThemeTokens.currentSpacing.medium)
            .padding(top = ThemeTokens.currentSpacing.extraLarge, bottom = ThemeTokens.currentSpacing.small)
    ) {
        Text(
            text = stringResource(R.string.register_screen_top_header),
            style = ThemeTokens.currentTypography.heading.title,
            modifier = Modifier
                .uiTestTag("createAccountText")
                .fillMaxWidth()
        )
        VerticalSpacer(height = ThemeTokens.currentSpacing.large)
        // Shows screenState.email; its edit action is onBackPressed, so editing the email leaves
        // this screen.
        EmailField(
            textValue = screenState.email,
            onEditClick = onBackPressed,
            email = !screenState.hidePassword
        )
    }
}
