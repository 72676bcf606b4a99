/*
 * Exposes a fixed set of Android drawable resources as Image.ResourceImage objects through the
 * ResourceCatalog interface. At class load a shared instance and a LayoutDefaults wrapping it are
 * created first, and then the static block builds every image once from its R.drawable id. It uses
 * one of two paths: the ResourceImage constructor with null as the second argument, or
 * ResourceImageFactory.createResourceImage with the id alone. Each image is stored in a public
 * static final field, and each getter returns one of those fields, so a caller gets the same
 * object on every call. No field is reassigned after class initialization, and getStyles hands out
 * the LayoutDefaults built around the shared instance.
 */
package app.assets2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.ResourceImageFactory;

import app.resources2.LayoutDefaults;
import app.resources2.ResourceCatalog;

import pl.jaltavik.eobuwieapp.R;

/**
 * Keeps no per-instance state: every getter reads a static field, so any ImageAssets object,
 * including one made through the default constructor, returns exactly the same images as the
 * shared instance.
 */
public final class ImageAssets implements ResourceCatalog {
    /**
     * Declared first, so Java's textual static initialization order makes it non-null by the time
     * configuration below is constructed with it.
     */
    public static final ImageAssets instance = new ImageAssets();
    /**
     * Built before the static block runs, because static initializers execute in textual order.
     * When LayoutDefaults receives the catalog here, every image field is still null. Anything its
     * constructor reads eagerly through the getters therefore sees null images, while later reads
     * see the built ones. Moving this line below the static block would change that.
     */
    public static final LayoutDefaults configuration = new LayoutDefaults(instance);
    /**
     * These are blank static finals: each must be assigned exactly once in the static block or the
     * class does not compile. Adding an image therefore needs a field, an assignment below and a
     * getter. Direct reads of these fields from outside also bypass the ResourceCatalog interface.
     */
    public static final Image.ResourceImage background;
    public static final Image.ResourceImage backgroundPushAction;
    public static final Image.ResourceImage backgroundWelcome;
    public static final Image.ResourceImage bannerIcon;
    public static final Image.ResourceImage addToCart;
    public static final Image.ResourceImage appUpdateSettings;
    public static final Image.ResourceImage appearanceSettings;
    public static final Image.ResourceImage arrowRight;
    public static final Image.ResourceImage bannerInfoSuccess;
    public static final Image.ResourceImage rightActionArrow;
    public static final Image.ResourceImage overlayOnboardingDark;
    public static final Image.ResourceImage overlayOnboardingLight;
    public static final Image.ResourceImage bullet;
    public static final Image.ResourceImage chooseSize;
    public static final Image.ResourceImage clientCategorySettings;
    public static final Image.ResourceImage bravoLor;
    public static final Image.ResourceImage copyToClipboard;
    public static final Image.ResourceImage emptyCartDark;
    public static final Image.ResourceImage emptyCartLight;
    public static final Image.ResourceImage heart;
    public static final Image.ResourceImage imageLoadingError;
    public static final Image.ResourceImage instanceId;
    public static final Image.ResourceImage loadingFailedDark;
    public static final Image.ResourceImage loadingFailedLight;
    public static final Image.ResourceImage location;
    public static final Image.ResourceImage logoLight;
    public static final Image.ResourceImage logoDark;
    public static final Image.ResourceImage noFavouritesDark;
    public static final Image.ResourceImage noFavouritesLight;
    public static final Image.ResourceImage noInternetDark;
    public static final Image.ResourceImage noInternetLight;
    public static final Image.ResourceImage noResultsDark;
    public static final Image.ResourceImage noResultsLight;
    public static final Image.ResourceImage notificationsDark;
    public static final Image.ResourceImage notificationsLight;
    public static final Image.ResourceImage orderCompletedDark;
    public static final Image.ResourceImage orderCompletedLight;
    public static final Image.ResourceImage paymentFailed128Dark;
    public static final Image.ResourceImage paymentFailed128Light;
    public static final Image.ResourceImage paymentFailedDark;
    public static final Image.ResourceImage paymentFailedLight;
    public static final Image.ResourceImage pickupPoint;
    public static final Image.ResourceImage pin;
    public static final Image.ResourceImage plus;
    public static final Image.ResourceImage rateDark;
    public static final Image.ResourceImage rateLight;
    public static final Image.ResourceImage remove;
    public static final Image.ResourceImage remove2;
    public static final Image.ResourceImage share;
    public static final Image.ResourceImage notificationsReminderBackground;
    public static final Image.ResourceImage onboardingAppAppearanceStep;
    public static final Image.ResourceImage onboardingConsentsStep;
    public static final Image.ResourceImage onboardingLoginStepMale;
    public static final Image.ResourceImage onboardingLoginStepFemale;
    public static final Image.ResourceImage onboardingPreferencesStep;
    public static final Image.ResourceImage klarna;
    public static final Image.ResourceImage sizeInfo;
    public static final Image.ResourceImage profile;
    public static final Image.ResourceImage store;

    static {
        // Two construction paths are mixed in this block: the ResourceImage constructor with an
        // explicit null second argument, and ResourceImageFactory.createResourceImage taking only
        // the id. Which path an image uses is decided here alone and is not visible through the
        // getters, so keep an image on its current path when editing its line. This field is named
        // background but wraps background_appearance_welcome_eob, and
        // getBackgroundAppearanceWelcome returns it.
        background = new Image.ResourceImage(R.drawable.background_appearance_welcome_eob, null);
        // backgroundPushAction wraps background_image_eob and is what getBackgroundImage returns,
        // not what getBackgroundPushAction returns. Match drawables by their ids rather than by
        // field names.
        backgroundPushAction = ResourceImageFactory.createResourceImage(R.drawable.background_image_eob);
        ResourceImageFactory.createResourceImage(R.drawable.background_onboarding_gradient_dark);
        ResourceImageFactory.createResourceImage(R.drawable.background_onboarding_gradient_light);
        // backgroundWelcome wraps background_push_action_eob, and getBackgroundPushAction returns
        // it, so the getter name matches the drawable even though the field name does not.
        backgroundWelcome = new Image.ResourceImage(R.drawable.background_push_action_eob, null);
        bannerIcon = new Image.ResourceImage(R.drawable.banner_icon_eob, null);
        addToCart = ResourceImageFactory.createResourceImage(R.drawable.ic_add_to_cart_eob);
        appUpdateSettings = new Image.ResourceImage(R.drawable.ic_app_update_settings_eob, null);
        appearanceSettings = new Image.ResourceImage(R.drawable.ic_appearance_settings_eob, null);
        arrowRight = ResourceImageFactory.createResourceImage(R.drawable.ic_arrow_right_eob);
        // rightActionArrow and arrowRight are separate images from different drawables, built by
        // different paths: the constructor here and the factory for arrowRight.
        rightActionArrow = new Image.ResourceImage(R.drawable.ic_right_action_arrow_eob, null);
        overlayOnboardingDark = ResourceImageFactory.createResourceImage(R.drawable.ic_background_overlay_onboarding_dark);
        overlayOnboardingLight = ResourceImageFactory.createResourceImage(R.drawable.ic_background_overlay_onboarding_light);
        bullet = new Image.ResourceImage(R.drawable.ic_bullet_eob, null);
        chooseSize = ResourceImageFactory.createResourceImage(R.drawable.ic_choose_size_eob);
        clientCategorySettings = new Image.ResourceImage(R.drawable.ic_client_category_settings_eob, null);
        // bravoLor wraps ic_cookie_settings_eob; getBravoLor returns it unchanged.
        bravoLor = new Image.ResourceImage(R.drawable.ic_cookie_settings_eob, null);
        copyToClipboard = new Image.ResourceImage(R.drawable.ic_copy_to_clipboard_eob, null);
        // Dark and light variants are always separate fields with separate getters. Nothing in
        // this class chooses between them, so the caller decides which one fits the current
        // appearance and must ask for the matching getter.
        emptyCartDark = new Image.ResourceImage(R.drawable.ic_empty_cart_128_dark_eob, null);
        emptyCartLight = new Image.ResourceImage(R.drawable.ic_empty_cart_128_light_eob, null);
        heart = ResourceImageFactory.createResourceImage(R.drawable.ic_heart_eob);
        imageLoadingError = ResourceImageFactory.createResourceImage(R.drawable.ic_image_loading_error_eob);
        instanceId = new Image.ResourceImage(R.drawable.ic_instance_id_eob, null);
        loadingFailedDark = ResourceImageFactory.createResourceImage(R.drawable.ic_loading_failed_128_dark_eob);
        loadingFailedLight = ResourceImageFactory.createResourceImage(R.drawable.ic_loading_failed_128_light_eob);
        location = new Image.ResourceImage(R.drawable.ic_location_eob, null);
        logoLight = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_light_eob);
        logoDark = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_dark_eob);
        noFavouritesDark = ResourceImageFactory.createResourceImage(R.drawable.ic_no_favourites_128_dark_eob);
        noFavouritesLight = ResourceImageFactory.createResourceImage(R.drawable.ic_no_favourites_128_light_eob);
        noInternetDark = ResourceImageFactory.createResourceImage(R.drawable.ic_no_internet_connection_128_dark_eob);
        noInternetLight = ResourceImageFactory.createResourceImage(R.drawable.ic_no_internet_connection_128_light_eob);
        noResultsDark = ResourceImageFactory.createResourceImage(R.drawable.ic_no_results_128_dark_eob);
        noResultsLight = ResourceImageFactory.createResourceImage(R.drawable.ic_no_results_128_light_eob);
        notificationsDark = ResourceImageFactory.createResourceImage(R.drawable.ic_notifications_dark_eob);
        notificationsLight = ResourceImageFactory.createResourceImage(R.drawable.ic_notifications_light_eob);
        orderCompletedDark = ResourceImageFactory.createResourceImage(R.drawable.ic_order_completed_128_dark_eob);
        orderCompletedLight = ResourceImageFactory.createResourceImage(R.drawable.ic_order_completed_128_light_eob);
        // Two distinct payment-failed pairs exist: these wrap ic_payment_failed_128_dark_eob and
        // its light counterpart, while paymentFailedDark and paymentFailedLight wrap
        // ic_payment_failed_dark_eob and ic_payment_failed_light_eob. Each pair has its own
        // getters.
        paymentFailed128Dark = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_128_dark_eob);
        paymentFailed128Light = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_128_light_eob);
        paymentFailedDark = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_dark_eob);
        paymentFailedLight = ResourceImageFactory.createResourceImage(R.drawable.ic_payment_failed_light_eob);
        pickupPoint = new Image.ResourceImage(R.drawable.ic_pickup_point_eob, null);
        pin = ResourceImageFactory.createResourceImage(R.drawable.ic_pin_eob);
        plus = ResourceImageFactory.createResourceImage(R.drawable.ic_plus_eob);
        rateDark = ResourceImageFactory.createResourceImage(R.drawable.ic_rate_dark_eob);
        rateLight = ResourceImageFactory.createResourceImage(R.drawable.ic_rate_light_eob);
        // remove and remove2 wrap different drawables, ic_remove_eob and ic_remove_2_eob, and are
        // returned by getRemove and getRemove2 respectively.
        remove = ResourceImageFactory.createResourceImage(R.drawable.ic_remove_eob);
        remove2 = ResourceImageFactory.createResourceImage(R.drawable.ic_remove_2_eob);
        share = ResourceImageFactory.createResourceImage(R.drawable.ic_share_eob);
        notificationsReminderBackground = new Image.ResourceImage(R.drawable.notifications_reminder_background_eob, null);
        onboardingAppAppearanceStep = ResourceImageFactory.createResourceImage(R.drawable.onboarding_app_appearance_step_eob);
        onboardingConsentsStep = ResourceImageFactory.createResourceImage(R.drawable.onboarding_consents_step_eob);
        // The male and female login-step images are separate fields. As with dark and light, the
        // catalog offers both and leaves the choice to the caller.
        onboardingLoginStepMale = ResourceImageFactory.createResourceImage(R.drawable.onboarding_login_step_male_eob);
        onboardingLoginStepFemale = ResourceImageFactory.createResourceImage(R.drawable.onboarding_login_step_female_eob);
        onboardingPreferencesStep = ResourceImageFactory.createResourceImage(R.drawable.onboarding_preferences_step_eob);
        klarna = new Image.ResourceImage(R.drawable.ic_klarna_eob, null);
        sizeInfo = new Image.ResourceImage(R.drawable.ic_size_info_eob, null);
        profile = new Image.ResourceImage(R.drawable.ic_profile_eob, null);
        store = new Image.ResourceImage(R.drawable.ic_store_eob, null);
        // Assigned last, out of declaration order. Order within this block only matters if one
        // assignment reads another field, and none does. This is also the only drawable here whose
        // id lacks the _eob suffix.
        bannerInfoSuccess = new Image.ResourceImage(R.drawable.ic_banner_info_success, null);
    }

    /**
     * Each getter returns its stored field directly, without checks or copying the reference. Two
     * calls return the identical object, and the value is non-null except during the configuration
     * construction described above.
     */
    @Override
    public Image.ResourceImage getNoResultsLight() {
        return noResultsLight;
    }

    @Override
    public Image.ResourceImage getArrowRight() {
        return arrowRight;
    }

    @Override
    public Image.ResourceImage getNoInternetLight() {
        return noInternetLight;
    }

    @Override
    public Image.ResourceImage getOnboardingLoginStepMale() {
        return onboardingLoginStepMale;
    }

    /**
     * Returns backgroundPushAction, which wraps background_image_eob.
     */
    @Override
    public Image.ResourceImage getBackgroundImage() {
        return backgroundPushAction;
    }

    @Override
    public Image.ResourceImage getOnboardingPreferencesStep() {
        return onboardingPreferencesStep;
    }

    @Override
    public Image.ResourceImage getPin() {
        return pin;
    }

    @Override
    public Image.ResourceImage getOrderCompletedLight() {
        return orderCompletedLight;
    }

    @Override
    public Image.ResourceImage getRightActionArrow() {
        return rightActionArrow;
    }

    @Override
    public Image.ResourceImage getBullet() {
        return bullet;
    }

    @Override
    public Image.ResourceImage getNoResultsDark() {
        return noResultsDark;
    }

    @Override
    public Image.ResourceImage getCopyToClipboard() {
        return copyToClipboard;
    }

    @Override
    public Image.ResourceImage getLoadingFailedDark() {
        return loadingFailedDark;
    }

    @Override
    public Image.ResourceImage getPaymentFailed128Dark() {
        return paymentFailed128Dark;
    }

    @Override
    public Image.ResourceImage getPaymentFailed128Light() {
        return paymentFailed128Light;
    }

    @Override
    public Image.ResourceImage getHeart() {
        return heart;
    }

    @Override
    public Image.ResourceImage getNoFavouritesDark() {
        return noFavouritesDark;
    }

    @Override
    public Image.ResourceImage getClientCategorySettings() {
        return clientCategorySettings;
    }

    /**
     * Returns the field named background, which wraps background_appearance_welcome_eob.
     */
    @Override
    public Image.ResourceImage getBackgroundAppearanceWelcome() {
        return background;
    }

    /**
     * Returns backgroundWelcome, which wraps background_push_action_eob.
     */
    @Override
    public Image.ResourceImage getBackgroundPushAction() {
        return backgroundWelcome;
    }

    @Override
    public Image.ResourceImage getProfile() {
        return profile;
    }

    @Override
    public Image.ResourceImage getOnboardingLoginStepFemale() {
        return onboardingLoginStepFemale;
    }

    @Override
    public Image.ResourceImage getImageLoadingError() {
        return imageLoadingError;
    }

    @Override
    public Image.ResourceImage getRateDark() {
        return rateDark;
    }

    @Override
    public Image.ResourceImage getRemove() {
        return remove;
    }

    @Override
    public Image.ResourceImage getInstanceId() {
        return instanceId;
    }

    @Override
    public Image.ResourceImage getNoFavouritesLight() {
        return noFavouritesLight;
    }

    @Override
    public Image.ResourceImage getPaymentFailedLight() {
        return paymentFailedLight;
    }

    @Override
    public Image.ResourceImage getLogoLight() {
        return logoLight;
    }

    @Override
    public Image.ResourceImage getPlus() {
        return plus;
    }

    @Override
    public Image.ResourceImage getLogoDark() {
        return logoDark;
    }

    @Override
    public Image.ResourceImage getRateLight() {
        return rateLight;
    }

    @Override
    public Image.ResourceImage getEmptyCartDark() {
        return emptyCartDark;
    }

    /**
     * Returns bravoLor, which wraps ic_cookie_settings_eob.
     */
    @Override
    public Image.ResourceImage getBravoLor() {
        return bravoLor;
    }

    @Override
    public Image.ResourceImage getSizeInfo() {
        return sizeInfo;
    }

    @Override
    public Image.ResourceImage getNoInternetDark() {
        return noInternetDark;
    }

    @Override
    public Image.ResourceImage getOnboardingConsentsStep() {
        return onboardingConsentsStep;
    }

    @Override
    public Image.ResourceImage getRemove2() {
        return remove2;
    }

    @Override
    public Image.ResourceImage getLocation() {
        return location;
    }

    @Override
    public Image.ResourceImage getShare() {
        return share;
    }

    @Override
    public Image.ResourceImage getAddToCart() {
        return addToCart;
    }

    /**
     * Returns the single LayoutDefaults created at class load. It is tied to the static instance
     * rather than to this, so a separately constructed ImageAssets still returns the
     * LayoutDefaults built around the shared instance.
     */
    @Override
    public LayoutDefaults getStyles() {
        return configuration;
    }

    @Override
    public Image.ResourceImage getAppearanceSettings() {
        return appearanceSettings;
    }

    @Override
    public Image.ResourceImage getPaymentFailedDark() {
        return paymentFailedDark;
    }

    @Override
    public Image.ResourceImage getKlarna() {
        return klarna;
    }

    @Override
    public Image.ResourceImage getOverlayOnboardingDark() {
        return overlayOnboardingDark;
    }

    @Override
    public Image.ResourceImage getAppUpdateSettings() {
        return appUpdateSettings;
    }

    @Override
    public Image.ResourceImage getOverlayOnboardingLight() {
        return overlayOnboardingLight;
    }

    /**
     * Returns notificationsReminderBackground, built through the constructor path with a null
     * second argument, unlike the factory-built notificationsDark and notificationsLight.
     */
    @Override
    public Image.ResourceImage getNotificationsReminderBackground() {
        return notificationsReminderBackground;
    }

    @Override
    public Image.ResourceImage getBannerIcon() {
        return bannerIcon;
    }

    @Override
    public Image.ResourceImage getNotificationsLight() {
        return notificationsLight;
    }

    /**
     * Returns bannerInfoSuccess, the field assigned last in the static block; it is non-null for
     * any call made after class initialization.
     */
    @Override
    public Image.ResourceImage getBannerInfoSuccess() {
        return bannerInfoSuccess;
    }

    @Override
    public Image.ResourceImage getLoadingFailedLight() {
        return loadingFailedLight;
    }

    @Override
    public Image.ResourceImage getEmptyCartLight() {
        return emptyCartLight;
    }

    @Override
    public Image.ResourceImage getOnboardingAppAppearanceStep() {
        return onboardingAppAppearanceStep;
    }

    @Override
    public Image.ResourceImage getNotificationsDark() {
        return notificationsDark;
    }

    @Override
    public Image.ResourceImage getStore() {
        return store;
    }

    @Override
    public Image.ResourceImage getOrderCompletedDark() {
        return orderCompletedDark;
    }

    @Override
    public Image.ResourceImage getPickupPoint() {
        return pickupPoint;
    }

    /**
     * Returns chooseSize, built through the factory, whereas the related sizeInfo image is built
     * through the constructor path with a null second argument.
     */
    @Override
    public Image.ResourceImage getChooseSize() {
        return chooseSize;
    }
}
