/*
 * Builds the Compose checkout summary screen: a stepper, the delivery and billing addresses,
 * deliveries, payment methods, gift card, discount code, price summary and optional footer
 * agreements, all above a pinned order-and-pay bar. Control runs from checkoutSummaryScreen
 * through ScreenScaffold, screenWithLifecycleObserver and screenWithFooter, which splits the
 * height between the scrolling summaryContent and orderButtonBar. A full-size Box drawn after the
 * scaffold overlays the bottom sheet, any summary dialog and a back-press handler for the sheet.
 * Every user action becomes a CheckoutSummaryViewModel.Event passed to one callback. The
 * composables keep only a scroll state, a sheet state and a bring-into-view requester; isLoading
 * blocks header actions and sets the button's loading state.
 */
package app.screens2

import addresses.formatAddress
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import bannerui.Banner
import banners.BannerViewEntity
import bottomsheet.BottomSheet
import bottomsheet.BottomSheetContent
import bottomsheet.SheetValue
import bottomsheet.rememberSheetState
import button.ButtonState
import cashback.CashbackSection
import cashbackmodel.CashbackViewEntity
import checkout.AddressType
import checkout2.CheckoutResponse
import checkoutmappers.giftCardButtonState
import checkoutmappers.giftCardViewEntity
import checkoutmappers.isGiftCardAvailable
import checkoutmappers.paymentMethods
import checkoutsections.DeliveriesSection
import app.checkout.ui.GiftCardSection
import checkoutsections.OrderButtonTotal
import checkoutsections.PaymentMethodsSection
import checkboxstyles.LocalCheckboxStyles
import com.valvotra.thesign.resources.Label
import commonui.CheckboxWithText
import commonui.OnLifecycleEvent
import components.PrimaryButton
import components.TopBar
import composeutils.BackPressHandler
import composeutils.automationId
import dialogs.CheckoutSummaryDialog
import dialogsui.CheckoutSummaryDialogHost
import divider.ThemedDivider
import dividers.LocalDividers
import errors.ErrorMessage
import expandabletext.ExpandableText
import expandabletext.ExpandableTextLabels
import expandabletext.LocalExpandableTextStyles
import giftcards.GiftCardUsages
import html.parseHtml
import infobanner.InfoBanner
import app.banner.InfoBannerViewEntity
import insets.NavigationBarSpacer
import labels.asLabel
import notifications.NotificationHost
import notifications.NotificationState
import pl.jaltavik.eobuwieapp.R
import pricesummary.PriceSummary
import pricing.Price
import screen.ScreenScaffold
import screen.SystemBarsStyle
import sectionheader.LocalSectionHeaderStyles
import sectionheader.SectionHeader
import app.ui.spacer.VerticalSpacer
import checkout.stepper.CheckoutStepperData
import checkout.stepper.CheckoutStepperSegmentData
import checkout.stepper.StepVariant as SegmentState
import stepperui.CheckoutStepper
import summaryrow.LocalSummaryRowStyles
import summaryrow.SummaryRow
import checkout.summary.AddressViewEntity
import checkout.summary.CheckoutSummaryScreenState
import checkout.summary.GiftCardUsageViewEntity
import checkout.summary.GoldSubscriptionAgreementViewEntity
import text.StyledText
import theme.LocalTheme

/**
 * Draws one address: an optional caption-style title above the body-style content, both resolved
 * from labels, inside horizontal content padding. When the title is null, only the content line
 * shows, as for a billing address that matches delivery.
 */
@Composable
fun addressItem(address: AddressViewEntity) {
    Column(modifier = Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding)) {
        address.title?.let { title ->
            StyledText(
                text = title.resolveText(),
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = LocalTheme.current.typography.styles.caption
            )
        }
        StyledText(
            text = address.content.resolveText(),
            modifier = Modifier,
            textAlign = TextAlign.Start,
            style = LocalTheme.current.typography.styles.body
        )
    }
}

/**
 * Lays out the delivery and billing blocks, each a header with a change action, followed by the
 * address if one is given. A null address leaves only the header, with no spacer. A secondary
 * divider separates the two blocks and a primary divider closes the section.
 */
@Composable
fun addressesSection(
    isLoading: Boolean,
    deliveryAddress: AddressViewEntity?,
    billingAddress: AddressViewEntity?,
    onChangeDeliveryAddress: () -> Unit,
    onChangeBillingAddress: () -> Unit
) {
    Column(modifier = Modifier.automationId("checkoutSummaryScreenAddressesSection")) {
        val titleStyle = LocalTheme.current.typography.styles.sectionTitle
        // While isLoading the button still shows, but its click is dropped instead of reaching the
        // callback.
        SectionHeader(
            style = LocalSectionHeaderStyles.current.withAction.default,
            title = Label.fromResource(R.string.checkout_summary_screen_delivery_address_header),
            onButtonClick = { if (!isLoading) onChangeDeliveryAddress() },
            buttonLabel = Label.fromResource(R.string.checkout_summary_screen_delivery_address_change_button),
            titleStyle = titleStyle
        )
        // The section spacer is added only after a present address, so an empty block ends right
        // at its header.
        deliveryAddress?.let {
            addressItem(it)
            VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
        }
    }
    ThemedDivider(LocalDividers.current.secondary)
    Column(modifier = Modifier.automationId("checkoutSummaryScreenBillingSection")) {
        val titleStyle = LocalTheme.current.typography.styles.sectionTitle
        SectionHeader(
            style = LocalSectionHeaderStyles.current.withAction.default,
            title = Label.fromResource(R.string.checkout_summary_screen_billing_address_header),
            onButtonClick = { if (!isLoading) onChangeBillingAddress() },
            buttonLabel = Label.fromResource(R.string.checkout_summary_screen_delivery_address_change_button),
            titleStyle = titleStyle
        )
        billingAddress?.let {
            addressItem(it)
            VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
        }
    }
    ThemedDivider(LocalDividers.current.primary)
}

/**
 * Pins the order-and-pay button under the scrolling content. Its state is LOADING while isLoading
 * and ACTIVE otherwise, and OrderButtonTotal renders inside it. The onClick here sends
 * OnOrderAndPayClicked without checking isLoading itself.
 */
@Composable
fun orderButtonBar(
    checkoutResponse: CheckoutResponse,
    isLoading: Boolean,
    callback: (CheckoutSummaryViewModel.Event) -> Unit
) {
    Column {
        PrimaryButton(
            onClick = { callback(CheckoutSummaryViewModel.Event.OnOrderAndPayClicked) },
            text = stringResource(R.string.checkout_summary_button_bar_button_text),
            state = if (isLoading) ButtonState.LOADING else ButtonState.ACTIVE,
            testTag = "checkoutOrderFinalizeScreenButtonOrderAndPay",
            content = { OrderButtonTotal(checkoutResponse) }
        )
        // Reserves the navigation-bar inset under the button and paints it with the surface
        // colour, so the bar background reaches the screen edge.
        NavigationBarSpacer(Modifier.background(LocalTheme.current.colors.surface.primary))
    }
}

/**
 * Rebuilds the address, gift card and cashback view entities from screenState on every
 * recomposition, then emits the sections in a fixed order inside one vertical scroll. The caller's
 * modifier carries the weight that lets this column fill the space above the button bar.
 */
@Composable
fun summaryContent(
    modifier: Modifier,
    screenState: CheckoutSummaryScreenState,
    isLoading: Boolean,
    callback: (CheckoutSummaryViewModel.Event) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        checkoutStepper(callback, onBackPressed)
        val vatIdLabel = stringResource(R.string.address_form_scene_company_nip_placeholder)
        val paymentSettings = screenState.paymentSettings
        val checkoutResponse = screenState.checkoutResponse
        val deliverySelection = checkoutResponse.deliveryAddressSelection()
        val cart = checkoutResponse.cart
        // The delivery address is looked up by id in customer.addresses. No selection or no
        // matching id gives null, and a missing selection type falls back to SHIPPING.
        val deliveryAddress = if (deliverySelection != null) {
            checkoutResponse.customer.addresses
                .firstOrNull { deliverySelection.addressId == it.id() }
                ?.let { address ->
                    AddressViewEntity(
                        address.name().asLabel(),
                        formatAddress(address, vatIdLabel).asLabel(),
                        deliverySelection.type ?: AddressType.SHIPPING
                    )
                }
        } else {
            null
        }

        val billingVatIdLabel = stringResource(R.string.address_form_scene_company_nip_placeholder)
        val billingSelection = checkoutResponse.billingAddressSelection()
        // Billing is resolved through screenState.findAddress rather than customer.addresses. The
        // entity is built only when both the selection and its lookup are non-null.
        val billingEntry = billingSelection?.let { screenState.findAddress(it.addressId) }
        val billingAddress = if (billingSelection != null && billingEntry != null) {
            // The delivery address is looked up again through findAddress here, so that both
            // postal keys come from the same source.
            val deliveryPostalAddress = checkoutResponse.deliveryAddressSelection()
                ?.let { screenState.findAddress(it.addressId) }
                ?.postalAddress()
            // Billing address identical to the delivery one is shown as a single note
            val isSameAsDelivery = if (deliveryPostalAddress != null) {
                // Example: delivery selects address 5 and billing selects address 7. If both
                // postal addresses share the same key, the title becomes null and the content
                // becomes the "same as delivery" string. If the delivery lookup fails, the
                // comparison is false and the full billing address is shown.
                deliveryPostalAddress.key == billingEntry.postalAddress().key
            } else {
                false
            }
            var title: Label? = billingEntry.name().asLabel()
            if (isSameAsDelivery) {
                title = null
            }
            val content = if (isSameAsDelivery) {
                Label.fromResource(R.string.checkout_summary_screen_billing_address_same_as_delivery)
            } else {
                formatAddress(billingEntry, billingVatIdLabel).asLabel()
            }
            // A missing selection type falls back to BILLING.
            AddressViewEntity(title, content, billingSelection.type ?: AddressType.BILLING)
        } else {
            null
        }

        addressesSection(
            isLoading = isLoading,
            deliveryAddress = deliveryAddress,
            billingAddress = billingAddress,
            onChangeDeliveryAddress = { callback(CheckoutSummaryViewModel.Event.EditDeliveryAddressClicked) },
            onChangeBillingAddress = { callback(CheckoutSummaryViewModel.Event.EditBillingAddressClicked) }
        )
        DeliveriesSection(
            checkoutResponse,
            screenState.showDeliveryDetails,
            isLoading,
            screenState.deliveryState,
            { callback(CheckoutSummaryViewModel.Event.DeliveryOptionSelected(it)) },
            { callback(CheckoutSummaryViewModel.Event.DeliveryPointSelected(it)) },
            { callback(CheckoutSummaryViewModel.Event.DeliveryInfoClicked) }
        )
        // In Kotlin && binds tighter than ||, so the section shows when settings exist and allow
        // visible methods, or whenever payment is required. Null settings still show it if payment
        // is required.
        if (paymentSettings != null && paymentSettings.isPaymentMethodsVisible || checkoutResponse.isPaymentRequired()) {
            PaymentMethodsSection(
                paymentMethods(checkoutResponse),
                isLoading,
                cart.payment.selectedMethodCode,
                screenState.arePaymentMethodsExpanded,
                { method, option -> callback(CheckoutSummaryViewModel.Event.PaymentMethodSelected(method, option)) },
                { callback(CheckoutSummaryViewModel.Event.PaymentMethodInfoClicked(it)) },
                { callback(CheckoutSummaryViewModel.Event.ShowAllPaymentMethodsClicked) }
            )
        }
        // The same visibility condition as the payment methods section is passed to
        // giftCardButtonState, so the gift card button is computed against the same rule.
        GiftCardSection(
            giftCardViewEntity(checkoutResponse, screenState.appliedGiftCard),
            isGiftCardAvailable(checkoutResponse),
            giftCardButtonState(
                checkoutResponse,
                paymentSettings != null && paymentSettings.isPaymentMethodsVisible || checkoutResponse.isPaymentRequired()
            ),
            isLoading,
            { callback(CheckoutSummaryViewModel.Event.AddGiftCardClicked) }
        )
        discountCodeSection(
            discountCode = screenState.discountCode(),
            isLoading = isLoading,
            onClick = { callback(CheckoutSummaryViewModel.Event.DiscountCodesVouchersClicked) }
        )
        val summary = cart.summary
        val cashback = CashbackViewEntity(summary.cashbackValue, screenState.isCashbackActive)
        // Each applied gift card is listed with its value negated before formatting, so a card
        // worth 50 is shown as a deduction of 50.
        val giftCardUsages = cart.payment.giftCards.map { giftCard ->
            val value = giftCard.value
            GiftCardUsageViewEntity(
                giftCard.name.asLabel(),
                value.copy(amount = value.amount.negate()).formatted(Price.defaultFormatter, true)
            )
        }
        summarySection(
            summary = summary,
            cashback = cashback,
            giftCardUsages = giftCardUsages,
            banner = screenState.banner,
            infoBanner = screenState.infoBanner,
            onCashbackRules = { callback(CheckoutSummaryViewModel.Event.CashbackSectionRulesClicked) },
            onBannerClick = { callback(CheckoutSummaryViewModel.Event.BannerClicked) }
        )
        // The footer is shown only when showFooterSections is set. It holds either the gold
        // agreement or a plain spacer of content padding, followed by the statement if the
        // response has one.
        if (screenState.showFooterSections) {
            ThemedDivider(LocalDividers.current.primary)
            if (screenState.isGoldSubscriptionAgreementVisible) {
                goldSubscriptionAgreement(
                    viewEntity = screenState.goldSubscriptionAgreement,
                    onChange = { callback(CheckoutSummaryViewModel.Event.OnGoldSubscriptionAgreementToggled(it)) }
                )
            } else {
                VerticalSpacer(LocalTheme.current.spacing.contentPadding)
            }
            checkoutResponse.statement?.let {
                statementSection(
                    statement = it,
                    onLinkClick = { link -> callback(CheckoutSummaryViewModel.Event.StatementLinkClicked(link)) }
                )
            }
        }
    }
}

/**
 * Stacks the top bar, the summary and the button bar. Giving summaryContent weight 1f lets it take
 * the leftover height and scroll, while the button bar stays at the bottom.
 */
@Composable
fun screenWithFooter(
    screenState: CheckoutSummaryScreenState,
    isLoading: Boolean,
    callback: (CheckoutSummaryViewModel.Event) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalTheme.current.colors.background.primary)
    ) {
        TopBar(
            title = stringResource(R.string.checkout_summary_screen_title),
            onNavigationClick = onBackPressed,
            navigationIconTestTag = "topLeftIcon",
            titleTestTag = "checkoutSummaryScreenTitle"
        )
        summaryContent(Modifier.weight(1f), screenState, isLoading, callback, onBackPressed)
        orderButtonBar(
            checkoutResponse = screenState.checkoutResponse,
            isLoading = isLoading,
            callback = callback
        )
    }
}

/**
 * Builds the full screen. The scaffold holds the content and notifications, and a later full-size
 * Box with IME padding overlays the bottom sheet, any dialog and a back-press handler. Because the
 * Box is drawn after the scaffold, these overlays sit above the content.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun checkoutSummaryScreen(
    screenState: CheckoutSummaryScreenState,
    isLoading: Boolean,
    notificationState: NotificationState,
    callback: (CheckoutSummaryViewModel.Event) -> Unit,
    onBackPressed: () -> Unit
) {
    val bottomSheet = screenState.bottomSheet
    val systemBarsStyle = SystemBarsStyle(true)
    // remember fixes the initial sheet value on first composition. A bottomSheet that appears or
    // disappears later does not change this value.
    val initialSheetValue = remember {
        if (bottomSheet != null) SheetValue.Expanded else SheetValue.Hidden
    }
    val sheetState = rememberSheetState(initialSheetValue)
    ScreenScaffold(systemBarsStyle = systemBarsStyle) {
        screenWithLifecycleObserver(screenState, isLoading, callback, onBackPressed)
        NotificationHost(notificationState)
    }
    Box(modifier = Modifier.fillMaxSize().imePadding()) {
        val scrimColor = systemBarsStyle.scrimColor()
        // No scrim while the keyboard is shown
        val sheetScrimColor = if (!WindowInsets.isImeVisible) scrimColor else null
        BottomSheet(
            content = bottomSheet,
            state = sheetState,
            onDismiss = { callback(CheckoutSummaryViewModel.Event.BottomSheetDismissed) },
            onHidden = { callback(CheckoutSummaryViewModel.Event.BottomSheetHidden) },
            scrimColor = sheetScrimColor
        ) {
            // The same bottomSheet value is passed both as the sheet's content parameter and to
            // BottomSheetContent, which also receives the callback.
            BottomSheetContent(bottomSheet, callback)
        }
        (screenState.dialog as? CheckoutSummaryDialog)?.let {
            CheckoutSummaryDialogHost(it, callback)
        }
        // The handler is enabled only while the sheet is not Hidden, so back presses then become
        // BottomSheetBackPressed. When the sheet is hidden the handler is disabled and other back
        // handling applies.
        BackPressHandler(
            enabled = sheetState.currentValue != SheetValue.Hidden,
            onBack = { callback(CheckoutSummaryViewModel.Event.BottomSheetBackPressed) }
        )
    }
}

/**
 * Wraps screenWithFooter and forwards every lifecycle event from OnLifecycleEvent to the callback
 * as LifecycleEventReceived.
 */
@Composable
fun screenWithLifecycleObserver(
    screenState: CheckoutSummaryScreenState,
    isLoading: Boolean,
    callback: (CheckoutSummaryViewModel.Event) -> Unit,
    onBackPressed: () -> Unit
) {
    screenWithFooter(screenState, isLoading, callback, onBackPressed)
    OnLifecycleEvent { callback(CheckoutSummaryViewModel.Event.LifecycleEventReceived(it)) }
}

/**
 * A single header switches between add and remove modes, depending on whether a code is applied.
 * In both modes the click sends the same DiscountCodesVouchersClicked event, and it is ignored
 * while isLoading.
 */
@Composable
fun discountCodeSection(
    discountCode: String?,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    val modifier = Modifier.automationId("checkoutDiscountCode")
    val titleStyle = LocalTheme.current.typography.styles.sectionTitle
    val style = LocalSectionHeaderStyles.current.withAction.default
    // Example: with code "SALE10", the title is the discount-code label formatted with that code
    // and the button offers deletion. With null, both the title and the button use the add-code
    // strings.
    val title = if (discountCode != null) {
        Label.fromResource(R.string.checkout_summary_screen_discount_code_label, discountCode)
    } else {
        Label.fromResource(R.string.cart_screen_add_discount_code_label)
    }
    val buttonLabel = if (discountCode != null) {
        Label.fromResource(R.string.cart_screen_delete_discount_code_button_label)
    } else {
        Label.fromResource(R.string.cart_screen_add_discount_code_button_label)
    }
    SectionHeader(
        style = style,
        title = title,
        modifier = modifier,
        onButtonClick = { if (!isLoading) onClick() },
        buttonLabel = buttonLabel,
        titleStyle = titleStyle
    )
    ThemedDivider(LocalDividers.current.primary)
}

/**
 * Shows the gold subscription checkbox, switching to the error style and an error message when
 * viewEntity.error is set. When an error arrives, it scrolls the spacer below the checkbox into
 * view so the agreement is visible.
 */
@Composable
fun goldSubscriptionAgreement(
    viewEntity: GoldSubscriptionAgreementViewEntity,
    onChange: (Boolean) -> Unit
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val error = viewEntity.error
    // Keyed on errorKey, so the effect runs again only when the key changes. A new key with an
    // error present scrolls again, even if the error text is the same.
    LaunchedEffect(viewEntity.errorKey) {
        if (viewEntity.error != null) {
            bringIntoViewRequester.bringIntoView()
        }
    }
    VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
    val modifier = Modifier.padding(horizontal = LocalTheme.current.spacing.agreementPadding)
    val checkboxStyle = if (error != null) {
        LocalCheckboxStyles.current.default.error
    } else {
        LocalCheckboxStyles.current.default.normal
    }
    val errorMessage = if (error != null) ErrorMessage(error, true) else null
    CheckboxWithText(
        style = checkboxStyle,
        text = stringResource(R.string.checkout_summary_gold_subscription_activation_agreement_content),
        onCheckedChange = onChange,
        modifier = modifier,
        checked = viewEntity.isChecked,
        error = errorMessage
    )
    // The requester is attached to the bottom spacer rather than the checkbox. Bringing the spacer
    // into view therefore also reveals the checkbox and the space below it.
    Spacer(
        modifier = Modifier
            .height(LocalTheme.current.sizes.bottomSpacer)
            .bringIntoViewRequester(bringIntoViewRequester)
    )
}

/**
 * Shows the statement HTML as expandable text with show-more and show-less labels, padded at the
 * start, end and bottom.
 */
@Composable
fun statementSection(
    statement: String,
    onLinkClick: (String) -> Unit
) {
    val spacing = LocalTheme.current.spacing
    Box(
        modifier = Modifier
            .padding(
                start = spacing.contentPadding,
                end = spacing.contentPadding,
                bottom = spacing.sectionBottomPadding
            )
            .automationId("checkoutSummaryScreenStatementSection")
    ) {
        // The parsed annotated text is used both for display and for click lookup, so the click
        // offsets line up with the annotations.
        val statementText = statement.parseHtml()
        ExpandableText(
            style = LocalExpandableTextStyles.current.default,
            text = statementText,
            labels = ExpandableTextLabels(
                Label.fromResource(R.string.checkout_summary_screen_statement_show_more_button),
                Label.fromResource(R.string.checkout_summary_screen_statement_show_less_button)
            ),
            onClick = { offset ->
                statementText.getStringAnnotations(offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
            }
        )
    }
}

/**
 * Shows a three-step stepper: cart and delivery-and-payment are DONE, and summary is ACTIVE. It is
 * followed by a primary divider.
 */
@Composable
fun checkoutStepper(
    callback: (CheckoutSummaryViewModel.Event) -> Unit,
    onBackPressed: () -> Unit
) {
    val cartSegment = CheckoutStepperSegmentData(
        Label.fromResource(R.string.checkout_stepper_cart).resolveText(),
        SegmentState.DONE
    )
    val deliverySegment = CheckoutStepperSegmentData(
        Label.fromResource(R.string.checkout_stepper_delivery_and_payment).resolveText(),
        SegmentState.DONE
    )
    val summarySegment = CheckoutStepperSegmentData(
        Label.fromResource(R.string.checkout_stepper_summary).resolveText(),
        SegmentState.ACTIVE
    )
    CheckoutStepper(
        CheckoutStepperData(cartSegment, deliverySegment, summarySegment),
        { segment ->
            if (segment == 0) callback(CheckoutSummaryViewModel.Event.BackToCartClicked) else onBackPressed()
        }
    )
    ThemedDivider(LocalDividers.current.primary)
}

/**
 * Renders the price rows in a fixed order: products value, optional discount, gift card usages,
 * optional delivery cost, optional banners, a divider, the total, and cashback when it has an
 * amount. Each row uses the default price formatter and horizontal content padding.
 */
@Composable
fun summarySection(
    summary: PriceSummary,
    cashback: CashbackViewEntity,
    giftCardUsages: List<GiftCardUsageViewEntity>,
    banner: BannerViewEntity?,
    infoBanner: InfoBannerViewEntity?,
    onCashbackRules: () -> Unit,
    onBannerClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = LocalTheme.current.spacing.sectionSpacing)
            .automationId("checkoutSummaryScreenSummarySection")
    ) {
        SummaryRow(
            style = LocalSummaryRowStyles.current.regular,
            label = stringResource(R.string.checkout_summary_screen_products_value_label),
            value = summary.productsValue.formatted(Price.defaultFormatter, true),
            modifier = Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding)
        )
        // The discount price is negated for display. A missing price leaves the value empty, and a
        // missing code is formatted into the label as an empty string.
        summary.discount?.let { discount ->
            val negatedPrice = discount.price?.let { it.copy(amount = it.amount.negate()) }
            val discountValue = negatedPrice?.formatted(Price.defaultFormatter, true)
            SummaryRow(
                style = LocalSummaryRowStyles.current.regular,
                label = stringResource(R.string.checkout_summary_screen_discount_code_label).format(discount.code ?: ""),
                value = discountValue ?: "",
                modifier = Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding),
                valueColor = LocalTheme.current.colors.content.discount
            )
        }
        GiftCardUsages(giftCardUsages)
        // The delivery cost row is skipped when either the delivery or its price is null.
        summary.delivery?.price?.let { deliveryPrice ->
            SummaryRow(
                style = LocalSummaryRowStyles.current.regular,
                label = stringResource(R.string.checkout_summary_screen_delivery_cost_label),
                value = deliveryPrice.formatted(Price.defaultFormatter, true),
                modifier = Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding)
            )
        }
        // The tappable banner comes before the info banner. Each is preceded by its own spacer
        // size and appears only when non-null.
        banner?.let {
            VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
            Banner(
                it,
                Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding),
                onClick = onBannerClick
            )
        }
        infoBanner?.let {
            VerticalSpacer(LocalTheme.current.spacing.bannerSpacing)
            InfoBanner(it, Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding))
        }
        // A divider between two equal spacers separates the itemised rows from the total row,
        // which uses the total style.
        VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
        ThemedDivider(LocalDividers.current.secondary)
        VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
        SummaryRow(
            style = LocalSummaryRowStyles.current.total,
            label = stringResource(R.string.checkout_summary_screen_summary_cost_label),
            value = summary.total.formatted(Price.defaultFormatter, true),
            modifier = Modifier.padding(horizontal = LocalTheme.current.spacing.contentPadding)
        )
        // The cashback block, with its own divider, is added only when the cashback amount is
        // non-null. The isCashbackActive flag alone does not show it.
        cashback.takeIf { it.amount != null }?.let {
            VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
            ThemedDivider(LocalDividers.current.secondary)
            VerticalSpacer(LocalTheme.current.spacing.sectionSpacing)
            CashbackSection(it, onCashbackRules)
        }
    }
}
