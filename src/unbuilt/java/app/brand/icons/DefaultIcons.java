/*
 * Provides the default IconSet as a singleton whose images are each created once, from drawable
 * resource ids, while the class initializes. Static fields and static blocks run in the order they
 * are written, so the createResourceImage calls happen in that order. Each getter returns its
 * static field directly, and getDimensions hands out a TypefaceCache, created with 3, as the
 * IconVariants.
 */
package app.brand.icons;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.ResourceImageFactory;

import pl.jaltavik.eobuwieapp.R;

import typeface.TypefaceCache;

public final class DefaultIcons implements IconSet {
    /**
     * INSTANCE is assigned before any image field below it. Its getters read the static fields
     * when called, so they see the images only after initialization has finished; a getter called
     * during that initialization would return null.
     */
    public static final DefaultIcons INSTANCE = new DefaultIcons();

    /**
     * Each image field is static and final, so every consumer of the set shares the same
     * ResourceImage objects; changing an icon means changing the R id passed here.
     */
    public static final Image.ResourceImage account = ResourceImageFactory.createResourceImage(R.drawable.ic_account_mod);
    public static final Image.ResourceImage backArrow = ResourceImageFactory.createResourceImage(R.drawable.ic_back_arrow);
    public static final Image.ResourceImage cart = ResourceImageFactory.createResourceImage(R.drawable.ic_cart_mod);
    public static final Image.ResourceImage cart2 = ResourceImageFactory.createResourceImage(R.drawable.ic_cart2_mod);
    public static final Image.ResourceImage chevronDown = ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_down_mod);

    // These images are created while the class loads but are not kept.
    static {
        ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_left_mod);
    }

    /**
     * Fields declared after a static block are assigned only after that block runs, so an
     * exception thrown earlier leaves later fields unset and the class fails to initialize.
     */
    public static final Image.ResourceImage chevronRight = ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_right_mod);
    public static final Image.ResourceImage chevronUp = ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_up_mod);
    public static final Image.ResourceImage circularLoader = ResourceImageFactory.createResourceImage(R.drawable.ic_circular_loader_mod);
    public static final Image.ResourceImage clear = ResourceImageFactory.createResourceImage(R.drawable.ic_clear_mod);

    static {
        ResourceImageFactory.createResourceImage(R.drawable.ic_clock);
    }

    public static final Image.ResourceImage close = ResourceImageFactory.createResourceImage(R.drawable.ic_close_mod);
    public static final Image.ResourceImage contentCopy = ResourceImageFactory.createResourceImage(R.drawable.ic_content_copy_mod);

    static {
        ResourceImageFactory.createResourceImage(R.drawable.ic_discount_badge_mod);
    }

    public static final Image.ResourceImage error = ResourceImageFactory.createResourceImage(R.drawable.ic_error_mod);
    public static final Image.ResourceImage heartSelected = ResourceImageFactory.createResourceImage(R.drawable.ic_heart_selected_mod);
    public static final Image.ResourceImage heartUnselected = ResourceImageFactory.createResourceImage(R.drawable.ic_heart_unselected_mod);
    public static final Image.ResourceImage home = ResourceImageFactory.createResourceImage(R.drawable.ic_home_mod);
    public static final Image.ResourceImage info = ResourceImageFactory.createResourceImage(R.drawable.ic_info_mod);
    public static final Image.ResourceImage more = ResourceImageFactory.createResourceImage(R.drawable.ic_more_mod);
    public static final Image.ResourceImage notification = ResourceImageFactory.createResourceImage(R.drawable.ic_notification_mod);

    static {
        ResourceImageFactory.createResourceImage(R.drawable.ic_point_status);
    }

    public static final Image.ResourceImage search = ResourceImageFactory.createResourceImage(R.drawable.ic_search_mod);
    public static final Image.ResourceImage searchMenu = ResourceImageFactory.createResourceImage(R.drawable.ic_search_menu_mod);

    static {
        ResourceImageFactory.createResourceImage(R.drawable.ic_share_mod);
        ResourceImageFactory.createResourceImage(R.drawable.ic_success_eob);
    }

    public static final Image.ResourceImage tick = ResourceImageFactory.createResourceImage(R.drawable.ic_tick_mod);

    static {
        ResourceImageFactory.createResourceImage(R.drawable.ic_trash_mod);
    }

    public static final Image.ResourceImage wishlist = ResourceImageFactory.createResourceImage(R.drawable.ic_wishlist_mod);
    /**
     * logoLight and logoDark each come from their own drawable, and each accessor returns only its
     * own field.
     */
    public static final Image.ResourceImage logoLight = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_light_mod);
    public static final Image.ResourceImage logoDark = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_dark_mod);
    /**
     * The club accessor is backed by the ic_jalreno drawable, whose name does not match the
     * accessor's name.
     */
    public static final Image.ResourceImage club = ResourceImageFactory.createResourceImage(R.drawable.ic_jalreno);
    /**
     * Declared as TypefaceCache but returned from getDimensions as IconVariants, so TypefaceCache
     * must implement IconVariants; it is created once here with the argument 3.
     */
    public static final TypefaceCache dimensions = new TypefaceCache(3);

    @Override
    public IconVariants getDimensions() {
        return dimensions;
    }

    @Override
    public Image.ResourceImage notification() {
        // Every accessor in this class returns the same shared instance on each call; none of them
        // creates a new image.
        return notification;
    }

    @Override
    public Image.ResourceImage searchMenu() {
        return searchMenu;
    }

    @Override
    public Image.ResourceImage wishlist() {
        return wishlist;
    }

    @Override
    public Image.ResourceImage more() {
        return more;
    }

    @Override
    public Image.ResourceImage home() {
        return home;
    }

    @Override
    public Image.ResourceImage getError() {
        // getError and getAccount keep the get prefix from IconSet, unlike most accessors, but
        // they still only return the shared static field.
        return error;
    }

    @Override
    public Image.ResourceImage getAccount() {
        return account;
    }

    @Override
    public Image.ResourceImage cart() {
        return cart;
    }

    @Override
    public Image.ResourceImage cart2() {
        return cart2;
    }

    @Override
    public Image.ResourceImage chevronDown() {
        return chevronDown;
    }

    @Override
    public Image.ResourceImage chevronRight() {
        return chevronRight;
    }

    @Override
    public Image.ResourceImage chevronUp() {
        return chevronUp;
    }

    @Override
    public Image.ResourceImage tick() {
        return tick;
    }

    @Override
    public Image.ResourceImage backArrow() {
        return backArrow;
    }

    @Override
    public Image.ResourceImage heartSelected() {
        return heartSelected;
    }

    @Override
    public Image.ResourceImage heartUnselected() {
        return heartUnselected;
    }

    @Override
    public Image.ResourceImage clear() {
        return clear;
    }

    @Override
    public Image.ResourceImage info() {
        return info;
    }

    @Override
    public Image.ResourceImage circularLoader() {
        return circularLoader;
    }

    @Override
    public Image.ResourceImage contentCopy() {
        return contentCopy;
    }

    @Override
    public Image.ResourceImage search() {
        return search;
    }

    @Override
    public Image.ResourceImage logoDark() {
        return logoDark;
    }

    @Override
    public Image.ResourceImage logoLight() {
        return logoLight;
    }

    @Override
    public Image.ResourceImage club() {
        return club;
    }

    @Override
    public Image.ResourceImage close() {
        return close;
    }
}
