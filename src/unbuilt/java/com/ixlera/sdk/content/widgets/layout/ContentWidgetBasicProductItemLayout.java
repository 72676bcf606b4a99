/*
 * Collects the styling options for one product card: image proportions and scaling, per-element
 * margins, text sizes, colors, typefaces, gravities, visibility flags, price separators and
 * placement, plus an optional badge and action button. All options are public mutable fields read
 * elsewhere. The margin setters are the only code here that transforms input, converting
 * density-independent values to pixels with the density captured when the instance is created.
 * Text colors default to a color resolved from the application context when the class is first
 * initialized, so Ixlera must be initialized before first use.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;
import com.ixlera.sdk.core.Ixlera;

import compat.ColorCompat;

public class ContentWidgetBasicProductItemLayout extends ContentWidgetBaseItemLayout {

    /**
     * Static, so it is resolved once when the class is loaded, not once per instance.
     */
    private static final int defaultTextColor = ColorCompat.getColor(Ixlera.getApplicationContext(), R.color.ixleraBlack);

    /**
     * Read once per instance at construction; the setters keep using this captured value.
     */
    private float density = Ixlera.getApplicationContext().getResources().getDisplayMetrics().density;

    public double imageHeightToCardHeightRatio = 0.6d;

    public double imageWidthToCardWidthRatio = 1.0d;

    public ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_INSIDE;

    /**
     * Null until setBadge is called; nothing here creates a default badge.
     */
    public ContentWidgetBadge itemBadge;

    /**
     * The margins of the card view elements.
     * The margin setters take density-independent pixels.
     */
    public int itemLabelMarginLeft = 0,
            itemLabelMarginRight = 0,
            itemLabelMarginTop = 0,
            itemLabelMarginBottom = 0,

            itemTitleMarginLeft = 0,
            itemTitleMarginRight = 0,
            itemTitleMarginTop = 0,
            itemTitleMarginBottom = 0,

            itemSubTitleMarginLeft = 0,
            itemSubTitleMarginRight = 0,
            itemSubTitleMarginTop = 0,
            itemSubTitleMarginBottom = 0,

            itemLoyaltyPointsLabelMarginLeft = 0,
            itemLoyaltyPointsLabelMarginRight = 0,
            itemLoyaltyPointsLabelMarginTop = 0,
            itemLoyaltyPointsLabelMarginBottom = 0,

            itemDiscountPercentageLabelMarginLeft = 0,
            itemDiscountPercentageLabelMarginRight = 0,
            itemDiscountPercentageLabelMarginTop = 0,
            itemDiscountPercentageLabelMarginBottom = 0,

            itemPriceMarginLeft = 0,
            itemPriceMarginRight = 0,
            itemPriceMarginTop = 0,
            itemPriceMarginBottom = 0,

            itemSalePriceMarginLeft = 0,
            itemSalePriceMarginRight = 0,
            itemSalePriceMarginTop = 0,
            itemSalePriceMarginBottom = 0,

            itemLoyaltyPointsMarginLeft = 0,
            itemLoyaltyPointsMarginRight = 0,
            itemLoyaltyPointsMarginTop = 0,
            itemLoyaltyPointsMarginBottom = 0,

            itemIdentifierMarginLeft = 0,
            itemIdentifierMarginRight = 0,
            itemIdentifierMarginTop = 0,
            itemIdentifierMarginBottom = 0,

            imageMargin = 0;

    /**
     * Gravity.CENTER_HORIZONTAL
     */
    public int itemLabelGravity = Gravity.CENTER_HORIZONTAL;

    /**
     * The size of the text on the product item.
     */
    public int itemLabelSize = 12,
            itemTitleSize = 12,
            itemSubTitleSize = 12,
            itemLoyaltyPointsSize = 12,
            itemLoyaltyPointsLabelSize = 12,
            itemDiscountPercentageLabelSize = 12,
            itemRegularPriceSize = -1,
            itemPriceSize = 12,
            itemIdentifierSize = 12,
            itemSalePriceSize = 12;

    /**
     * Gravity.LEFT
     */
    public int itemTitleGravity = Gravity.LEFT;

    /**
     * Gravity.LEFT
     */
    public int itemSubTitleGravity = Gravity.LEFT;

    /**
     * Gravity.LEFT
     */
    public int itemIdentifierGravity = Gravity.LEFT;

    /**
     * Gravity.TOP | Gravity.RIGHT
     */
    public int imageButtonCustomActionGravity = Gravity.TOP | Gravity.RIGHT;

    /**
     * The maximum number of lines of the title and the subtitle.
     */
    public int itemTitleMaxLines = 1, itemSubTitleMaxLines = 1;

    /**
     * The colors of elements of the card view.
     */
    public int itemLabelColor = defaultTextColor,
            itemTitleColor = defaultTextColor,
            itemSubTitleColor = defaultTextColor,
            itemLoyaltyPointsLabelColor = defaultTextColor,
            itemLoyaltyPointsColor = defaultTextColor,
            itemIdentifierColor = defaultTextColor,
            itemPriceColor = defaultTextColor,
            itemSalePriceColor = defaultTextColor,
            itemDiscountPercentageLabelColor = defaultTextColor;

    /**
     * Starts at -1, unlike the other text colors, which start at the shared default text color;
     * itemRegularPriceSize likewise starts at -1 while the other sizes start at 12.
     */
    public int itemRegularPriceColor = -1;

    /**
     * Each separator is a single char, so it cannot hold a multi-character string; the group
     * separator defaults to a space and the decimal separator to a dot.
     */
    public char priceGroupSeparator = ' ';

    public char priceDecimalSeparator = '.';

    /**
     * All nine typefaces start null; nothing here assigns them.
     */
    public Typeface itemPriceStyle, itemProductIdentifierStyle, itemSalePriceStyle, itemLabelStyle, itemTitleStyle, itemSubTitleStyle, itemLoyaltyPointsStyle, itemLoyaltyPointsLabelStyle, itemDiscountPercentageLabelStyle;

    /**
     * This flag and the four below all start false and stay false until a caller sets them.
     */
    public boolean isItemSubTitleVisible;

    public boolean isItemIdentifierVisible;

    public boolean isItemDiscountPercentageLabelVisible;

    public boolean isItemSalePriceVisible;

    public boolean isItemLoyaltyPointsVisible;

    public ImageButtonCustomAction itemActionButton;

    /**
     * Plain default string, not read from resources.
     */
    public String itemLoyaltyPointsLabel = "Loyalty points";

    /**
     * Currency defaults to the right; loyalty points and price default to the left.
     */
    public HorizontalPosition itemPriceCurrencyHorizontalPosition = HorizontalPosition.RIGHT;

    public HorizontalPosition itemLoyaltyPointsHorizontalPosition = HorizontalPosition.LEFT;

    public HorizontalPosition itemPriceHorizontalPosition = HorizontalPosition.LEFT;

    /**
     * Holds a LinearLayout orientation constant, horizontal by default.
     */
    public int itemSalePriceOrientation = LinearLayout.HORIZONTAL;

    /**
     * Arguments run left, right, top, bottom, unlike Android's usual left, top, right, bottom
     * order. Each value is multiplied by density and cast to int, which truncates toward zero. At
     * density 2.75, 10 becomes 27.5 and is stored as 27, and -3 becomes -8.25 and is stored as -8.
     * Every margin setter below follows the same pattern. imageMargin has no setter, so a value
     * assigned to it directly is stored unscaled.
     */
    public void setItemLabelMargins(int left, int right, int top, int bottom) {
        itemLabelMarginLeft = (int) (left * density);
        itemLabelMarginRight = (int) (right * density);
        itemLabelMarginTop = (int) (top * density);
        itemLabelMarginBottom = (int) (bottom * density);
    }

    public void setItemTitleMargins(int left, int right, int top, int bottom) {
        itemTitleMarginLeft = (int) (left * density);
        itemTitleMarginRight = (int) (right * density);
        itemTitleMarginTop = (int) (top * density);
        itemTitleMarginBottom = (int) (bottom * density);
    }

    public void setItemSubTitleMargins(int left, int right, int top, int bottom) {
        itemSubTitleMarginLeft = (int) (left * density);
        itemSubTitleMarginRight = (int) (right * density);
        itemSubTitleMarginTop = (int) (top * density);
        itemSubTitleMarginBottom = (int) (bottom * density);
    }

    public void setItemLoyaltyPointsLabelMargins(int left, int right, int top, int bottom) {
        itemLoyaltyPointsLabelMarginLeft = (int) (left * density);
        itemLoyaltyPointsLabelMarginRight = (int) (right * density);
        itemLoyaltyPointsLabelMarginTop = (int) (top * density);
        itemLoyaltyPointsLabelMarginBottom = (int) (bottom * density);
    }

    /**
     * Writes the itemDiscountPercentageLabel margin fields despite the shorter method name.
     */
    public void setItemDiscountLabelMargins(int left, int right, int top, int bottom) {
        itemDiscountPercentageLabelMarginLeft = (int) (left * density);
        itemDiscountPercentageLabelMarginRight = (int) (right * density);
        itemDiscountPercentageLabelMarginTop = (int) (top * density);
        itemDiscountPercentageLabelMarginBottom = (int) (bottom * density);
    }

    public void setItemSalePriceMargins(int left, int right, int top, int bottom) {
        itemSalePriceMarginLeft = (int) (left * density);
        itemSalePriceMarginRight = (int) (right * density);
        itemSalePriceMarginTop = (int) (top * density);
        itemSalePriceMarginBottom = (int) (bottom * density);
    }

    public void setItemPriceMargins(int left, int right, int top, int bottom) {
        itemPriceMarginLeft = (int) (left * density);
        itemPriceMarginRight = (int) (right * density);
        itemPriceMarginTop = (int) (top * density);
        itemPriceMarginBottom = (int) (bottom * density);
    }

    public void setItemLoyaltyPointsMargins(int left, int right, int top, int bottom) {
        itemLoyaltyPointsMarginLeft = (int) (left * density);
        itemLoyaltyPointsMarginRight = (int) (right * density);
        itemLoyaltyPointsMarginTop = (int) (top * density);
        itemLoyaltyPointsMarginBottom = (int) (bottom * density);
    }

    public void setItemIdentifierMargins(int left, int right, int top, int bottom) {
        itemIdentifierMarginLeft = (int) (left * density);
        itemIdentifierMarginRight = (int) (right * density);
        itemIdentifierMarginTop = (int) (top * density);
        itemIdentifierMarginBottom = (int) (bottom * density);
    }

    /**
     * Stores the reference itself, so later edits to the same badge object still affect this
     * layout; passing null clears it.
     */
    public void setBadge(ContentWidgetBadge itemBadge) {
        this.itemBadge = itemBadge;
    }

    /**
     * Like setBadge, this keeps the given reference; passing null clears the action button.
     */
    public void setItemAction(ImageButtonCustomAction itemActionButton) {
        this.itemActionButton = itemActionButton;
    }

}
