/*
 * Implements a one-argument function whose invoke picks one of many handlers by the integer kind
 * and runs it against the receiver object the adapter was built with. Each branch casts p1 and
 * receiver to the types that branch expects, so pairing a kind with the wrong receiver or argument
 * ends in a ClassCastException. Most branches pass an intent to a view model's call method or
 * report a failure. The login, register, gold-offer and set-new-password branches update their
 * screen state and start requests. The login and set-new-password branches build further adapters
 * of kinds 5, 6 and 20 and pass them as error callbacks, so one kind's handler can hand work to
 * another's. The secondary constructors fix the owner, name, signature and kind for particular
 * receiver types.
 */
package app.bridge.reference

import android.net.Uri
import android.view.KeyCharacterMap
import app.account.appversion.AccountAppVersionSettingsIntent
import account.appversion.AppVersionSettingsViewModel
import app.sellevel.SelleVelIntent
import sellevel.SelleVelViewModel
import app.analytics.Analytics
import app.analytics.events.BuyMembershipClickedEvent
import app.analytics.events.LoginFailedEvent
import app.analytics.events.MembershipDetailsClickedEvent
import app.availability.ProductInFenteRoViewModel
import app.availability.intent.ProductInFenteRoIntent
import app.checkout.flow.CheckoutIntent
import app.checkout.flow.CheckoutViewModel
import app.club.join.PhoneVerificationViewModel
import app.orders.JalreNoSmsCodeViewModel
import app.membership2.JalreNoSmsCodeIntent
import app.membership2.JalreNoSmsCodeScreenState
import app.cms.CmsComponentErrorHandler
import app.coroutine.ViewModelLaunchers
import app.dispatch.DispatchFunction
import app.errors.AppError
import app.errors.fallback.FallbackErrorMapper
import app.errors.mapping.ThrowableMapper
import app.errors.ui.AppErrorUiMapper
import app.filter.range.RangeFilterViewModel
import app.filter.range.intent.FilterIntent
import app.input.ComposeKeyEvent
import app.input.ViewUtils2
import app.keyinput.KeyEventTyping
import app.keytype.KeyEventTypes
import app.listing2.ProductListingViewModel
import app.login.BackAction
import app.login.ClearErrorAction
import login.ClosePopupAction
import login.ForgotPasswordAction
import login.LoginAction
import app.login.LoginIntent
import app.login.LoginRequestCoroutine
import login.LoginScreenState
import login.LoginViewModel
import app.login.OnPasswordInputTextChanged
import app.login.PasswordResetRequestCoroutine
import app.membership.BuyMembershipClicked
import app.membership.GoldMembershipOfferIntent
import app.membership.GoldMembershipOfferViewModel
import app.membership.GoldOfferAddToCartCoroutine
import app.membership.MembershipDetailsClicked
import app.membership.OfferBackClicked
import app.membership.OfferErrorDismissed
import app.membership.OfferErrorHandler
import app.membership.OfferReadyState
import app.membership.screens.MembershipDetailsScreen
import app.navigation.destinations.ScreenDestinations
import app.passwordvalidation.PasswordConditionMessages
import app.passwordvalidation.PasswordValidationMessageViewEntity
import app.passwordvalidation.PasswordValidator
import app.paymentmethods.PaymentMethodsIntent
import paymentmethods.PaymentMethodsViewModel
import productDetails.ProductDetailsViewModel
import productdetails2.OpenSizeTableScreen
import app.productlisting.filters.AggregatedFilterIntent
import app.action.AggregatedFilterViewModel
import app.register.agreements.AgreementCheckedUpdater
import app.register.errors.RegisterFailureCallback
import app.register.screen.AgreementChanged
import app.register.screen.CreateAccountCoroutine
import app.register.screen.OpenLinkClicked
import app.register.screen.PasswordChanged
import app.register.screen.PasswordFocusChanged
import app.register.screen.RegisterClicked
import app.register.screen.RegisterErrorDismissed
import app.register.screen.RegisterEvent
import app.register.screen.RegisterSocialCoroutine
import app.register.screen.RegisterViewModel
import app.register.social.SocialRegisterFailureCallback
import register.RegisterAgreementCheckbox
import register.RegisterScreenState
import app.social.SocialProviders
import app.splash.SplashViewModel
import app.telmevel.TelmeVelIntent
import app.telmevel.TelmeVelViewModel
import app.startup.StartupResult
import app.startup.logging.StartupResultLogger
import app.text.TextRanges
import app.text.input.CommitTextCommand
import app.text.selection.TextPreparedSelection
import button.ButtonState
import app.ui.errors.InputErrorMessage
import app.ui.field.ActionState
import app.ui.setnewpassword.CloseClicked
import app.ui.setnewpassword.GoToLoginClicked
import app.ui.setnewpassword.NewPasswordChanged
import app.ui.setnewpassword.NewPasswordFocusChanged
import app.ui.setnewpassword.PasswordEvent
import app.ui.setnewpassword.RepeatedPasswordChanged
import app.ui.setnewpassword.RepeatedPasswordFocusChanged
import app.ui.setnewpassword.SaveNewPasswordClicked
import app.ui.setnewpassword.SetNewPasswordErrorDismissed
import app.ui.setnewpassword.SetNewPasswordScreenState
import app.ui.setnewpassword.SetNewPasswordViewModel
import app.ui.setnewpassword.SubmitNewPasswordJob
import app.user.PasswordValue
import app.webview.WebViewComponentViewModel
import app.webview.intent.WebViewComponentIntent
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.update
import pl.jaltavik.eobuwieapp.R

/**
 * The adapter passes its first six constructor arguments to the superclass unchanged and stores
 * only kind itself. The receiver used in invoke is an inherited member, not the constructor
 * parameter. kind alone decides which branch of invoke runs, so the value given here must match
 * the receiver's type and the argument the caller will pass.
 */
class ReferenceFunction1Adapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Returns Unit for every kind except two. Kind 0 returns whether the key event was consumed,
     * and kind 24 returns whether a URL path is accepted. A kind outside 0 to 28, such as -1 or
     * 29, falls through to the final else branch, which treats p1 as a StartupResult and the
     * receiver as a SplashViewModel.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 handles a key event for an editable text field held by the receiver.
                // First it tries to turn a typed key into committed text. Failing that, it tries a
                // mapped editing command. If neither applies, it returns false so the event stays
                // unconsumed.
                val keyEvent = (p1 as ComposeKeyEvent).nativeKeyEvent()
                val handler = receiver as TextFieldKeyInput
                // The same prepared-selection state is passed into TextPreparedSelection below and
                // is reset after a commit, so both paths share one cursor context.
                val focusState = handler.preparedSelectionState
                // When the field is not editable, typed text is never committed, and mapped
                // commands that edit text are refused further down.
                val allowFirstInput = handler.editable

                // Only typed events can produce text. Every other event goes straight to the
                // command-mapping check with a null text result.
                val textFromDeadKey = if (KeyEventTyping.isTypedEvent(keyEvent)) {
                    val combiner = handler.keyCombiner
                    val codePoint = ViewUtils2.utf16CodePoint(keyEvent)
                    // Int.MIN_VALUE isolates the top bit, which Android's KeyCharacterMap sets on
                    // combining accents. Masking with 0x7fffffff strips that bit, leaving the
                    // accent itself to be stored for the next key.
                    val character: Int? = if ((codePoint and Int.MIN_VALUE) != 0) {
                        // A dead key only remembers its accent for the next key press
                        combiner.lastDeadKey = codePoint and 0x7fffffff
                        // A dead key commits nothing of its own. With a null result, the same
                        // event then goes on to the command-mapping check.
                        null
                    } else {
                        // The stored accent is read from the shared combiner, so it survives
                        // between separate key events.
                        val lastDeadKey = combiner.lastDeadKey
                        if (lastDeadKey != null) {
                            // The accent is cleared before combining, so it applies to exactly one
                            // following key, whether or not a combination exists.
                            combiner.lastDeadKey = null
                            // getDeadChar returns 0 when the accent and key do not combine. In
                            // that case the plain code point is used and the accent is dropped.
                            // For example, an accent followed by a letter it cannot decorate
                            // yields just that letter.
                            KeyCharacterMap.getDeadChar(lastDeadKey, codePoint).takeIf { it != 0 } ?: codePoint
                        } else {
                            codePoint
                        }
                    }
                    // A character, whether plain or combined, becomes a CommitTextCommand built
                    // from the text the code point produces. A null character means no command.
                    if (character != null) {
                        val text = com.facebook.imagepipeline.nativecode.b_2.x(character, StringBuilder()).toString()
                        CommitTextCommand(text, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }

                // A typed character on an editable field is applied as a single command, and the
                // event is consumed.
                if (textFromDeadKey != null) {
                    if (allowFirstInput) {
                        handler.applyCommands(listOf(textFromDeadKey))
                        // The cached horizontal position on the shared selection state is cleared
                        // after every committed character.
                        focusState.cachedX = null
                        true
                    } else {
                        false
                    }
                } else if (KeyEventTypes.matches(ViewUtils2.type(keyEvent), 2)) {
                    val input = handler.keyMapping.map(keyEvent)

                    // An unmapped key returns false. A command that edits text on a non-editable
                    // field also returns false, while commands that do not edit text still run
                    // there.
                    if (input == null || (input.editsText() && !allowFirstInput)) {
                        false
                    } else {
                        // The holder starts at true and is passed to DispatchFunction together
                        // with the command and the field. Whatever value it holds after
                        // dispatch.invoke becomes the method's result.
                        val recomposeStateRef = kotlin.jvm.internal.f0_2(0)
                        recomposeStateRef.a = true

                        val dispatch = DispatchFunction(8, input, handler, recomposeStateRef, false)
                        val value = handler.value
                        // The selection wraps the current value, offset mapping, layout result and
                        // shared state. The dispatched command edits this wrapper rather than the
                        // field's value.
                        val selection = TextPreparedSelection(
                            value,
                            handler.offsetMapping,
                            handler.state.layoutResult(),
                            focusState,
                        )
                        dispatch.invoke(selection)

                        // onValueChange fires only when the selection range or the annotated text
                        // differs from the value read before dispatch. A command that leaves both
                        // unchanged produces no callback.
                        if (!TextRanges.areEqual(selection.selection(), value.selection) ||
                            selection.annotatedString() != value.annotatedString
                        ) {
                            handler.onValueChange.invoke(selection.value())
                        }

                        // The undo manager is told to take a snapshot after every mapped command,
                        // changed or not. Nothing is done when there is no undo manager.
                        handler.undoManager?.forceNextSnapshot = true

                        recomposeStateRef.a
                    }
                } else {
                    false
                }
            }
            // Kind 1 passes the checkout intent straight to the receiver's call method. The
            // constructor taking a CheckoutViewModel builds this kind.
            1 -> {
                val intent = p1 as CheckoutIntent
                (receiver as CheckoutViewModel).call(intent)
                Unit
            }
            // Kind 2 is the gold-membership offer handler built by the
            // GoldMembershipOfferViewModel constructor. The screen state is updated only while it
            // holds an OfferReadyState; other state types are left alone.
            2 -> {
                val intent = p1 as GoldMembershipOfferIntent
                val owner = receiver as GoldMembershipOfferViewModel
                val navigator = owner.navigator
                val state = owner.state

                when (intent) {
                    // The event is tracked before anything else. The ready state is then copied
                    // with the loading flag set and the error cleared. The add-to-cart coroutine
                    // starts even when the state is not ready, with OfferErrorHandler receiving
                    // its failures.
                    BuyMembershipClicked -> {
                        Analytics.instance.track(BuyMembershipClickedEvent())
                        val current = state.value as? OfferReadyState
                        if (current != null) {
                            state.value = OfferReadyState.copy(current, true, null, 27)
                        }
                        ViewModelLaunchers.launchSafely(
                            owner,
                            null,
                            GoldOfferAddToCartCoroutine(owner, null),
                            OfferErrorHandler(owner, 1),
                            null,
                            19
                        )
                    }
                    // The details click is tracked before navigation, so the event is recorded
                    // even if navigating fails.
                    MembershipDetailsClicked -> {
                        Analytics.instance.track(MembershipDetailsClickedEvent())
                        navigator.navigate(MembershipDetailsScreen())
                    }
                    // Back closes the screen unless a ready state is loading. This keeps the
                    // screen open while an add-to-cart started by BuyMembershipClicked is in
                    // flight. A state that is not ready always closes.
                    OfferBackClicked -> {
                        val current = state.value as? OfferReadyState
                        if (current == null || !current.isLoading) {
                            navigator.screenNavigator.close()
                        }
                    }
                    // Dismissing the error copies the ready state with loading false and no error.
                    // When the state is not ready, nothing changes.
                    OfferErrorDismissed -> {
                        val current = state.value as? OfferReadyState
                        if (current != null) {
                            state.value = OfferReadyState.copy(current, false, null, 23)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Kind 3 opens the size-table destination, using the size table carried by the intent
            // as the screen arguments.
            3 -> {
                val intent = p1 as OpenSizeTableScreen
                val handler = receiver as ProductDetailsViewModel
                if (intent !is OpenSizeTableScreen) {
                    throw NoWhenBranchMatchedException()
                }
                handler.navigator.navigate(DalvoDorScreenArgs(intent.sizeTable))
                Unit
            }
            // Kind 4 is the login screen's intent handler. requestState is shared with every
            // request launched from here, and state holds the form.
            4 -> {
                val renderer = p1 as LoginIntent
                val view = receiver as LoginViewModel
                val requestState = view.requestState
                val navigator = view.navigator
                val inputState = view.state

                when (renderer) {
                    // ForgotPasswordAction and BackAction both only go back.
                    ForgotPasswordAction -> navigator.goBack()
                    // LoginAction copies the form with field settings left as they are and the
                    // flag argument set to false. It then starts PasswordResetRequestCoroutine,
                    // with a new adapter of kind 5 as its error callback, so failures land in the
                    // kind 5 branch with this view model as receiver.
                    LoginAction -> {
                        inputState.value = LoginScreenState.copy(
                            inputState.value, null, null, null, null, false, null, 191
                        )
                        val onError = ReferenceFunction1Adapter(
                            1,
                            view,
                            LoginViewModel::class.java,
                            "handlePasswordResetRequestError",
                            "handlePasswordResetRequestError(Ljava/lang/Throwable;)V",
                            0,
                            5
                        )
                        ViewModelLaunchers.launchWithState(
                            view,
                            PasswordResetRequestCoroutine(view, null),
                            onError,
                            requestState,
                            null,
                            35
                        )
                    }
                    // ClosePopupAction validates the trimmed email and, when it is not blank,
                    // starts the login request with that trimmed value.
                    ClosePopupAction -> {
                        val email = inputState.value.email.trim()

                        // A blank or whitespace-only email, such as "   ", sets the field to ERROR
                        // with the required-field label and disables the button. No request
                        // starts.
                        if (email.isBlank()) {
                            inputState.value = LoginScreenState.copy(
                                inputState.value,
                                ActionState.ERROR,
                                null,
                                Label.fromResource(R.string.common_error_required_field),
                                ButtonState.DISABLED,
                                false,
                                null,
                                229
                            )
                        } else {
                            // A valid email resets the field to BASE, clears its message and shows
                            // the button as loading. A new adapter of kind 6 is passed as the
                            // request's error callback, so a failure both restores the button and
                            // reports analytics.
                            inputState.value = LoginScreenState.copy(
                                inputState.value, ActionState.BASE, null, null, ButtonState.LOADING, false, null, 237
                            )
                            val onError = ReferenceFunction1Adapter(
                                1,
                                view,
                                LoginViewModel::class.java,
                                "handleLoginGenericError",
                                "handleLoginGenericError(Ljava/lang/Throwable;)V",
                                0,
                                6
                            )
                            ViewModelLaunchers.launchWithState(
                                view,
                                LoginRequestCoroutine(view, email, null),
                                onError,
                                requestState,
                                null,
                                35
                            )
                        }
                    }
                    is OnPasswordInputTextChanged -> {
                        // The typed text is stored, the field is focused and the button becomes
                        // active. Any field message is cleared.
                        val it = renderer.text

                        inputState.value = LoginScreenState.copy(
                            inputState.value, ActionState.FOCUS, it, null, ButtonState.ACTIVE, false, null, 233
                        )
                    }
                    // Clears the error the form holds while keeping the other fields.
                    ClearErrorAction -> {
                        inputState.value = LoginScreenState.copy(
                            inputState.value, null, null, null, null, false, null, 127
                        )
                    }
                    BackAction -> navigator.goBack()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Kind 5 is the password-reset error callback created in the LoginAction branch. It
            // maps the throwable to an AppError, re-enables the button, sets the flag argument to
            // true and shows the inline error.
            5 -> {
                val it = p1 as Throwable
                val handler = receiver as LoginViewModel

                val appError = ThrowableMapper.toAppError(it)
                val inputState = handler.state
                inputState.value = LoginScreenState.copy(
                    inputState.value,
                    null,
                    null,
                    null,
                    ButtonState.ACTIVE,
                    true,
                    AppErrorUiMapper.toInlineError(appError, null),
                    47
                )
                Unit
            }
            // Kind 6 is the login error callback created in the ClosePopupAction branch. It
            // differs from kind 5 in two ways: it passes false for the flag, and it tracks
            // LoginFailedEvent with the error's analytics message and the "email" method.
            6 -> {
                val it = p1 as Throwable
                val handler = receiver as LoginViewModel

                val appError = ThrowableMapper.toAppError(it)
                val inputState = handler.state
                inputState.value = LoginScreenState.copy(
                    inputState.value,
                    null,
                    null,
                    null,
                    ButtonState.ACTIVE,
                    false,
                    AppErrorUiMapper.toInlineError(appError, null),
                    111
                )
                val message = AppErrorUiMapper.toAnalyticsMessage(appError, handler.stringProvider)
                Analytics.instance.track(LoginFailedEvent(message, "email"))
                Unit
            }
            // Kind 7 passes the app-version settings intent to the receiver's call method.
            7 -> {
                val intent = p1 as AccountAppVersionSettingsIntent
                (receiver as AppVersionSettingsViewModel).call(intent)
                Unit
            }
            // Kind 8 is the registration screen handler. inputState and formState are the same
            // state object, so a write through either one is seen by reads through the other.
            8 -> {
                val renderer = p1 as RegisterEvent
                val view = receiver as RegisterViewModel
                val inputState = view.state
                val formState = view.state

                when (renderer) {
                    is OpenLinkClicked -> {
                        val it = renderer.url

                        // The URL from the event is handed to the register navigator's URL opener
                        // without any checking here.
                        val registerNavigator = view.registerNavigator
                        registerNavigator.urlOpener.open(it)
                    }
                    is PasswordFocusChanged -> {
                        // Focus validation uses the password already stored in state. Its result
                        // supplies the field's input state and messages, and withButtonState then
                        // recomputes the button.
                        val it = renderer.hasFocus

                        val result = PasswordValidator.validateOnFocus(inputState.value.password, it)

                        inputState.value = RegisterScreenState.copy(
                            inputState.value, result.inputState, null, result.messages, null, null, null, 501
                        ).withButtonState()
                    }
                    is PasswordChanged -> {
                        // Each change is validated in full. The new password and its messages are
                        // stored while the field's input state is kept.
                        val it = renderer.password

                        val result = PasswordValidator.validate(it)

                        inputState.value = RegisterScreenState.copy(
                            inputState.value, null, it, result.messages, null, null, null, 499
                        ).withButtonState()
                    }
                    is AgreementChanged -> {
                        // Only checkboxes whose id matches the event are rebuilt through
                        // AgreementCheckedUpdater with the new checked value. When no id matches,
                        // the list is unchanged. When ids are duplicated, every match changes.
                        val checkboxId = renderer.agreementId
                        val isChecked = renderer.checked

                        val value = inputState.value
                        val changeAgreement = AgreementCheckedUpdater(isChecked, 1)
                        val agreements = value.agreements.map { checkbox ->
                            if (checkbox.id == checkboxId) {
                                changeAgreement.invoke(checkbox) as RegisterAgreementCheckbox
                            } else {
                                checkbox
                            }
                        }

                        inputState.value = RegisterScreenState.copy(
                            value, null, null, null, agreements, null, null, 495
                        ).withButtonState()
                    }
                    // RegisterClicked first runs the final validation, then submits only if the
                    // recomputed button is ACTIVE.
                    RegisterClicked -> {
                        var value = inputState.value
                        // For social registration the password checks are skipped entirely, and
                        // only the agreements are checked.
                        if (!value.isSocialRegistration) {
                            val messages = value.passwordMessages
                            // A blank password gets the validator's empty-password result, which
                            // takes precedence over any stored messages.
                            if (value.password.isBlank()) {
                                val empty = PasswordValidator.EMPTY_PASSWORD_RESULT
                                value = RegisterScreenState.copy(
                                    value, empty.inputState, null, empty.messages, null, null, null, 501
                                ).withButtonState()
                            } else if (messages.hasErrors()) {
                                val conditions = messages.conditions.mapValues { (_, viewEntity) ->
                                    PasswordValidationMessageViewEntity(
                                        viewEntity.label,
                                        viewEntity.icon,
                                        viewEntity.condition,
                                        viewEntity.severity,
                                    )
                                }
                                value = RegisterScreenState.copy(
                                    value,
                                    ActionState.ERROR,
                                    null,
                                    PasswordConditionMessages(conditions),
                                    null,
                                    null,
                                    null,
                                    501
                                ).withButtonState()
                            }
                        }

                        // Required agreements that are still unchecked get the error message
                        val agreements = value.agreements.map { agreement ->
                            val missingAgreement = value.agreements
                                .filter { it.required && !it.checked }
                                .firstOrNull { agreement.id == it.id }
                            if (missingAgreement != null) {
                                RegisterAgreementCheckbox.copy(agreement, false, value.agreementRequiredError, 47)
                            } else {
                                agreement
                            }
                        }

                        // The updated agreements are written together with the validated password
                        // state. Reading buttonState right after this write sees the recomputed
                        // value.
                        inputState.value = RegisterScreenState.copy(
                            value, null, null, null, agreements, null, null, 495
                        ).withButtonState().withButtonState()

                        if (inputState.value.buttonState == ButtonState.ACTIVE) {
                            val args: RegisterSocialArgs? = view.registerArgs.socialArgs
                            // With no social arguments, the form shows loading and an account is
                            // created from the stored password. RegisterFailureCallback receives
                            // any failure.
                            if (args == null) {
                                formState.value = RegisterScreenState.copy(
                                    formState.value, ActionState.BASE, null, null, null, ButtonState.LOADING, null, 477
                                )

                                // The password is read after the loading copy. Because that copy
                                // left the password untouched, this is the value just validated.
                                val password = PasswordValue(formState.value.password)
                                ViewModelLaunchers.launchWithState(
                                    view,
                                    CreateAccountCoroutine(view, password, null),
                                    RegisterFailureCallback(view, 3),
                                    view.requestState,
                                    null,
                                    35
                                )
                            } else {
                                // Social registration keeps the field state and shows only the
                                // loading button. The provider name is worked out once and given
                                // to both the coroutine and its failure callback.
                                formState.value = RegisterScreenState.copy(
                                    formState.value, null, null, null, null, ButtonState.LOADING, null, 479
                                )

                                val profile = SocialProviders.providerName(args.socialProvider)
                                ViewModelLaunchers.launchWithState(
                                    view,
                                    RegisterSocialCoroutine(view, args, profile, null),
                                    SocialRegisterFailureCallback(1, view, profile),
                                    view.requestState,
                                    null,
                                    35
                                )
                            }
                        }
                    }
                    // Dismissing the registration error copies the state with all fields kept.
                    RegisterErrorDismissed -> {
                        inputState.value = RegisterScreenState.copy(
                            inputState.value, null, null, null, null, null, null, 383
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Kind 9 passes the intent to the receiver's call method.
            9 -> {
                val action = p1 as SelleVelIntent
                val me = receiver as SelleVelViewModel
                me.call(action)
                Unit
            }
            // Kind 10 passes the web-view intent to call. It behaves the same as kind 25, which
            // the WebViewComponentViewModel constructor produces.
            10 -> {
                val action = p1 as WebViewComponentIntent
                val me = receiver as WebViewComponentViewModel
                me.call(action)
                Unit
            }
            // Kinds 11 and 12 run the same favourite-failure handling. The
            // CmsComponentErrorHandler constructor accepts either as its kind.
            11 -> {
                val appError = p1 as AppError
                val me = receiver as CmsComponentErrorHandler
                me.handleFavouriteActionFailure(appError)
                Unit
            }
            12 -> {
                val appError = p1 as AppError
                val me = receiver as CmsComponentErrorHandler
                me.handleFavouriteActionFailure(appError)
                Unit
            }
            // Kind 13 passes the payment-methods intent to the receiver's call method.
            13 -> {
                val action = p1 as PaymentMethodsIntent
                val me = receiver as PaymentMethodsViewModel
                me.call(action)
                Unit
            }
            // Kind 14 is built by the JalreNoSmsCodeViewModel constructor for any kind other than
            // 15, and it forwards the intent to call.
            14 -> {
                val it = p1 as JalreNoSmsCodeIntent
                val handler = receiver as JalreNoSmsCodeViewModel

                handler.call(it)
                Unit
            }
            // Kind 15 handles a failed code resend. The state is updated atomically through the
            // flow's update, re-enabling the button, before handleError runs, so the handler sees
            // the re-enabled state.
            15 -> {
                val it = p1 as Throwable
                val handler = receiver as JalreNoSmsCodeViewModel

                handler.mutableState().update { state ->
                    JalreNoSmsCodeScreenState.copy(
                        state, null, null, null, ButtonState.ACTIVE, null, true, null, false, 215
                    )
                }

                handler.handleError(it)
                Unit
            }
            // Kinds 16 and 17 both pass the error to the listing's load-failure handling.
            16 -> {
                val it = p1 as AppError
                val handler = receiver as ProductListingViewModel

                ProductListingViewModel.onLoadFailure(handler, it)
                Unit
            }
            17 -> {
                val it = p1 as AppError
                val handler = receiver as ProductListingViewModel

                ProductListingViewModel.onLoadFailure(handler, it)
                Unit
            }
            // Kind 18 is the set-new-password screen handler. Every field change recomputes the
            // button from the new state.
            18 -> {
                val renderer = p1 as PasswordEvent
                val owner = receiver as SetNewPasswordViewModel

                val inputState = owner.state

                when (renderer) {
                    CloseClicked -> owner.close()
                    is NewPasswordFocusChanged -> {
                        // Validation uses the stored password and the new focus value. The
                        // resulting input state and messages are written to the password field.
                        val result = PasswordValidator.validateOnFocus(inputState.value.password, renderer.hasFocus)

                        inputState.value = SetNewPasswordScreenState.copy(
                            inputState.value, null, null, result.inputState, null, null, result.messages, null, null, 475
                        ).withButtonState()
                    }
                    is NewPasswordChanged -> {
                        // Each new password is validated in full, and the password and its
                        // messages are stored.
                        val password = renderer.password
                        val result = PasswordValidator.validate(password)

                        inputState.value = SetNewPasswordScreenState.copy(
                            inputState.value, password, null, null, null, null, result.messages, null, null, 478
                        ).withButtonState()
                    }
                    is RepeatedPasswordFocusChanged -> {
                        // Only gaining focus changes state, setting the repeated field to FOCUS.
                        // Losing focus leaves the state as it is.
                        if (renderer.hasFocus) {
                            inputState.value = SetNewPasswordScreenState.copy(
                                inputState.value, null, null, null, ActionState.FOCUS, null, null, null, null, 487
                            ).withButtonState()
                        }
                    }
                    is RepeatedPasswordChanged -> {
                        inputState.value = SetNewPasswordScreenState.copy(
                            inputState.value, null, renderer.password, null, ActionState.FOCUS, null, null, null, null, 485
                        ).withButtonState()
                    }
                    // Goes to the login-or-register chooser with Home as the post-login
                    // destination.
                    GoToLoginClicked -> {
                        val navigator = owner.navigator
                        val args = LoginOrRegisterChooserArgs(PostLoginDestination.Home)
                        navigator.navigate(ScreenDestinations.loginOrRegisterChooser(args))
                    }
                    SaveNewPasswordClicked -> {
                        // newPassword is taken before validation. A blank or whitespace-only
                        // password becomes null, which stops submission further down even if the
                        // button ends up ACTIVE.
                        val newPassword = inputState.value.password.ifBlank { null }

                        var value = inputState.value
                        val messages = value.passwordMessages
                        // A blank password gets the validator's empty-password result. Otherwise,
                        // stored messages with errors are rebuilt condition by condition and the
                        // field is set to ERROR.
                        val validated = if (value.password.isBlank()) {
                            val empty = PasswordValidator.EMPTY_PASSWORD_RESULT
                            SetNewPasswordScreenState.copy(
                                value, null, null, empty.inputState, null, null, empty.messages, null, null, 475
                            ).withButtonState()
                        } else {
                            if (messages.hasErrors()) {
                                val conditions = messages.conditions.mapValues { (_, viewEntity) ->
                                    PasswordValidationMessageViewEntity(
                                        viewEntity.label,
                                        viewEntity.icon,
                                        viewEntity.condition,
                                        viewEntity.severity,
                                    )
                                }
                                value = SetNewPasswordScreenState.copy(
                                    value,
                                    null,
                                    null,
                                    ActionState.ERROR,
                                    null,
                                    null,
                                    PasswordConditionMessages(conditions),
                                    null,
                                    null,
                                    475
                                )
                            }
                            value.withButtonState()
                        }

                        // The repeated password is compared with the stored one using plain string
                        // equality. For example, "abcd1234" against "abcd123" sets the repeated
                        // field to ERROR with the not-equal label. A match resets that field to
                        // BASE and clears its message.
                        val state = if (validated.repeatedPassword != validated.password) {
                            val label = Label.fromResource(R.string.set_new_password_screen_passwords_not_equal)
                            SetNewPasswordScreenState.copy(
                                validated, null, null, null, ActionState.ERROR, InputErrorMessage(label, false),
                                null, null, null, 487
                            )
                        } else {
                            SetNewPasswordScreenState.copy(
                                validated, null, null, null, ActionState.BASE, null, null, null, null, 487
                            )
                        }

                        inputState.value = state.withButtonState()

                        // The request starts only when the final button state is ACTIVE and the
                        // password is not blank. A new adapter of kind 20 is created as the error
                        // callback.
                        if (inputState.value.buttonState == ButtonState.ACTIVE && newPassword != null) {
                            val requestState = owner.requestState
                            val onError = ReferenceFunction1Adapter(
                                1,
                                owner,
                                SetNewPasswordViewModel::class.java,
                                "handleSetNewPasswordError",
                                "handleSetNewPasswordError(Ljava/lang/Throwable;)V",
                                0,
                                20
                            )
                            ViewModelLaunchers.launchWithState(
                                owner,
                                SubmitNewPasswordJob(owner, newPassword, null),
                                onError,
                                requestState,
                                null,
                                35
                            )
                        }
                    }
                    // Dismissing the error copies the state with every field kept.
                    SetNewPasswordErrorDismissed -> {
                        inputState.value = SetNewPasswordScreenState.copy(
                            inputState.value, null, null, null, null, null, null, null, null, 255
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Kind 19 is built by the SetNewPasswordViewModel constructor. It maps a
            // token-validation failure to a full error view entity and stores it in errorState,
            // not in the form state.
            19 -> {
                val throwable = p1 as Throwable
                val handler = receiver as SetNewPasswordViewModel

                val appError = ThrowableMapper.toAppError(throwable)
                val errorViewEntity: AppErrorViewEntity = AppErrorUiMapper.toViewEntity(appError)

                handler.errorState.value = errorViewEntity
                Unit
            }
            // Kind 20 is the submit error callback from SaveNewPasswordClicked. The fallback
            // mapper pairs the throwable with the failure-description label, and the result is
            // shown as an inline error before the button is recomputed.
            20 -> {
                val throwable = p1 as Throwable
                val me = receiver as SetNewPasswordViewModel

                val appError = FallbackErrorMapper.toAppError(
                    throwable,
                    Label.fromResource(R.string.set_new_password_screen_snackbar_fail_description)
                )
                val inputState = me.state
                inputState.value = SetNewPasswordScreenState.copy(
                    inputState.value,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    AppErrorUiMapper.toInlineError(appError, null),
                    255
                ).withButtonState()
                Unit
            }
            // Kind 21 passes the intent to the receiver's call method.
            21 -> {
                val action = p1 as TelmeVelIntent
                val me = receiver as TelmeVelViewModel
                me.call(action)
                Unit
            }
            // Kind 22 closes the receiver for any ProductInFenteRoIntent, whatever the intent
            // holds.
            22 -> {
                val intent = p1 as ProductInFenteRoIntent
                val me = receiver as ProductInFenteRoViewModel
                if (intent !is ProductInFenteRoIntent) {
                    throw NoWhenBranchMatchedException()
                }
                me.close()
                Unit
            }
            // Kind 23 passes the range-filter intent to the receiver's call method.
            23 -> {
                val action = p1 as FilterIntent
                val me = receiver as RangeFilterViewModel
                me.call(action)
                Unit
            }
            // Kind 24 decides whether a URL can open in the app by testing only its path, so the
            // scheme, host, query and fragment are ignored.
            24 -> {
                val url = p1 as String
                // An opaque URI such as "mailto:a@b" has a null path and is rejected.
                val path = Uri.parse(url).path
                path != null && (
                    path.startsWith("/p/") ||
                        path.startsWith("/c/") ||
                        path.startsWith("/reset-password/new/") ||
                        path.startsWith("/m/") ||
                        path == "/" ||
                        path == "/b/app"
                    )
            }
            25 -> {
                val action = p1 as WebViewComponentIntent
                val me = receiver as WebViewComponentViewModel
                me.call(action)
                Unit
            }
            // Kind 26 passes the throwable to the web view model's load-failure handling.
            26 -> {
                val error = p1 as Throwable
                val me = receiver as WebViewComponentViewModel
                me.handleLoadDataFailure(error)
                Unit
            }
            // Kind 27 passes the throwable to the phone-verification view model's error handling.
            27 -> {
                val error = p1 as Throwable
                val me = receiver as PhoneVerificationViewModel
                me.handleError(error)
                Unit
            }
            // Kind 28 passes the aggregated-filter intent to the receiver's call method.
            28 -> {
                val action = p1 as AggregatedFilterIntent
                val me = receiver as AggregatedFilterViewModel
                me.call(action)
                Unit
            }
            else -> {
                // The startup result goes to the navigator first and is logged afterwards, so
                // logging happens only if navigation returns normally.
                val it = p1 as StartupResult
                val owner = receiver as SplashViewModel

                owner.startupHandler.navigator.onStartupResult(it)
                StartupResultLogger.log(it)
                Unit
            }
        }
    }

    /**
     * Builds the kind 2 adapter, which routes gold-offer intents to the branch above.
     */
    constructor(
        receiver: GoldMembershipOfferViewModel
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = GoldMembershipOfferViewModel::class.java,
        name = "call",
        signature = "call(Lcom/valvotra/modivoapp/feature/jalreNo/goldMembershipOffer/GoldMembershipOfferIntent;)V",
        flags = 0,
        kind = 2,
    )

    /**
     * The caller chooses the kind. Only 11 and 12 reach the favourite-failure branch, and any
     * other kind would cast this receiver to a different type.
     */
    constructor(
        receiver: CmsComponentErrorHandler,
        kind: Int
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = CmsComponentErrorHandler::class.java,
        name = "handleFavouriteActionFailure",
        signature = "handleFavouriteActionFailure(Lcom/valvotra/modivoapp/lib/apperror/AppError;)V",
        flags = 0,
        kind = kind,
    )

    /**
     * Builds the kind 1 adapter, which passes checkout intents to call.
     */
    constructor(
        receiver: CheckoutViewModel
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = CheckoutViewModel::class.java,
        name = "call\$feature_checkout_release",
        signature = "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/checkout/viewmodel/CheckoutIntent;)V",
        flags = 0,
        kind = 1,
    )

    /**
     * The kind selects both name and signature. Kind 25 forwards intents and kind 26 reports load
     * failures. Any other value gets the URL-check name, which matches the kind 24 branch.
     */
    constructor(
        receiver: WebViewComponentViewModel,
        kind: Int
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = WebViewComponentViewModel::class.java,
        name = when (kind) {
            25 -> "call"
            26 -> "handleLoadDataFailure"
            else -> "canOpenClickableUrlInApp"
        },
        signature = when (kind) {
            25 -> "call(Lcom/valvotra/modivoapp/component/web/WebViewComponentIntent;)V"
            26 -> "handleLoadDataFailure(Ljava/lang/Throwable;)V"
            else -> "canOpenClickableUrlInApp(Ljava/lang/String;)Z"
        },
        flags = 0,
        kind = kind,
    )

    /**
     * Builds the kind 7 adapter for app-version settings intents.
     */
    constructor(
        receiver: AppVersionSettingsViewModel
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = AppVersionSettingsViewModel::class.java,
        name = "call",
        signature = "call(Lcom/valvotra/modivoapp/feature/account/settings/version/AccountAppVersionSettingsIntent;)V",
        flags = 0,
        kind = 7,
    )

    /**
     * Builds the kind 9 adapter, which forwards intents to call.
     */
    constructor(
        receiver: SelleVelViewModel
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = SelleVelViewModel::class.java,
        name = "call",
        signature = "call(Lcom/valvotra/modivoapp/feature/selleVel/SelleVelIntent;)V",
        flags = 0,
        kind = 9,
    )

    /**
     * Builds the kind 13 adapter, which forwards payment-methods intents to call.
     */
    constructor(
        receiver: PaymentMethodsViewModel
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = PaymentMethodsViewModel::class.java,
        name = "call\$feature_checkout_release",
        signature = "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/paymentMethods/viewmodel/PaymentMethodsIntent;)V",
        flags = 0,
        kind = 13,
    )

    /**
     * Kind 15 is named after the resend-error handler. Every other kind is named call and is
     * expected to be 14.
     */
    constructor(
        receiver: JalreNoSmsCodeViewModel,
        kind: Int
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = JalreNoSmsCodeViewModel::class.java,
        name = if (kind == 15) "handleResendCodeError" else "call",
        signature = if (kind == 15)
            "handleResendCodeError(Ljava/lang/Throwable;)V"
        else
            "call(Lcom/valvotra/modivoapp/feature/jalreNo/jalreNoSmsCode/data/JalreNoSmsCodeIntent;)V",
        flags = 0,
        kind = kind,
    )

    /**
     * Builds the kind 19 adapter, which handles token-validation failures.
     */
    constructor(
        receiver: SetNewPasswordViewModel
    ) : this(
        arity = 1,
        receiver = receiver,
        owner = SetNewPasswordViewModel::class.java,
        name = "handleValidateResetPasswordTokenError",
        signature = "handleValidateResetPasswordTokenError(Ljava/lang/Throwable;)V",
        flags = 0,
        kind = 19,
    )
}
