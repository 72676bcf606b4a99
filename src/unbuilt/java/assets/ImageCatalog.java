/*
 * Implements ResourceCatalog with one shared instance in which every stored image is a static
 * final constant, built once when the class initializes. Each getter returns its constant without
 * creating anything. Images come from two construction paths:
 * ResourceImageFactory.createResourceImage with an id, or new ResourceImage with the id and a null
 * second argument. Light and dark variants of one picture are separate constants with separate
 * getters, so callers choose the variant. The shared LayoutDefaults object is built from INSTANCE,
 * which makes the order of the first two fields matter.
 */
package assets;

import com.valvotra.thesign.resources.Image.ResourceImage;
import com.valvotra.thesign.resources.ResourceImageFactory;

import app.resources2.LayoutDefaults;
import app.resources2.ResourceCatalog;

import pl.jaltavik.eobuwieapp.R;

public final class ImageCatalog implements ResourceCatalog {

    /**
     * INSTANCE must stay the first static field because sharedGradient on the next line is built
     * from it. Static fields initialize in text order, so a later position would hand null to
     * LayoutDefaults.
     */
    public static final ImageCatalog INSTANCE = new ImageCatalog();
    /**
     * Built once from INSTANCE and returned unchanged by every getStyles call.
     */
    public static final LayoutDefaults sharedGradient = new LayoutDefaults(INSTANCE);

    /**
     * Most constants use this factory call, while some use new ResourceImage(id, null). Moving a
     * constant from one path to the other swaps the call that makes it, so treat that move as a
     * change in behaviour rather than a rename.
     */
    public static final ResourceImage backgroundImage = ResourceImageFactory.createResourceImage(R.drawable.background_image_mod);
    public static final ResourceImage noResultsLight = ResourceImageFactory.createResourceImage(R.drawable.ic_no_results_128_light_mod);
    public static final ResourceImage logoLight = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_light_mod);
    public static final ResourceImage loadingFailedLight = ResourceImageFactory.createResourceImage(R.drawable.ic_loading_failed_128_light_mod);
    /**
     * paymentFailed128Light and paymentFailedLight wrap different ids, one with 128 and one
     * without, and each has its own getter. Pick by id, not by the similar names.
     */
    public static final ResourceImage paymentFailed128Light = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_128_light_mod);
    public static final ResourceImage noResultsDark = ResourceImageFactory.createResourceImage(R.drawable.ic_no_results_128_dark_mod);
    public static final ResourceImage noFavouritesDark = ResourceImageFactory.createResourceImage(R.drawable.ic_no_favourites_128_dark_mod);
    public static final ResourceImage noInternetLight = ResourceImageFactory.createResourceImage(R.drawable.ic_no_internet_connection_128_light_mod);
    public static final ResourceImage paymentFailed128Dark = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_128_dark_mod);
    public static final ResourceImage paymentFailedLight = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_light_mod);
    public static final ResourceImage loadingFailedDark = ResourceImageFactory.createResourceImage(R.drawable.ic_loading_failed_128_dark_mod);
    public static final ResourceImage orderCompletedLight = ResourceImageFactory.createResourceImage(R.drawable.ic_order_completed_128_light_mod);
    public static final ResourceImage notificationsLight = ResourceImageFactory.createResourceImage(R.drawable.ic_notifications_light_mod);
    /**
     * Built with new ResourceImage and a null second argument instead of the factory, as are
     * emptyCartLight and rightActionArrow just below.
     */
    public static final ResourceImage backgroundAppearanceWelcome = new ResourceImage(R.drawable.background_appearance_welcome_mod, null);
    public static final ResourceImage emptyCartLight = new ResourceImage(R.drawable.ic_empty_cart_128_light_mod, null);
    /**
     * rightActionArrow and arrowRight are distinct ids behind distinct getters,
     * getRightActionArrow and getArrowRight.
     */
    public static final ResourceImage rightActionArrow = new ResourceImage(R.drawable.ic_right_action_arrow_mod, null);

    /**
     * noInternetDark and noFavouritesLight sit apart from their pairs but are created in the same
     * class initialization pass, so their position has no effect on what the getters return.
     */
    public static final ResourceImage noInternetDark = ResourceImageFactory.createResourceImage(R.drawable.ic_no_internet_connection_128_dark_mod);
    public static final ResourceImage noFavouritesLight = ResourceImageFactory.createResourceImage(R.drawable.ic_no_favourites_128_light_mod);

    /**
     * The male and female login-step images are separate constants. Nothing in this class picks
     * one; the caller chooses between getOnboardingLoginStepMale and getOnboardingLoginStepFemale.
     */
    public static final ResourceImage onboardingLoginStepMale = ResourceImageFactory.createResourceImage(R.drawable.onboarding_login_step_male_mod);

    public static final ResourceImage onboardingPreferencesStep = ResourceImageFactory.createResourceImage(R.drawable.onboarding_preferences_step_mod);
    public static final ResourceImage onboardingAppAppearanceStep = ResourceImageFactory.createResourceImage(R.drawable.onboarding_app_appearance_step_mod);
    public static final ResourceImage onboardingConsentsStep = ResourceImageFactory.createResourceImage(R.drawable.onboarding_consents_step_mod);
    public static final ResourceImage backgroundPushAction = new ResourceImage(R.drawable.background_push_action_mod, null);
    public static final ResourceImage onboardingLoginStepFemale = ResourceImageFactory.createResourceImage(R.drawable.onboarding_login_step_female_mod);
    public static final ResourceImage orderCompletedDark = ResourceImageFactory.createResourceImage(R.drawable.ic_order_completed_128_dark_mod);
    public static final ResourceImage heart = ResourceImageFactory.createResourceImage(R.drawable.ic_heart_mod);
    /**
     * remove and remove2 wrap different ids and back getRemove and getRemove2 respectively.
     */
    public static final ResourceImage remove = ResourceImageFactory.createResourceImage(R.drawable.ic_remove_mod);
    public static final ResourceImage share = ResourceImageFactory.createResourceImage(R.drawable.ic_share_mod);
    public static final ResourceImage arrowRight = ResourceImageFactory.createResourceImage(R.drawable.ic_arrow_right_mod);
    public static final ResourceImage addToCart = ResourceImageFactory.createResourceImage(R.drawable.ic_add_to_cart_mod);
    public static final ResourceImage rateDark = ResourceImageFactory.createResourceImage(R.drawable.ic_rate_dark_mod);
    public static final ResourceImage rateLight = ResourceImageFactory.createResourceImage(R.drawable.ic_rate_light_mod);
    public static final ResourceImage paymentFailedDark = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_dark_mod);
    public static final ResourceImage imageLoadingError = ResourceImageFactory.createResourceImage(R.drawable.ic_image_loading_error_mod);
    public static final ResourceImage plus = ResourceImageFactory.createResourceImage(R.drawable.ic_plus_mod);
    public static final ResourceImage bullet = new ResourceImage(R.drawable.ic_bullet_mod, null);
    public static final ResourceImage pin = ResourceImageFactory.createResourceImage(R.drawable.ic_pin_mod);
    public static final ResourceImage logoDark = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_dark_mod);
    public static final ResourceImage chooseSize = ResourceImageFactory.createResourceImage(R.drawable.ic_choose_size_mod);
    /**
     * Like the other light and dark pairs, both onboarding overlays are created at class load even
     * if only one theme is ever shown.
     */
    public static final ResourceImage overlayOnboardingDark =
            ResourceImageFactory.createResourceImage(R.drawable.ic_background_overlay_onboarding_dark);
    public static final ResourceImage overlayOnboardingLight =
            ResourceImageFactory.createResourceImage(R.drawable.ic_background_overlay_onboarding_light);
    public static final ResourceImage notificationsReminderBackground = new ResourceImage(R.drawable.notifications_reminder_background_mod, null);
    public static final ResourceImage notificationsDark = ResourceImageFactory.createResourceImage(R.drawable.ic_notifications_dark_mod);
    public static final ResourceImage pickupPoint = new ResourceImage(R.drawable.ic_pickup_point_mod, null);
    /**
     * The field name bravoLor stands as it is. Its id is the cookie settings one, and getBravoLor
     * returns it.
     */
    public static final ResourceImage bravoLor = new ResourceImage(R.drawable.ic_cookie_settings_mod, null);
    public static final ResourceImage copyToClipboard =  new ResourceImage(R.drawable.ic_copy_to_clipboard_mod, null);
    public static final ResourceImage remove2 = ResourceImageFactory.createResourceImage(R.drawable.ic_remove_2_mod);
    public static final ResourceImage appUpdateSettings = new ResourceImage(R.drawable.ic_app_update_settings_mod, null);
    public static final ResourceImage clientCategorySettings = new ResourceImage(R.drawable.ic_client_category_settings_mod, null);
    public static final ResourceImage appearanceSettings = new ResourceImage(R.drawable.ic_appearance_settings_mod, null);
    /**
     * instanceId, like the settings icons just above it, uses direct construction with a null
     * second argument.
     */
    public static final ResourceImage instanceId = new ResourceImage(R.drawable.ic_instance_id_mod, null);

    public static final ResourceImage location = new ResourceImage(R.drawable.ic_location_mod, null);

    static {
        // These gradient images are built but not stored.
        ResourceImageFactory.createResourceImage(R.drawable.background_onboarding_gradient_dark);
        ResourceImageFactory.createResourceImage(R.drawable.background_onboarding_gradient_light);
    }

    /**
     * Fields above the static block are initialized before it runs and fields below it after,
     * because static initializers execute in source order.
     */
    public static final ResourceImage bannerIcon = new ResourceImage(R.drawable.banner_icon_mod, null);

    public static final ResourceImage emptyCartDark = new ResourceImage(R.drawable.ic_empty_cart_128_dark_mod, null);
    public static final ResourceImage klarna = new ResourceImage(R.drawable.ic_klarna_mod, null);
    public static final ResourceImage sizeInfo = new ResourceImage(R.drawable.ic_size_info_mod, null);
    public static final ResourceImage profile = new ResourceImage(R.drawable.ic_profile_mod, null);
    public static final ResourceImage store = new ResourceImage(R.drawable.ic_store_mod, null);
    public static final ResourceImage bannerInfoSuccess = new ResourceImage(R.drawable.ic_banner_info_success, null);


    /**
     * Each getter returns the same final object on every call, so repeated results are identical
     * references. No getter here switches between light and dark by theme.
     */
    @Override
    public final ResourceImage getNoResultsLight() {
        return noResultsLight;
    }


    /**
     * Returns the factory-built arrowRight, not the directly constructed rightActionArrow that
     * getRightActionArrow returns.
     */
    @Override
    public final ResourceImage getArrowRight() {
        return arrowRight;
    }


    @Override
    public final ResourceImage getNoInternetLight() {
        return noInternetLight;
    }


    @Override
    public final ResourceImage getOnboardingLoginStepMale() {
        return onboardingLoginStepMale;
    }


    @Override
    public final ResourceImage getBackgroundImage() {
        return backgroundImage;
    }


    @Override
    public final ResourceImage getOnboardingPreferencesStep() {
        return onboardingPreferencesStep;
    }


    @Override
    public final ResourceImage getPin() {
        return pin;
    }


    @Override
    public final ResourceImage getOrderCompletedLight() {
        return orderCompletedLight;
    }


    @Override
    public final ResourceImage getRightActionArrow() {
        return rightActionArrow;
    }


    @Override
    public final ResourceImage getBullet() {
        return bullet;
    }


    /**
     * Dark counterpart of getNoResultsLight; the caller decides which of the two to use.
     */
    @Override
    public final ResourceImage getNoResultsDark() {
        return noResultsDark;
    }


    @Override
    public final ResourceImage getCopyToClipboard() {
        return copyToClipboard;
    }


    @Override
    public final ResourceImage getLoadingFailedDark() {
        return loadingFailedDark;
    }


    /**
     * The 128 payment-failed variants are separate from getPaymentFailedDark and
     * getPaymentFailedLight, which wrap ids without 128.
     */
    @Override
    public final ResourceImage getPaymentFailed128Dark() {
        return paymentFailed128Dark;
    }


    @Override
    public final ResourceImage getPaymentFailed128Light() {
        return paymentFailed128Light;
    }


    @Override
    public final ResourceImage getHeart() {
        return heart;
    }


    @Override
    public final ResourceImage getNoFavouritesDark() {
        return noFavouritesDark;
    }


    @Override
    public final ResourceImage getClientCategorySettings() {
        return clientCategorySettings;
    }


    /**
     * Returns the welcome appearance background, which is built directly rather than through the
     * factory.
     */
    @Override
    public final ResourceImage getBackgroundAppearanceWelcome() {
        return backgroundAppearanceWelcome;
    }


    @Override
    public final ResourceImage getBackgroundPushAction() {
        return backgroundPushAction;
    }


    @Override
    public final ResourceImage getProfile() {
        return profile;
    }


    @Override
    public final ResourceImage getOnboardingLoginStepFemale() {
        return onboardingLoginStepFemale;
    }


    @Override
    public final ResourceImage getImageLoadingError() {
        return imageLoadingError;
    }


    @Override
    public final ResourceImage getRateDark() {
        return rateDark;
    }


    /**
     * Returns remove; getRemove2 returns the other constant, remove2.
     */
    @Override
    public final ResourceImage getRemove() {
        return remove;
    }


    @Override
    public final ResourceImage getInstanceId() {
        return instanceId;
    }


    @Override
    public final ResourceImage getNoFavouritesLight() {
        return noFavouritesLight;
    }


    @Override
    public final ResourceImage getPaymentFailedLight() {
        return paymentFailedLight;
    }


    /**
     * logoLight and logoDark are both factory-built, and each call returns the same object.
     */
    @Override
    public final ResourceImage getLogoLight() {
        return logoLight;
    }


    @Override
    public final ResourceImage getPlus() {
        return plus;
    }


    @Override
    public final ResourceImage getLogoDark() {
        return logoDark;
    }


    @Override
    public final ResourceImage getRateLight() {
        return rateLight;
    }


    @Override
    public final ResourceImage getEmptyCartDark() {
        return emptyCartDark;
    }


    /**
     * Returns the constant built from the cookie settings id under the bravoLor name.
     */
    @Override
    public final ResourceImage getBravoLor() {
        return bravoLor;
    }


    @Override
    public final ResourceImage getSizeInfo() {
        return sizeInfo;
    }


    @Override
    public final ResourceImage getNoInternetDark() {
        return noInternetDark;
    }


    @Override
    public final ResourceImage getOnboardingConsentsStep() {
        return onboardingConsentsStep;
    }


    @Override
    public final ResourceImage getRemove2() {
        return remove2;
    }


    /**
     * location is created directly with new ResourceImage, before the static block runs.
     */
    @Override
    public final ResourceImage getLocation() {
        return location;
    }


    @Override
    public final ResourceImage getShare() {
        return share;
    }


    @Override
    public final ResourceImage getAddToCart() {
        return addToCart;
    }


    /**
     * The only getter that does not return a ResourceImage. It gives the one LayoutDefaults made
     * from INSTANCE at class load.
     */
    @Override
    public final LayoutDefaults getStyles() {
        return sharedGradient;
    }


    @Override
    public final ResourceImage getAppearanceSettings() {
        return appearanceSettings;
    }


    @Override
    public final ResourceImage getPaymentFailedDark() {
        return paymentFailedDark;
    }


    @Override
    public final ResourceImage getKlarna() {
        return klarna;
    }


    /**
     * getOverlayOnboardingDark and getOverlayOnboardingLight return the two overlay constants, and
     * both exist whether or not that theme is used.
     */
    @Override
    public final ResourceImage getOverlayOnboardingDark() {
        return overlayOnboardingDark;
    }


    @Override
    public final ResourceImage getAppUpdateSettings() {
        return appUpdateSettings;
    }


    @Override
    public final ResourceImage getOverlayOnboardingLight() {
        return overlayOnboardingLight;
    }


    @Override
    public final ResourceImage getNotificationsReminderBackground() {
        return notificationsReminderBackground;
    }


    /**
     * Returns bannerIcon, which is constructed directly with a null second argument, as
     * bannerInfoSuccess is.
     */
    @Override
    public final ResourceImage getBannerIcon() {
        return bannerIcon;
    }


    @Override
    public final ResourceImage getNotificationsLight() {
        return notificationsLight;
    }


    @Override
    public final ResourceImage getBannerInfoSuccess() {
        return bannerInfoSuccess;
    }


    @Override
    public final ResourceImage getLoadingFailedLight() {
        return loadingFailedLight;
    }


    /**
     * Both empty-cart images, this light one and emptyCartDark, use direct construction, while
     * most other light and dark pairs go through the factory.
     */
    @Override
    public final ResourceImage getEmptyCartLight() {
        return emptyCartLight;
    }


    @Override
    public final ResourceImage getOnboardingAppAppearanceStep() {
        return onboardingAppAppearanceStep;
    }


    @Override
    public final ResourceImage getNotificationsDark() {
        return notificationsDark;
    }


    @Override
    public final ResourceImage getStore() {
        return store;
    }


    @Override
    public final ResourceImage getOrderCompletedDark() {
        return orderCompletedDark;
    }


    @Override
    public final ResourceImage getPickupPoint() {
        return pickupPoint;
    }


    /**
     * Each catalog image added later needs a static constant above and, if ResourceCatalog
     * declares it, a matching getter here.
     */
    @Override
    public final ResourceImage getChooseSize() {
        return chooseSize;
    }

}
