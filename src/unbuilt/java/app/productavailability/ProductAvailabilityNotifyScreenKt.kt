/*
 * Builds the Compose screen where a user picks product sizes and asks to be told when they become
 * available. State flows in through ProductAvailabilityNotifyScreenState, and every user input
 * flows out as a ProductAvailabilityNotifyAction sent to the single callback. NotifyScreen stacks
 * the top bar, the scrollable content and an error dialog. Two loading flags are involved: the
 * isLoading parameter shows a splash overlay over the content, while state.isLoading only swaps
 * the size list for placeholder rows.
 */
package app.productavailability

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.AppTopBar
import app.button.TopBarStyle
import app.notify.availability.ProductAvailabilityNotifyAction
import app.notify.availability.ProductAvailabilityNotifyScreenState
import app.ui.button.AppButton
import app.ui.button.LocalButtonStyles
import app.ui.checkbox.AppCheckbox
import app.ui.checkbox.CheckboxHint
import app.ui.checkbox.LocalCheckboxStyles
import app.ui.compose.htmlToAnnotatedString
import app.ui.compose.themeTokens
import app.ui.dialog.ErrorDialog
import app.ui.loading.SplashContent
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import app.ui.text.ExpandLabels
import app.ui.text.ExpandableText
import app.ui.text.LocalExpandableTextStyles
import app.ui.theme.LocalThemeTokens
import app.ui.tokens.LargeSpacer
import app.ui.tokens.MediumSpacer
import app.ui.tokens.screenBackground
import app.ui.typography.typography
import com.bumptech.glide.c_2
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

@Composable
fun NotifyScreen(
    screenState: ProductAvailabilityNotifyScreenState,
    isLoading: Boolean,
    callback: (ProductAvailabilityNotifyAction) -> Unit,
    onBackPressed: () -> Unit
) {
    // The outer Box lets ErrorDialog be drawn above the whole column, top bar included.
    Box(Modifier.fillMaxSize().background(LocalThemeTokens.current.screenBackground())) {
        Column {
            TopBar(onBackPressed = onBackPressed)
            // SplashContent sits in the same Box as the content, so it covers only the content and
            // leaves the top bar usable.
            Box {
                NotifyContent(screenState, callback)
                SplashContent(isVisible = isLoading)
            }
        }
        // The dialog is driven purely by screenState.dialogState; dismissal is reported as
        // DialogDismissed so the state holder can clear it.
        ErrorDialog(
            state = screenState.dialogState,
            onDismiss = { callback(ProductAvailabilityNotifyAction.DialogDismissed) }
        )
    }
}

// Shimmer rows shown while the available sizes are loading
@Composable
fun PlaceholderContent() {
    c_2.i(Modifier.fillMaxWidth().height(20.dp))
    VerticalSpacer(LocalThemeTokens.current.spacings.placeholderGap)
    c_2.i(Modifier.fillMaxWidth().height(20.dp))
    VerticalSpacer(LocalThemeTokens.current.spacings.placeholderGap)
    c_2.i(Modifier.fillMaxWidth().height(20.dp))
}

@Composable
fun NotifyContent(
    state: ProductAvailabilityNotifyScreenState,
    callback: (ProductAvailabilityNotifyAction) -> Unit
) {
    // Read here in composition because the click lambdas below run outside composable scope and
    // cannot read composition locals.
    val focusManager = LocalFocusManager.current

    Column(Modifier.fillMaxSize().background(themeTokens().colors.background.primary)) {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = themeTokens().spacings.screenHorizontal)
        ) {
            VerticalSpacer(themeTokens().spacings.screenTop)
            AppText(
                text = stringResource(R.string.product_availability_notify_size_label, state.productName),
                color = themeTokens().colors.content.primary,
                style = typography().body
            )
            VerticalSpacer(themeTokens().spacings.titleBottom)

            // While sizes load, fixed placeholder rows stand in for the checkboxes; the button and
            // agreement text below still render.
            if (state.isLoading) {
                PlaceholderContent()
            } else {
                // One row per size, in list order; an empty list renders no rows and no message.
                for (size in state.sizes) {
                    Row(Modifier.fillMaxWidth()) {
                        val hint = size.hint
                        // Size labels are parsed from HTML so that link spans carry string
                        // annotations, which onTextClick looks up by character offset.
                        val text = htmlToAnnotatedString(size.label.asString())
                        // A size with a hint gets the hinted checkbox style; a null hint falls
                        // back to the regular style.
                        val checkboxStyle = hint?.let { LocalCheckboxStyles.current.styles.withHint() }
                            ?: LocalCheckboxStyles.current.styles.regular()

                        // The checkbox is controlled: checked comes from size.isSelected, so a
                        // toggle shows only after the state holder handles SizeChecked and
                        // recomposes.
                        AppCheckbox(
                            style = checkboxStyle,
                            text = text,
                            onCheckedChange = { checked: Boolean ->
                                focusManager.clearFocus(false)
                                callback(ProductAvailabilityNotifyAction.SizeChecked(size, checked))
                            },
                            modifier = Modifier.wrapContentSize(),
                            checked = size.isSelected,
                            hint = if (hint != null) CheckboxHint(hint, true) else null,
                            onTextClick = { offset: Int, _: Any ->
                                text.getStringAnnotations(offset, offset).firstOrNull()?.let {
                                    // getStringAnnotations(offset, offset) returns annotations
                                    // whose range covers the tapped character; e.g. a tap at
                                    // offset 5 inside a link spanning 3..10 sends that link's
                                    // item, while taps on plain text send nothing. Only the first
                                    // match is used.
                                    callback(ProductAvailabilityNotifyAction.LinkClicked(it.item))
                                }
                            }
                        )
                    }
                }
            }

            LocalThemeTokens.current.LargeSpacer()
            // Enabled or busy appearance comes from state.buttonState; the click clears focus
            // before sending NotifyClicked.
            AppButton(
                style = LocalButtonStyles.current.filled.primary,
                text = stringResource(R.string.product_availability_notify_notify_button),
                onClick = {
                    focusManager.clearFocus()
                    callback(ProductAvailabilityNotifyAction.NotifyClicked)
                },
                modifier = Modifier.fillMaxWidth(),
                state = state.buttonState
            )
            LocalThemeTokens.current.MediumSpacer()

            // Parsed on each recomposition, and the same AnnotatedString is captured by onClick so
            // offsets match the displayed text.
            val agreementText = htmlToAnnotatedString(state.agreementText)
            // The show more and show less labels reuse the registration screen's agreement
            // strings; taps resolve links with the same annotation lookup as the size labels.
            ExpandableText(
                style = LocalExpandableTextStyles.current.style(),
                text = agreementText,
                labels = ExpandLabels(
                    showMore = Label.fromResource(R.string.register_screen_agreement_show_more_button),
                    showLess = Label.fromResource(R.string.register_screen_agreement_show_less_button)
                ),
                onClick = { offset: Int ->
                    agreementText.getStringAnnotations(offset, offset).firstOrNull()?.let {
                        callback(ProductAvailabilityNotifyAction.LinkClicked(it.item))
                    }
                }
            )
            // Fixed bottom gap so the last text is not flush with the scroll end.
            VerticalSpacer(34.dp)
        }
    }
}

@Composable
fun TopBar(onBackPressed: () -> Unit) {
    // The navigation icon click is forwarded unchanged to onBackPressed.
    AppTopBar(
        style = TopBarStyle.BASIC,
        title = stringResource(R.string.product_availability_notify_screen_title),
        onNavigationClick = { onBackPressed() }
    )
}
