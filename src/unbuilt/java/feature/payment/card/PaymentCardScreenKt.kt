/*
 * Builds the card entry screen: a top bar, an embedded Android card input view driven by the PayU
 * NewCardService, a requirements text with a link, and a button that submits the card.
 * PaymentCardContent remembers two states, the CardInputView and its NewCardService.
 * PayuNewCardView fills both when it creates the view, and the top bar, link and button read them
 * later. Every user action leaves as a PaymentCardEvent through onChange, including the service's
 * card response, closing and link taps. PaymentCardLayout overlays a loader on the content.
 */
package feature.payment.card

import android.view.ContextThemeWrapper
import android.view.ViewGroup.LayoutParams

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import buttons.AppButton

import checkout.PaymentCardEvent

import com.payu.android.front.sdk.payment_add_card_module.service.NewCardService

import common.AppBackHandler
import common.testTagId

import html.toHtmlLink

import resources.localizedString

import scaffold.BaseScreen
import scaffold.ScreenStyle

import scroll.rememberScrollbarState
import scroll.verticalScrollbar

import snackbar.SnackbarState

import text.LinkText
import text.htmlToAnnotatedString

import theme.AppTheme

import topbar.TopBar
import topbar.TopBarTitleStyle
import topbar.TopBarType

import pl.jaltavik.eobuwieapp.R

/**
 * Creates the card input view inside Compose and writes it and its service into the caller's
 * states. The factory runs only when the AndroidView is first created, so recompositions keep the
 * same view and service.
 */
@Composable
private fun PayuNewCardView(
    payuModel: MutableState<NewCardService?>,
    cardView: MutableState<CardInputView?>,
    onChange: (PaymentCardEvent) -> Unit,
) {
    // Resolved during composition and converted to an ARGB int, because the view's
    // setBackgroundColor takes an int color.
    val backgroundSurface = AppTheme.colors.surface.color.toArgb()
    AndroidView(
        modifier = Modifier
            .fillMaxWidth(),
        factory = { context ->
            val wrapper = ContextThemeWrapper(context, R.style.PayuNewCardViewTheme)
            return@AndroidView CardInputView(wrapper, null)
                .also {
                    // Published so the top bar and link handlers can clear focus from the card
                    // input.
                    cardView.value = it
                    it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    it.setUp()
                    it.hidePayUTermsView()
                    it.setBackgroundColor(backgroundSurface)
                    // The service callback sends each response as a CardResponse event, together
                    // with the view it came from. Until this assignment payuModel holds null.
                    payuModel.value = NewCardService
                        .newInstance(it, context) { response ->
                            onChange(PaymentCardEvent.CardResponse(it, response))
                        }
                }
        },
    )
}

/**
 * The loader shows only when loadingState is non-null and its isLoading is true. A null state
 * hides it.
 */
@Composable
fun PaymentCardLayout(done: Boolean, loadingState: SnackbarState?, onChange: (PaymentCardEvent) -> Unit) {
    BaseScreen(style = ScreenStyle(true)) {
        PaymentCardContent(done = done, onChange = onChange)
        Loader(isLoading = loadingState?.isLoading == true)
    }
    // System back sends the same Close event as the top bar arrow, but without clearing the card
    // view's focus.
    AppBackHandler(onBack = { onChange(PaymentCardEvent.Close) })
}

@Composable
private fun PaymentCardContent(done: Boolean, onChange: (PaymentCardEvent) -> Unit) {
    // Both start null and survive recomposition. PayuNewCardView sets them once the view exists.
    val cardView = remember { mutableStateOf<CardInputView?>(null) }
    val payuModel = remember { mutableStateOf<NewCardService?>(null) }
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The navigation click clears focus from the card input before it emits Close.
        TopBar(
            type = TopBarType.BASIC,
            title = localizedString(R.string.payment_card_screen_title),
            titleStyle = TopBarTitleStyle.TITLE_TEXT,
            onNavigationClick = {
                cardView.value?.clearFocus()
                onChange(PaymentCardEvent.Close)
            },
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .verticalScrollbar(rememberScrollbarState()),
        ) {
            // The PayU card view is an Android view that cannot be shown in previews
            if (!LocalInspectionMode.current) {
                PayuNewCardView(payuModel = payuModel, cardView = cardView, onChange = onChange)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Joins the requirements text, an HTML line break and the link label made into an HTML
            // link. htmlToAnnotatedString then turns that string into text whose link LinkText
            // reports through onLinkClick.
            val requirementsText = localizedString(R.string.payment_card_screen_new_requirements_content_text) +
                "<br>" + localizedString(R.string.payment_card_screen_new_requirements_link_text).toHtmlLink()
            LinkText(
                style = AppTheme.typography.body.regular,
                text = htmlToAnnotatedString(requirementsText),
                underlineLinks = true,
                onLinkClick = { url ->
                    cardView.value?.clearFocus()
                    onChange(PaymentCardEvent.OpenLink(url))
                },
            )
            Spacer(modifier = Modifier.height(24.dp))
            val buttonModifier = Modifier.fillMaxWidth().testTagId("addCardButton")
            // When done is true the button only takes the inactive style. onClick stays wired, so
            // a tap still sends UseCard with whatever service payuModel holds, which can be null
            // before the view is created or in previews.
            AppButton(
                style = if (done) AppTheme.buttons.primary.inactive else AppTheme.buttons.primary.active,
                text = localizedString(R.string.payment_card_screen_use_card_button_label),
                onClick = { onChange(PaymentCardEvent.UseCard(payuModel.value)) },
                modifier = buttonModifier,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
