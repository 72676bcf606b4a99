/*
 * Draws checkout's delivery method section: a header whose action opens the cart's delivery
 * methods, an optional subscription banner, and the chosen delivery point if there is one. The
 * header's action label depends on whether a point is chosen and whether the cart offers any
 * methods. Clicks go through CheckoutActionLambda in its delivery mode, which ignores them while
 * loading and tracks a change or choose event first.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import banner.Banner
import banner.LocalBannerStyles
import checkout2.StoreCartWithDeliveryInfo
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import delivery.DeliveryPoint
import images.ImageSource
import images.ThemedImage
import list.LocalListStyles
import list.SectionHeader
import list.SelectableListItem
import mapper.ListMapper
import money.Money
import pl.jaltavik.eobuwieapp.R
import app.ui.spacer.VerticalSpacer
import strings.stringRes
import testing.screenTag
import theme.TheSignTheme
import theme.forCurrentTheme

@Composable
fun renderDeliveryMethodSection(
    deliveryPoint: DeliveryPoint?,
    cart: StoreCartWithDeliveryInfo,
    isLoading: Boolean,
    showGoldBanner: Boolean,
    openDeliveryMethods: (StoreCartWithDeliveryInfo) -> Unit,
    onSelectAnotherDeliveryPoint: (DeliveryPoint) -> Unit,
) {
    // The label reads "change" when a point exists and "choose" when none does. It is set to null
    // below when the cart has no delivery methods, so a cart with zero methods shows no action
    // label whatever the point.
    var changeMethodLabel: Label? = Label.resource(R.string.checkout_delivery_and_payment_screen_delivery_method_change)
    if (deliveryPoint == null) {
        changeMethodLabel = Label.resource(R.string.checkout_delivery_and_payment_screen_delivery_method_choose)
    }
    Column(modifier = Modifier.screenTag("checkoutDeliveryMethodSection")) {
        val titleTextStyle = TheSignTheme.typography.body.bold
        val headerStyle = LocalListStyles.current.header
        val sectionTitle = Label.resource(R.string.checkout_delivery_and_payment_screen_delivery_method)
        // Without any delivery method there is nothing to choose or change
        if (cart.deliveryMethods.isEmpty()) {
            changeMethodLabel = null
        }
        // Keyed on all four inputs so a new handler is built when any of them changes. Otherwise a
        // stale loading flag, point or cart would stay captured in the click action.
        val onActionClick = remember(isLoading, deliveryPoint, openDeliveryMethods, cart) {
            CheckoutActionLambda(isLoading, deliveryPoint, openDeliveryMethods, cart)
        }
        SectionHeader(
            style = headerStyle,
            title = sectionTitle,
            onActionClick = onActionClick,
            actionLabel = changeMethodLabel,
            titleTextStyle = titleTextStyle,
        )

        // The medium spacer sits inside this branch, so the extra gap appears only together with
        // the banner.
        if (showGoldBanner) {
            val bannerModifier = Modifier.padding(horizontal = TheSignTheme.spacing.medium)
            val bannerStyle = LocalBannerStyles.current.highlight
            val bannerTitle = stringRes(R.string.checkout_delivery_gold_subscription_activation_banner_title)
            Banner(
                bannerStyle,
                stringRes(R.string.checkout_delivery_gold_subscription_activation_banner_description),
                bannerModifier,
                TheSignTheme.icons.subscription,
                bannerTitle,
            )
            VerticalSpacer(TheSignTheme.spacing.medium)
        }
        // Drawn only when a delivery point exists. Its logo comes from the light or the dark
        // source, chosen for the current theme.
        deliveryPoint?.let { point ->
            val logo = ThemedImage(ImageSource(point.logo.light, null), ImageSource(point.logo.dark, null))
            val itemStyle = LocalListStyles.current.item
            val logoUrl = logo.forCurrentTheme().url
            SelectableListItem(
                style = itemStyle,
                isSelected = point.isSelected,
                title = point.title,
                contentScale = ContentScale.Fit,
                image = Image.AsyncImage(logoUrl),
                description = point.description,
                priceLabel = point.price?.format(Money.defaultFormat, true)?.let { ListMapper.toLabel(it) },
            )
        }
    }
}
