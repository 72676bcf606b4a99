/*
 * Packs many two-argument callbacks and composable bodies into one Function2; caseIndex chooses
 * the body and callback supplies the handler each body forwards to. Event cases wrap their two
 * arguments in an event object and pass it to callback. Composable cases receive a Composer and
 * change flags and decide whether to run or skip. They cache click lambdas built over callback in
 * the composer's remembered slots, so these stay the same object across recompositions, and they
 * emit dialogs, text and buttons. One case maps a pair of states to a direction before calling
 * callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package account

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import appearance.AppearanceAnimation
import onboarding.appearance.AppearanceWelcomeKt
import auth.TokenRefreshState
import button.ButtonKt
import buttondefaults.ButtonDefaultsKt
import buttonlocals.ButtonLocals
import buttons.DefaultButtons
import buttonstyles.ButtonStyles
import callbacks.SwitchFunction0
import app.carousel.CmsPageMapper
import app.cart4.StoreCart
import checkout.EnableGiftCardChanged
import designsystem.AppTextKt
import designsystem.DialogImage
import designsystem.TypographyLocals
import app.compose.GiftCardViewEntity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import listevents.ItemClicked
import listitems.ListItem
import payment.GiftCardEnabledChanged
import pl.jaltavik.eobuwieapp.R
import app.telmevel.TelmeVelSectionsKt
import app.cart2.StoreCartItem
import stores.StoreItemClicked
import textinput.TextChangeInfo
import theme.ThemeComposeScopeHelpers
import themelocals.ThemeLocals
import tokens.AppTheme
import typography.Typography
import ui.AppRatingDialogKt
import app.webview.state.ConsumeRefreshTokenState

// Several two-argument lambdas sharing one class; caseIndex selects the body.
class SwitchFunction2(
    val caseIndex: Int,
    val callback: Function1<Any?, Any?>
) : Function2<Any?, Any?, Any?> {

    /**
     * The second Int becomes caseIndex; the parameter named unused is not read.
     */
    constructor(callback: Function1<Any?, Any?>, unused: Int, second: Int) : this(
        second,
        callback
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The composer returns this marker for a slot that holds no remembered value yet, and the
        // remember blocks below compare against it.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val newValue = p1 as String
                p2 as TextChangeInfo
                // Only the new text is forwarded; the change info is cast and then dropped.
                callback(InputTextChange(newValue))
                return Unit
            }

            1 -> {
                // Maps a dismiss transition to the swipe direction it belongs to.
                val from = p1 as fb0.c_2
                val to = p2 as fb0.c_2
                var direction: fb0.a_2? = null
                if (from != to || from != fb0.c_2.Default) {
                    // When the same state is on both sides, it settles on that side:
                    // DismissedToEnd twice gives StartToEnd, and DismissedToStart twice gives
                    // EndToStart.
                    if (from == to && from == fb0.c_2.DismissedToEnd) {
                        direction = fb0.a_2.StartToEnd
                    } else if (from == to && from == fb0.c_2.DismissedToStart) {
                        direction = fb0.a_2.EndToStart
                    } else {
                        val settled = fb0.c_2.Default
                        // Otherwise, a move between Default and a dismissed state picks that
                        // dismissed side's direction in either order, so Default to DismissedToEnd
                        // and DismissedToEnd to Default both give StartToEnd.
                        if (from == settled && to == fb0.c_2.DismissedToEnd) {
                            direction = fb0.a_2.StartToEnd
                        } else if (from == settled && to == fb0.c_2.DismissedToStart) {
                            direction = fb0.a_2.EndToStart
                        } else if (from == fb0.c_2.DismissedToEnd && to == settled) {
                            direction = fb0.a_2.StartToEnd
                        } else if (from == fb0.c_2.DismissedToStart && to == settled) {
                            direction = fb0.a_2.EndToStart
                        }
                    }
                }
                // The callback's result is cast and returned as the case's value.
                return callback(direction!!) as fb0.o0_2
            }

            2 -> {
                // Cases 2, 3, 5 and 8 bundle both arguments into one event, pass it to callback
                // and return Unit.
                val card = p1 as GiftCardViewEntity
                val enabled = p2 as Boolean
                callback(EnableGiftCardChanged(card, enabled))
                return Unit
            }

            3 -> {
                val webView = p1 as WebView
                val tokenRefreshState = p2 as TokenRefreshState
                callback(ConsumeRefreshTokenState(webView, tokenRefreshState))
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                p2 as Int
                // Hands callback to the sections composable with the current composer; the
                // incoming change flags are not passed on.
                TelmeVelSectionsKt.TelmeVelSections(callback, composer, c0_2.F(1))
                return Unit
            }

            5 -> {
                val item = p1 as StoreCartItem
                val storeCart = p2 as StoreCart
                callback(StoreItemClicked(item, storeCart))
                return Unit
            }

            6 -> {
                // Composable body: p1 is the current composer and p2 its change flags.
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // With changed = 0 the first argument is true and the body runs; with changed = 2
                // it is false, so the composer may skip the group and take the else branch.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val description = ThemeComposeScopeHelpers.stringResource(
                        composerImpl,
                        R.string.account_screen_rate_app_dialog_description
                    )
                    val positiveText = ThemeComposeScopeHelpers.stringResource(
                        composerImpl,
                        R.string.account_screen_rate_app_dialog_button_positive
                    )
                    val negativeText = ThemeComposeScopeHelpers.stringResource(
                        composerImpl,
                        R.string.account_screen_rate_app_dialog_button_negative
                    )
                    // Reuses the lambda stored in this remembered slot unless callback changed or
                    // the slot is empty, so the dialog gets the same click handler object on each
                    // recomposition.
                    val positiveChanged = composerImpl.changed(callback)
                    var onPositiveClick = composerImpl.rememberedValue()
                    if (positiveChanged || onPositiveClick === empty) {
                        onPositiveClick = SwitchFunction0(2, callback)
                        composerImpl.updateRememberedValue(onPositiveClick)
                    }
                    val positiveClick = onPositiveClick as Function0<Unit>
                    // Remembered slots are read in call order, so this second lookup belongs to
                    // the negative button; reordering these blocks would pair stored lambdas with
                    // the wrong slot.
                    val negativeChanged = composerImpl.changed(callback)
                    var onNegativeClick = composerImpl.rememberedValue()
                    if (negativeChanged || onNegativeClick === empty) {
                        onNegativeClick = SwitchFunction0(3, callback)
                        composerImpl.updateRememberedValue(onNegativeClick)
                    }
                    AppRatingDialogKt.AppRatingDialog(
                        description,
                        positiveText,
                        negativeText,
                        positiveClick,
                        onNegativeClick as Function0<Unit>,
                        DialogImage(),
                        composerImpl,
                        0,
                        0
                    )
                } else {
                    // When skipping, the previously emitted dialog stays in place.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val themeLocal = ThemeLocals.LocalAppTheme
                    composerImpl.consume(themeLocal) as AppTheme
                    // The bottom padding from the theme spacing is the only non-zero padding on
                    // the container modifier.
                    val bottomPadding = AppTheme.spacing(composerImpl).bottomPadding()
                    val modifier = androidx.compose.foundation.layout.a_2.j(
                        h1.o_2.a,
                        0.0f,
                        0.0f,
                        0.0f,
                        bottomPadding,
                        7
                    )
                    val defaultArrangement = a0.j_2.a
                    composerImpl.consume(themeLocal) as AppTheme
                    // Measure policy for the node below, built from the theme's item spacing.
                    val measurePolicy = a0.y_2.a(
                        a0.j_2.g(AppTheme.spacing(composerImpl).itemSpacing()),
                        h1.d_2.n,
                        composerImpl,
                        48
                    )
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = za.j_2.J(composerImpl, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the container node by hand: it is created on first composition and
                    // reused otherwise, then gets its measure policy, composition locals, key hash
                    // and modifier before its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updater.set applies a value only when inserting or when it differs from what
                    // was last set for this node.
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered one, which avoids repeated writes.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash)
                        composerImpl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                    // First child: the dialog description in body typography.
                    AppTextKt.AppText(
                        (composerImpl.consume(TypographyLocals.LocalTypography) as Typography).body(composerImpl),
                        ThemeComposeScopeHelpers.stringResource(
                            composerImpl,
                            R.string.account_notifications_screen_dialog_description
                        ),
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        composerImpl,
                        0,
                        0,
                        65532
                    )
                    val buttonsLocal = ButtonLocals.LocalButtons
                    composerImpl.consume(buttonsLocal) as DefaultButtons
                    // Each button's style is resolved against the composer just before that button
                    // is emitted.
                    val cancelStyle = ButtonStyles.secondary.resolve(composerImpl)
                    val cancelText = ThemeComposeScopeHelpers.stringResource(
                        composerImpl,
                        R.string.account_notifications_screen_dialog_button_cancel
                    )
                    // Same remember pattern as case 6, once for the cancel handler and once for
                    // confirm, again in fixed slot order.
                    val cancelChanged = composerImpl.changed(callback)
                    var onCancelClick = composerImpl.rememberedValue()
                    if (cancelChanged || onCancelClick === empty) {
                        onCancelClick = SwitchFunction0(20, callback)
                        composerImpl.updateRememberedValue(onCancelClick)
                    }
                    // A secondary-styled cancel button, then a primary confirm button, both inside
                    // the node.
                    ButtonKt.Button(
                        cancelStyle,
                        cancelText,
                        onCancelClick as Function0<Unit>,
                        null,
                        null,
                        null,
                        composerImpl,
                        0,
                        120
                    )
                    composerImpl.consume(buttonsLocal) as DefaultButtons
                    val confirmStyle = ButtonStyles.primary.resolve(composerImpl)
                    val confirmText = ThemeComposeScopeHelpers.stringResource(
                        composerImpl,
                        R.string.account_notifications_screen_dialog_button_confirm
                    )
                    val confirmChanged = composerImpl.changed(callback)
                    var onConfirmClick = composerImpl.rememberedValue()
                    if (confirmChanged || onConfirmClick === empty) {
                        onConfirmClick = SwitchFunction0(21, callback)
                        composerImpl.updateRememberedValue(onConfirmClick)
                    }
                    ButtonKt.Button(
                        confirmStyle,
                        confirmText,
                        onConfirmClick as Function0<Unit>,
                        null,
                        null,
                        null,
                        composerImpl,
                        0,
                        120
                    )
                    // Closes the node opened by startReusableNode; every child emitted above
                    // belongs to it.
                    composerImpl.endNode()
                } else {
                    // Skipping keeps the existing node and its children untouched.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val card = p1 as GiftCardViewEntity
                val enabled = p2 as Boolean
                callback(GiftCardEnabledChanged(card, enabled))
                return Unit
            }

            9 -> {
                // Only the list item is forwarded; the Int argument is dropped.
                p1 as Int
                val item = p2 as ListItem
                callback(ItemClicked(item))
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same as case 4, but for the appearance welcome composable.
                AppearanceWelcomeKt.AppearanceWelcome(callback, composer, c0_2.F(1))
                return Unit
            }

            else -> {
                // Any index not listed, including negative ones, lands here and runs the body for
                // a button container.
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // Same run-or-skip check as cases 6 and 7.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The content comes from a CmsPageMapper with case 9 over callback, passed
                    // through d1.c_2.e with a constant and then placed in a ButtonContainer with
                    // AppearanceAnimation.content.
                    val content = d1.c_2.e(
                        -1901767625,
                        composerImpl,
                        CmsPageMapper(9, callback)
                    )
                    ButtonDefaultsKt.ButtonContainer(
                        null,
                        0.0f,
                        AppearanceAnimation.content,
                        content,
                        composerImpl,
                        3456
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
