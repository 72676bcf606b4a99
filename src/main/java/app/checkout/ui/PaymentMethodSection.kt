/*
 * Draws the checkout payment-method section: a header button, then a banner and/or the chosen
 * method's details depending on the banner state, then a divider. The header's action label and
 * its click behaviour both come from whether the state is CoveredState and whether a method is
 * chosen. Clicks go through PaymentMethodClickHandler, so the analytics event is logged before
 * openPaymentMethods runs.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.checkout.state.CoveredState
import app.checkout.state.EmptyUiState
import app.checkout.state.PaymentMethodViewEntity
import app.checkout.state.PaymentRequiredState
import app.checkout.state.UiState
import app.lambdas.ButtonStyles
import app.image.rememberImageUrl
import app.money.Price
import app.ui.banner.CardWithImage
import app.ui.banner.LocalBannerIcons
import app.ui.button.LocalStyledButtonStyles
import app.ui.button.StyledButton
import app.theme.LocalAppColors
import app.ui.divider.LocalDividerStyles
import app.ui.widgets.AppDivider as SectionDivider
import app.ui.richtext.StyledText
import androidx.compose.ui.platform.testTag
import app.ui.textstyle.LocalTextStyles
import app.ui.theme.LocalThemeTokens
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

@Composable
fun PaymentMethodSection(
    paymentMethod: PaymentMethodViewEntity?,
    canEdit: Boolean,
    paymentMethodBannerState: UiState,
    userSectionVisible: Boolean,
    openPaymentMethods: () -> Unit,
) {
    Column(Modifier.testTag("checkoutPaymentMethodSection")) {
        val chooseActionText = Label.fromResource(R.string.checkout_delivery_and_payment_screen_payment_choose)
        val changeActionText = Label.fromResource(R.string.checkout_delivery_and_payment_screen_payment_change)
        // Every state except CoveredState counts as having a sub-section; this one flag drives the
        // action label, the handler's eligibility and so whether clicking does anything.
        val hasSubSection = (paymentMethodBannerState != CoveredState)
        // Example: PaymentRequiredState with no method gives the choose label, EmptyUiState with a
        // method gives the change label, and CoveredState gives no action label at all.
        val action = if (hasSubSection && paymentMethod == null) {
            chooseActionText
        } else if (hasSubSection) {
            changeActionText
        } else null
        // Keyed on every input, so a new handler is built whenever any of them changes.
        // userSectionVisible goes in as isApplied and hasSubSection as isEligible, so a click
        // opens the list only when the user section is not visible and the state is not
        // CoveredState.
        val onClick = remember(openPaymentMethods, userSectionVisible, hasSubSection, paymentMethod) {
            PaymentMethodClickHandler(userSectionVisible, hasSubSection, paymentMethod, openPaymentMethods)
        }
        StyledButton(
            style = LocalStyledButtonStyles.current.header,
            enabled = canEdit,
            title = Label.fromResource(R.string.checkout_delivery_and_payment_screen_payment),
            onClick = onClick,
            action = action,
            textStyle = LocalThemeTokens.current.typography.body.bold,
        )
        when (paymentMethodBannerState) {
            is CoveredState -> {
                // Covered state shows only an info banner, with no method details beneath it.
                CardWithImage(
                    image = LocalBannerIcons.current.info,
                    description = Label.fromResource(R.string.checkout_payment_method_value_covered_by_card_description).resolveComposable(),
                    modifier = Modifier.padding(
                        start = LocalThemeTokens.current.spacing.horizontalPadding,
                        end = LocalThemeTokens.current.spacing.horizontalPadding,
                        bottom = LocalThemeTokens.current.spacing.horizontalPadding,
                    ),
                    color = LocalAppColors.current.infoSurface,
                )
            }

            is PaymentRequiredState -> {
                // Warning banner whose description embeds the state's amount to pay, formatted
                // with the default price format.
                CardWithImage(
                    image = LocalBannerIcons.current.warning,
                    title = Label.fromResource(R.string.checkout_payment_method_required_title).resolveComposable(),
                    description = Label.fromResource(
                        R.string.checkout_payment_method_required_description,
                        paymentMethodBannerState.amountToPay.formatWith(Price.defaultFormat, true)
                    ).resolveComposable(),
                    modifier = Modifier.padding(
                        start = LocalThemeTokens.current.spacing.horizontalPadding,
                        end = LocalThemeTokens.current.spacing.horizontalPadding,
                        bottom = if (paymentMethod == null) {
                            // With no method below, the banner is followed directly by the divider
                            // and takes the regular padding; otherwise sectionSpacing separates it
                            // from the details row.
                            LocalThemeTokens.current.spacing.horizontalPadding
                        } else {
                            LocalThemeTokens.current.spacing.sectionSpacing
                        },
                    ),
                    color = LocalAppColors.current.warningSurface,
                )
                PaymentMethodDetails(paymentMethod)
            }

            is EmptyUiState -> {
                PaymentMethodDetails(paymentMethod)
            }
        }
        SectionDivider(LocalDividerStyles.current.regular())
    }
}

/**
 * Shows the chosen method as a logo row with title and subtitle plus an optional caption, and
 * renders nothing when paymentMethod is null.
 */
@Composable
fun PaymentMethodDetails(
    paymentMethod: PaymentMethodViewEntity?
) {

    paymentMethod?.let {
        val style = LocalStyledButtonStyles.current.item
        val enabled = it.isAllowed
        val image = Image.AsyncImage(rememberImageUrl(it.logo).url)
        val title = it.title
        val subtitle = it.subtitle

        // The row gets no click handler of its own, since changing the method goes through the
        // section header; enabled mirrors the method's isAllowed flag.
        StyledButton(
            style = style,
            enabled = enabled,
            title = title,
            subTitle = subtitle,
            buttonStyle = ButtonStyles.withImage,
            onClick = null,
            image = image,
        )

        // The caption appears only when the method carries a description.
        it.description?.let {
            val modifier = Modifier.padding(
                start = LocalThemeTokens.current.spacing.horizontalPadding,
                end = LocalThemeTokens.current.spacing.horizontalPadding,
                bottom = LocalThemeTokens.current.spacing.horizontalPadding,
            )
            StyledText(
                style = LocalTextStyles.current.caption.regular,
                text = it.resolveComposable(),
                modifier = modifier,
                softWrap = true,
            )
        }
    }
}
