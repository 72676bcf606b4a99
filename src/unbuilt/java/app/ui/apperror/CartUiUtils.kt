/*
 * Stateless Compose and utility helpers for the cart and error screens, all reached through the
 * companion of an abstract class. Two composables draw a merchant "about" dialog body and an
 * expandable duty notice; they keep no state and leave every visibility or expansion change to
 * caller callbacks. Other helpers slice a TextFieldValue around its selection, measure or test
 * scroll state on CmsVisibilityRules, and build a text-field state object. The largest part maps
 * each AppError subtype to a snackbar Entity with resolved labels, where a nullable Unit both
 * rides along as snackbar data and switches retry actions on or off.
 */
package app.ui.apperror

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.ProductActionLambda
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appcontext.AppContextWrapper
import buttons.AppButton
import buttons.appClickable
import buttonstyles.ButtonDefaultsProvider
import coil.ImageLoader
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.thesign.resources.Label
import app.ui.text.AppText
import datasource.ProductDataSource
import duty.DutyViewEntity
import errors.AppError
import errors.AppErrorHttp
import errors.AppErrorNoConnection
import errors.AppErrorServerBlocked
import errors.AppErrorServerOverload
import errors.AppErrorSessionExpired
import errors.AppErrorTimeout
import errors.AppErrorUnexpectedLogic
import errorsnackbar.Entity
import snackbar.SnackbarAction
import errorsnackbar.toSnackbarEntityDefault
import errorsnackbar.toSnackbarEntityWithDetails
import labels.LabelResolved
import pager.CmsVisibilityRules
import pl.jaltavik.eobuwieapp.R
import preferences.PreferenceItem
import price.Price
import app.cms.carousel2.DispatchLambda
import ui.snackbar.MessageType
import snackbar.SnackbarState
import state.UiState
import textformat.formatText
import app.ui.tokens.ThemeTokens
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

/**
 * Helpers live in the companion, so they are called as CartUiUtils.name without an instance;
 * subclasses only have to supply the two abstract members at the bottom.
 */
abstract class CartUiUtils {

    companion object {

        /**
         * Draws only the dialog body: a centred column with a description and a primary close
         * button. Closing is left entirely to onCloseClicked, so the caller must drop this
         * composable from composition to hide it.
         */
        @Composable
        fun showMerchantAboutDialog(onCloseClicked: () -> Unit) {
            // The bottom padding of 48dp is three times the other sides, leaving room under the
            // button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = LabelResolved.resolveComposable(labelId = R.string.cart_package_about_merchant_dialog_description),
                    style = ThemeTokens.typography.body
                )
                Spacer(modifier = Modifier.height(16.dp))
                AppButton(
                    style = ButtonDefaultsProvider.primary(),
                    text = stringResource(R.string.cart_package_about_merchant_dialog_close_button_text),
                    onClick = onCloseClicked
                )
            }
        }

        /**
         * Emits nothing when the entity has no price. The expanded flag is only read here; tapping
         * the toggle calls onDutyButtonClicked, and the caller must produce an entity with the
         * flipped flag for the view to change.
         */
        @Composable
        fun showDutyInfo(dutyViewEntity: DutyViewEntity, onDutyButtonClicked: () -> Unit) {
            dutyViewEntity.value?.let { price ->
                val isExpanded = dutyViewEntity.expanded
                // A formatted price of "12.00" becomes "+12.00*"; this exact string is later
                // searched for in the content to place the bold span.
                val priceWithCurrency = "+" + price.format(Price.defaultFormat, true) + "*"
                val text = buildAnnotatedString {
                    // The resource is a format template, and String.format substitutes the price
                    // string into its placeholder.
                    val formatted = stringResource(R.string.cart_screen_duty_content_text).format(priceWithCurrency)
                    val content = if (isExpanded) {
                        // formatText runs only on the expanded text, which joins the short line
                        // and the details with a newline; the collapsed text is used raw.
                        formatText(
                            formatted +
                                    "\n" +
                                    stringResource(R.string.cart_screen_duty_details_content_text)
                        )
                    } else {
                        formatted
                    }

                    // indexOf gives the first occurrence. For content "Duty +12.00* applies",
                    // start is 5 and the bold range is 5 until 12, the 7 characters of the price.
                    val start = content.indexOf(priceWithCurrency)

                    // The builder holds nothing before this append, so the offsets computed
                    // against content apply unchanged to the built text.
                    append(content)
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), start = start, end = start + priceWithCurrency.length)
                }
                Column(modifier = Modifier
                    .fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
                    AppText(
                        text = text,
                        color = ThemeTokens.colors.textSecondary,
                        style = ThemeTokens.typography.caption.copy(fontSize = 12.sp, lineHeight = 18.sp)
                    )
                    // The label names the action the tap will take: "less" while expanded and
                    // "more" while collapsed.
                    val buttonText = if (isExpanded) {
                        stringResource(R.string.cart_screen_duty_show_less_label)
                    } else {
                        stringResource(R.string.cart_screen_duty_show_more_label)
                    }
                    AppText(
                        modifier = Modifier.appClickable {
                            onDutyButtonClicked()
                        },
                        text = buttonText,
                        color = ThemeTokens.colors.textSecondary,
                        textDecoration = TextDecoration.Underline,
                        style = ThemeTokens.typography.caption.copy(fontSize = 12.sp, lineHeight = 18.sp)
                    )
                }
            }
        }
        /**
         * Builds a fresh Coil ImageLoader with default settings on every call, so callers that
         * want one shared memory cache must keep and reuse the result.
         */
        fun createImageLoader(context: Context): ImageLoader {
            return ImageLoader.Builder(context).build()
        }
        /**
         * Horizontal layouts give the viewport width; every other orientation falls back to the
         * height.
         */
        fun getMainAxisSize(state: CmsVisibilityRules): Float = if (state.layoutInfo.orientation == Orientation.Horizontal) {
            state.viewportSize.width
        } else {
            state.viewportSize.height
        }
        /**
         * Linear search that returns the first item whose name equals named.value, or null for an
         * empty list or no match.
         */
        fun findNamedItem(list: ArrayList<PreferenceItem>, named: ProductActionLambda): PreferenceItem? = list.find { it.name == named.value }


        /**
         * Reads the primary flag from a fresh flags() call each time.
         */
        fun isPrimary(uiState: UiState): Boolean {
            return uiState.flags().primary
        }

        fun isSecondary(uiState: UiState): Boolean {
            return uiState.flags().secondary
        }

        /**
         * Uses min and max, so a reversed selection from 7 back to 3 still yields characters 3
         * until 7; a collapsed caret yields an empty string.
         */
        fun getSelectedText(value: TextFieldValue): AnnotatedString {
            return value.annotatedString.subSequence(
                value.selection.min,
                value.selection.max
            )
        }

        /**
         * The end is clamped to the text length: with length 10, selection end 8 and maxChars 5,
         * the slice is 8 until 10, so only 2 characters are returned.
         */
        fun getTextAfter(value: TextFieldValue, maxChars: Int): AnnotatedString {
            return value.annotatedString.subSequence(
                value.selection.max,
                min(value.selection.max + maxChars, value.annotatedString.text.length)
            )
        }

        /**
         * The start is clamped at 0: with selection start 3 and maxChars 5, the slice is 0 until 3
         * rather than from a negative index.
         */
        fun getTextBefore(value: TextFieldValue, maxChars: Int): AnnotatedString {
            return value.annotatedString.subSequence(
                max(0, value.selection.min - maxChars),
                value.selection.min
            )
        }

        /**
         * For password fields the selection is passed as null. Otherwise both ends become anchors
         * whose text direction is read from the layout at that offset, and the reversed flag keeps
         * whether start lies after end.
         */
        fun createTextFieldState(
            initialText: TextLayoutResult,
            onNextClicked: Int,
            ime: Int,
            autoCorrect: Int,
            selection: TextRange,
            isPassword: Boolean,
            disableAutomaticDetection: Boolean
        ): DispatchLambda {
            // Selection anchors use selectable id 1
            val textFieldValueHolder = if (isPassword) null else
                Selection(
                    Selection.AnchorInfo(
                        ProductDataSource.textDirectionAt(initialText, selection.start),
                        selection.start,
                        1L
                    ),
                    Selection.AnchorInfo(
                        ProductDataSource.textDirectionAt(initialText, selection.end),
                        selection.end,
                        1L
                    ),
                    selection.reversed
                )


            // Bundles the three integer options with the layout result so they reach
            // DispatchLambda as one holder.
            val holder = ProductDataSource.Holder(
                onNextClicked,
                ime,
                autoCorrect,
                initialText
            )
            return DispatchLambda(
                textFieldValueHolder,
                5,
                holder,
                disableAutomaticDetection
            )
        }

        /**
         * When the state is reversed, only delta counts: delta -3 makes -delta 3 > 0 and gives
         * false, while delta 2, 0 or NaN gives true. Otherwise delta is not read, and the result
         * is true only when the main-axis viewport size is 0 or less, or NaN.
         */
        fun isAtScrollEnd(state: CmsVisibilityRules, delta: Float): Boolean {
            return if (state.isReversed()) !(-delta > 0.0f) else !(getMainAxisSize(state) > 0.0f)
        }

        /**
         * Goes through the same mapper as toAppErrorViewEntity and resolves the message text
         * against the wrapper's Android context.
         */
        fun getErrorMessage(appError: AppError, appContextWrapper: AppContextWrapper): String {
            return appError.toAppErrorViewEntity().message.asString(appContextWrapper.context)
        }

        /**
         * The when is an expression without else, so it must match every AppError subtype. unit is
         * passed on as snackbarData in every branch, and in the no-connection and timeout branches
         * a non-null value also turns on a retry action.
         */
        fun toSnackbarEntity(appError: AppError, unit: Unit?): Entity {
            return when (appError) {
                is AppErrorSessionExpired -> {
                    // Session expiry always offers login and can be dismissed, whatever unit is.
                    Entity(
                        snackbarEntity = SnackbarState(
                            type = MessageType.INFORMATION,
                            title = Label.resolve(R.string.snackbar_error_session_expired_title),
                            description = Label.resolve(R.string.snackbar_error_session_expired_message),
                            actionLabel = Label.resolve(R.string.snackbar_error_action_login),
                            isDismissible = true
                        ),
                        actionType = SnackbarAction.LOGIN,
                        snackbarData = unit
                    )
                }
                is AppErrorNoConnection -> {
                    // With unit null, both the action label and the action type are null, so the
                    // snackbar can only be dismissed.
                    Entity(
                        snackbarEntity = SnackbarState(
                            type = MessageType.INFORMATION,
                            title = Label.resolve(R.string.snackbar_error_no_connection_title),
                            description = Label.resolve(R.string.snackbar_error_no_connection_message),
                            isDismissible = true,
                            actionLabel = if (unit != null) Label.resolve(R.string.snackbar_error_action_refresh) else null,
                        ),
                        actionType = if (unit != null) SnackbarAction.RETRY else null,
                        snackbarData = unit
                    )
                }
                is AppErrorServerBlocked -> {
                    // Blocked and overload errors share one shape: an error-type snackbar that
                    // cannot be dismissed and offers only a close action.
                    Entity(
                        snackbarEntity = SnackbarState(
                            type = MessageType.ERROR,
                            title = Label.resolve(R.string.snackbar_error_server_blocked_title),
                            description = Label.resolve(R.string.snackbar_error_server_blocked_message),
                            isDismissible = false,
                            actionLabel = Label.resolve(R.string.snackbar_error_action_close)
                        ),
                        actionType = SnackbarAction.CLOSE,
                        snackbarData = unit
                    )
                }
                is AppErrorServerOverload -> {
                    Entity(
                        snackbarEntity = SnackbarState(
                            type = MessageType.ERROR,
                            title = Label.resolve(R.string.snackbar_error_server_overload_title),
                            description = Label.resolve(R.string.snackbar_error_server_overload_message),
                            isDismissible = false,
                            actionLabel = Label.resolve(R.string.snackbar_error_action_close)
                        ),
                        actionType = SnackbarAction.CLOSE,
                        snackbarData = unit
                    )
                }
                is AppErrorHttp -> {
                    when {
                        // The default path runs even when details is null, since the else branch
                        // shows that details is nullable.
                        appError.useDefaultSnackbar -> {
                            appError.details.toSnackbarEntityDefault(snackbarData = unit)
                        }
                        else -> {
                            // If details is null, the default builder is called on a null
                            // receiver, so HTTP errors always produce an entity.
                            appError.details?.toSnackbarEntityWithDetails(snackbarData = unit)
                                ?: null.toSnackbarEntityDefault(snackbarData = unit)
                        }
                    }
                }
                is AppErrorTimeout -> {
                    when {
                        // When details exist, the timeout and HTTP branches both use the details
                        // builder.
                        appError.details != null -> {
                            appError.details.toSnackbarEntityWithDetails(snackbarData = unit)
                        }
                        else -> {
                            // The retry label comes from the no-connection retry resource, not
                            // from a timeout-specific one.
                            Entity(
                                snackbarEntity = SnackbarState(
                                    type = MessageType.INFORMATION,
                                    title = Label.resolve(R.string.snackbar_error_timeout_title),
                                    description = Label.resolve(R.string.snackbar_error_timeout_message),
                                    isDismissible = true,
                                    actionLabel = if (unit != null) Label.resolve(R.string.snackbar_error_no_connection_retry_action) else null,
                                ),
                                actionType = if (unit != null) SnackbarAction.RETRY else null,
                                snackbarData = unit
                            )
                        }
                    }
                }
                is AppErrorUnexpectedLogic -> {
                    // Falls back to a generic non-dismissible error with a close action only when
                    // details is null.
                    appError.details?.toSnackbarEntityWithDetails(snackbarData = unit) ?: Entity(
                        snackbarEntity = SnackbarState(
                            type = MessageType.ERROR,
                            title = Label.resolve(R.string.snackbar_error_unexpected_app_logic_title),
                            description = Label.resolve(R.string.snackbar_error_unexpected_app_logic_message),
                            isDismissible = false,
                            actionLabel = Label.resolve(R.string.snackbar_error_action_close)
                        ),
                        actionType = SnackbarAction.CLOSE,
                        snackbarData = unit
                    )
                }
            }
        }
        /**
         * Passing null unit means the no-connection and timeout branches show no retry action. As
         * an extension declared in the companion, it can only be called where CartUiUtils'
         * companion is in scope.
         */
        fun AppError.toSnackbarEntityDefault() : Entity = toSnackbarEntity(appError = this, unit = null)
        /**
         * Used by getErrorMessage; all mapping logic sits in AppErrorViewEntityMapper.create.
         */
        fun AppError.toAppErrorViewEntity() : AppErrorViewEntity {
            return AppErrorViewEntityMapper.create(this)
        }
    }

    /**
     * Neither abstract member is called anywhere in this class; each subclass decides its own
     * label and dismissibility.
     */
    abstract fun getLabel(): Label
    abstract fun isDismissible(): Boolean

}
