/*
 * Supplies the app's shared icon set: the single INSTANCE implements IconSet, and each getter
 * returns one static ResourceImage that class initialization builds from a drawable resource
 * through ResourceImageFactory. Fields with initializers on their declaration are set first, in
 * declaration order; the static block then fills the rest and finally creates iconSet. Because the
 * images are static and final, every call and every caller get the same object, and no getter
 * creates anything. getDimensions is the one getter that returns an IconVariants instead of an
 * image.
 */
package app.brand.icons;

import androidx.compose.foundation.lazy.layout.o1_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.ResourceImageFactory;

import pl.jaltavik.eobuwieapp.R;

public final class AppIcons implements IconSet {
    /**
     * Created first, before any image field is assigned; this works because the getters read the
     * static fields at call time rather than copying them into the instance.
     */
    public static final AppIcons INSTANCE = new AppIcons();
    /**
     * These five declarations carry their own initializers, so they run before the static block
     * below. The remaining fields are final without initializers, and each must be assigned
     * exactly once in that block or the class will not compile.
     */
    public static final Image.ResourceImage account = ResourceImageFactory.createResourceImage(R.drawable.ic_account_eob);
    public static final Image.ResourceImage backArrow = ResourceImageFactory.createResourceImage(R.drawable.ic_back_arrow);
    public static final Image.ResourceImage cartEob = ResourceImageFactory.createResourceImage(R.drawable.ic_cart_eob);
    public static final Image.ResourceImage cartJaltavik = ResourceImageFactory.createResourceImage(R.drawable.ic_cart_jaltavik);
    public static final Image.ResourceImage chevronDownEob = ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_down_eob);
    public static final Image.ResourceImage chevronRightMod;
    public static final Image.ResourceImage chevronUpEob;
    public static final Image.ResourceImage circularLoaderEob;
    public static final Image.ResourceImage clearEob;
    public static final Image.ResourceImage closeEob;
    public static final Image.ResourceImage contentCopyEob;
    public static final Image.ResourceImage errorEob;
    public static final Image.ResourceImage heartSelectedEob;
    public static final Image.ResourceImage heartUnselectedEob;
    public static final Image.ResourceImage homeEob;
    public static final Image.ResourceImage infoEob;
    public static final Image.ResourceImage moreMod;
    public static final Image.ResourceImage notificationMod;
    public static final Image.ResourceImage searchEob;
    public static final Image.ResourceImage searchMenuEob;
    public static final Image.ResourceImage tickEob;
    public static final Image.ResourceImage wishlistEob;
    public static final Image.ResourceImage logoLightEob;
    public static final Image.ResourceImage logoDarkEob;
    public static final Image.ResourceImage jalreNo;
    /**
     * Declared as o1_2 but returned by getDimensions as IconVariants, so o1_2 must be assignable
     * to IconVariants.
     */
    public static final o1_2 iconSet;

    static {
        // Some drawables are created here without keeping the result.
        ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_left_eob);
        // Reordering these assignments changes nothing the getters see, but dropping one leaves a
        // blank final field unassigned, which javac rejects.
        chevronRightMod = ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_right_mod);
        chevronUpEob = ResourceImageFactory.createResourceImage(R.drawable.ic_chevron_up_eob);
        circularLoaderEob = ResourceImageFactory.createResourceImage(R.drawable.ic_circular_loader_eob);
        clearEob = ResourceImageFactory.createResourceImage(R.drawable.ic_clear_eob);
        // This result, like those of the other calls without an assignment, is discarded, so no
        // getter can return it.
        ResourceImageFactory.createResourceImage(R.drawable.ic_clock);
        closeEob = ResourceImageFactory.createResourceImage(R.drawable.ic_close_eob);
        contentCopyEob = ResourceImageFactory.createResourceImage(R.drawable.ic_content_copy_eob);
        ResourceImageFactory.createResourceImage(R.drawable.ic_discount_badge_eob);
        errorEob = ResourceImageFactory.createResourceImage(R.drawable.ic_error_eob);
        heartSelectedEob = ResourceImageFactory.createResourceImage(R.drawable.ic_heart_selected_eob);
        heartUnselectedEob = ResourceImageFactory.createResourceImage(R.drawable.ic_heart_unselected_eob);
        homeEob = ResourceImageFactory.createResourceImage(R.drawable.ic_home_eob);
        infoEob = ResourceImageFactory.createResourceImage(R.drawable.ic_info_eob);
        moreMod = ResourceImageFactory.createResourceImage(R.drawable.ic_more_mod);
        notificationMod = ResourceImageFactory.createResourceImage(R.drawable.ic_notification_mod);
        ResourceImageFactory.createResourceImage(R.drawable.ic_point_status);
        searchEob = ResourceImageFactory.createResourceImage(R.drawable.ic_search_eob);
        searchMenuEob = ResourceImageFactory.createResourceImage(R.drawable.ic_search_menu_eob);
        ResourceImageFactory.createResourceImage(R.drawable.ic_share_mod);
        ResourceImageFactory.createResourceImage(R.drawable.ic_success_eob);
        tickEob = ResourceImageFactory.createResourceImage(R.drawable.ic_tick_eob);
        ResourceImageFactory.createResourceImage(R.drawable.ic_trash_mod);
        wishlistEob = ResourceImageFactory.createResourceImage(R.drawable.ic_wishlist_eob);
        logoLightEob = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_light_eob);
        logoDarkEob = ResourceImageFactory.createResourceImage(R.drawable.ic_logo_dark_eob);
        jalreNo = ResourceImageFactory.createResourceImage(R.drawable.ic_jalreno);
        // Created last, with the argument 13; getDimensions hands out this one object.
        iconSet = new o1_2(13);
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage cart() {
        // cart and cart2 return two different drawables, ic_cart_eob and ic_cart_jaltavik.
        return cartEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage cart2() {
        return cartJaltavik;
    }

    /**
     * Each getter below is a plain read of one static final field, so its result does not change
     * after class initialization.
     */
    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage chevronDown() {
        return chevronDownEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage chevronRight() {
        return chevronRightMod;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage chevronUp() {
        return chevronUpEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage circularLoader() {
        return circularLoaderEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage clear() {
        return clearEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage close() {
        return closeEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage contentCopy() {
        return contentCopyEob;
    }

    /**
     * Named getError rather than error, but it is the same one-field read as the others.
     */
    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage getError() {
        return errorEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage heartSelected() {
        return heartSelectedEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage heartUnselected() {
        return heartUnselectedEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage info() {
        return infoEob;
    }

    /**
     * The dark and light logos are two images built from separate drawables, each held in its own
     * field.
     */
    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage logoDark() {
        return logoDarkEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage logoLight() {
        return logoLightEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage more() {
        return moreMod;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage notification() {
        return notificationMod;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage search() {
        return searchEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage searchMenu() {
        return searchMenuEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage tick() {
        return tickEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage wishlist() {
        return wishlistEob;
    }

    /**
     * getAccount and backArrow read fields that got their values on declaration, before the static
     * block ran.
     */
    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage getAccount() {
        return account;
    }

    /**
     * The method and the field share the name backArrow; Java keeps methods and fields in separate
     * namespaces, so the return reads the static field.
     */
    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage backArrow() {
        return backArrow;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage home() {
        return homeEob;
    }

    @Override // app.brand.icons.IconSet
    public final Image.ResourceImage jalreNo() {
        // Returns the field of the same name, built from ic_jalreno.
        return jalreNo;
    }

    /**
     * Returns iconSet rather than an image, the same instance on every call.
     */
    @Override // app.brand.icons.IconSet
    public final IconVariants getDimensions() {
        return iconSet;
    }
}
