package app.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.staticCompositionLocalOf
import com.valvotra.thesign.resources.Image
import pl.jaltavik.eobuwieapp.R

/**
 * The drawables the screens show.
 */
class ImageResources(
    @DrawableRes val splashBackground: Int,
    @DrawableRes val logoH: Int = R.drawable.logo_h,
    @DrawableRes val logoXDark: Int = R.drawable.logo_x_dark,
    @DrawableRes val logoW: Int = R.drawable.logo_w,
    @DrawableRes val inFenteRo: Int = R.drawable.ic_in_fente_ro,
    @DrawableRes val moveToFavourites: Int = R.drawable.ic_move_to_favourites,
    @DrawableRes val changeSize: Int = R.drawable.ic_change_size,
    @DrawableRes val removeItem: Int = R.drawable.ic_remove_item,
    @DrawableRes val notificationsBannerIcon: Int = R.drawable.ic_notifications_banner,
    @DrawableRes val notifications: Int = R.drawable.enable_notifications_image,
    @DrawableRes val notificationsPushAction: Int = R.drawable.enable_notifications_push_action_image,
    @DrawableRes val onboardingAppearance: Int = R.drawable.welcome_onboarding_appearance,
    /** The checkout finalize dialogs' pictures (notifications, failed payment), each with its dark form. */
    @DrawableRes val notificationsDark: Int = R.drawable.enable_notifications_image_dark,
    @DrawableRes val paymentFailed: Int = R.drawable.payment_failed_image,
    @DrawableRes val paymentFailedDark: Int = R.drawable.payment_failed_image_dark,
    @DrawableRes val emptyList: Int = R.drawable.ic_empty_list,
    @DrawableRes val emptyListBackground: Int = R.drawable.ic_empty_list_background,
    /** The account settings rows' icons and a cell's trailing arrow. */
    @DrawableRes val clientCategory: Int = R.drawable.ic_client_category,
    @DrawableRes val appearance: Int = R.drawable.ic_appearance,
    @DrawableRes val appVersion: Int = R.drawable.ic_app_version,
    @DrawableRes val cookieConsent: Int = R.drawable.ic_cookie_consent,
    @DrawableRes val cellTrailing: Int = R.drawable.ic_cell_trailing,
)

/** The app-rating dialog's pictures, for light and dark themes (read as `illustrations.catalog`). */
class IllustrationCatalog(
    val ratingImageLight: Image.ResourceImage = Image.ResourceImage(R.drawable.rating_image_light, null),
    val ratingImageDark: Image.ResourceImage = Image.ResourceImage(R.drawable.rating_image_dark, null),
)

class Illustrations(val catalog: IllustrationCatalog = IllustrationCatalog())

class ResourceCatalog(val images: ImageResources, val illustrations: Illustrations = Illustrations()) {
    /** The brand logo for light surfaces. */
    fun getLogoH(): Image.ResourceImage = Image.ResourceImage(images.logoH, null)

    /** The brand logo for dark surfaces. */
    fun getLogoXDark(): Image.ResourceImage = Image.ResourceImage(images.logoXDark, null)

    /** The brand logo that a product's default photo (`ImageSource`'s `DEFAULT`) shows. */
    fun getLogoW(): Image.ResourceImage = Image.ResourceImage(images.logoW, null)

    /** The picture shown for a product without a photo (the offers screen's header): the default photo's logo. */
    val defaultLogo: Image.ResourceImage get() = getLogoW()

    /** The in-store availability card's picture. */
    val inFenteRoImage: Image.ResourceImage get() = Image.ResourceImage(images.inFenteRo, null)

    /** The cart item menu's action icons. */
    val moveToFavouritesIcon: Image.ResourceImage get() = Image.ResourceImage(images.moveToFavourites, null)
    val changeSizeIcon: Image.ResourceImage get() = Image.ResourceImage(images.changeSize, null)
    val removeItemIcon: Image.ResourceImage get() = Image.ResourceImage(images.removeItem, null)

    /** The enable-notifications screen's banner icon and header images (plain and push-discount). */
    val bannerIcon: Image.ResourceImage get() = Image.ResourceImage(images.notificationsBannerIcon, null)
    val notificationsImage: Image.ResourceImage get() = Image.ResourceImage(images.notifications, null)
    val pushActionImage: Image.ResourceImage get() = Image.ResourceImage(images.notificationsPushAction, null)

    /** An empty list's icon and the graphic behind it (the promotions screen reads them). */
    val emptyListIcon: Image.ResourceImage get() = Image.ResourceImage(images.emptyList, null)
    val emptyListBackground: Image.ResourceImage get() = Image.ResourceImage(images.emptyListBackground, null)

    /** The account settings rows' icons (client category, appearance, app version, cookies). */
    fun clientCategoryIcon(): Image.ResourceImage = Image.ResourceImage(images.clientCategory, null)
    fun appearanceIcon(): Image.ResourceImage = Image.ResourceImage(images.appearance, null)
    fun appVersionIcon(): Image.ResourceImage = Image.ResourceImage(images.appVersion, null)
    fun cookieConsentIcon(): Image.ResourceImage = Image.ResourceImage(images.cookieConsent, null)

    /** The arrow at the end of a list cell. */
    fun cellTrailingIcon(): Image.ResourceImage = Image.ResourceImage(images.cellTrailing, null)
}

val LocalResourceCatalog = staticCompositionLocalOf { ResourceCatalog(ImageResources(splashBackground = R.drawable.splash_background)) }
