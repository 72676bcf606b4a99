/*
 * Declares one accessor per named icon image, plus getDimensions for grouped variants.
 * DefaultIcons implements it by returning images that are built once while its class initializes.
 */
package app.brand.icons;

import com.valvotra.thesign.resources.Image;

public interface IconSet {
    /**
     * Returns a group of variants instead of one image; each variant is an IconPair with a normal
     * and a selected image.
     */
    IconVariants getDimensions();

    Image.ResourceImage getError();

    Image.ResourceImage home();

    Image.ResourceImage more();

    Image.ResourceImage notification();

    Image.ResourceImage searchMenu();

    Image.ResourceImage getAccount();

    Image.ResourceImage cart();

    Image.ResourceImage cart2();

    Image.ResourceImage wishlist();

    Image.ResourceImage contentCopy();

    Image.ResourceImage chevronUp();

    Image.ResourceImage chevronDown();

    Image.ResourceImage chevronRight();

    Image.ResourceImage heartSelected();

    Image.ResourceImage heartUnselected();

    Image.ResourceImage backArrow();

    Image.ResourceImage info();

    Image.ResourceImage tick();

    Image.ResourceImage clear();

    Image.ResourceImage search();

    Image.ResourceImage circularLoader();

    Image.ResourceImage logoLight();

    Image.ResourceImage logoDark();

    Image.ResourceImage club();

    Image.ResourceImage close();
}
