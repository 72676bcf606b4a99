/*
 * Renders one recommended product inside a card and routes its clicks. The constructor finds the
 * child views and styles them once from the widget appearance, which is shared by every holder.
 * bind() then fills in one item's data and can be called again with another item when the holder
 * is reused. Both passes read the same itemLayout, and both toggle the visibility of the same
 * optional views (sub-title, identifier, loyalty points, badge, discount), so the bind pass has
 * the final say. A tap on the card goes to the listener with the bound item. A tap on the action
 * button flips that item's like state and swaps the button image.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBasicProductItemLayout;
import com.ixlera.sdk.content.widgets.layout.HorizontalPosition;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.utils.ViewUtils;
import pl.jaltavik.eobuwieapp.R;

/**
 * Holder for one card in the recommendation list: appearance styling is fixed when it is built,
 * and the product data changes with each bind.
 */
public class RecommendationItemViewHolder extends RecyclerView.ViewHolder {

    private CardView cardView;
    private ImageView productImage;
    private TextView labelView;
    private TextView nameView;
    private TextView priceView;
    private TextView salePriceView;
    private LinearLayout imageParent;
    private LinearLayout priceManager;
    private LinearLayout priceParent;
    /**
     * Public so the adapter can set the like drawable after bind; its click listener is wired in
     * the constructor.
     */
    public ImageButton actionButton;

    private TextView badgeView;
    private TextView discountView;
    private TextView subNameView;

    private TextView identifierView;

    private TextView loyaltyPointsView;
    private TextView loyaltyPointsLabelView;
    private LinearLayout loyaltyPointsParent;

    protected final Context context;

    /**
     * Stays null until the first bind(); the click handlers read it through getItem and
     * handleAction.
     */
    private RecommendationWidgetItem recommendedItem;
    private ContentWidgetAppearance appearance;
    /**
     * Set only when the appearance's item layout is a ContentWidgetBasicProductItemLayout; every
     * apply and bind method reads its fields.
     */
    private ContentWidgetBasicProductItemLayout itemLayout;

    /**
     * Views must be looked up before applyLayout runs, because every apply step writes to these
     * fields.
     */
    public RecommendationItemViewHolder(View itemView, ContentWidgetAppearance appearance, final DataActionListener<RecommendationWidgetItem> listener) {
        super(itemView);
        // The card click reads recommendedItem only when it fires, so it always reports whichever
        // item is bound at that moment.
        itemView.setOnClickListener(v -> onItemClick(this, listener, v));

        this.appearance = appearance;
        if (appearance.itemLayout instanceof ContentWidgetBasicProductItemLayout) {
            this.itemLayout = (ContentWidgetBasicProductItemLayout) appearance.itemLayout;
        }

        cardView = itemView.findViewById(R.id.recommendation_cardview);
        productImage = itemView.findViewById(R.id.product_recommended_image);
        labelView = itemView.findViewById(R.id.product_recommended_label);
        nameView = itemView.findViewById(R.id.product_recommended_name);
        priceView = itemView.findViewById(R.id.product_recommended_price);
        salePriceView = itemView.findViewById(R.id.product_recommended_sale_price);
        imageParent = itemView.findViewById(R.id.product_recommended_parent_image);
        priceManager = itemView.findViewById(R.id.product_recommended_price_manager);
        priceParent = itemView.findViewById(R.id.product_recommended_price_parent);
        actionButton = itemView.findViewById(R.id.product_recommended_image_button);

        badgeView = itemView.findViewById(R.id.product_recommended_badge);
        discountView = itemView.findViewById(R.id.product_recommended_discount_percentage_label);
        subNameView = itemView.findViewById(R.id.product_recommended_subname);
        identifierView = itemView.findViewById(R.id.product_recommended_id);
        loyaltyPointsView = itemView.findViewById(R.id.product_recommended_loyalty_points);
        loyaltyPointsLabelView = itemView.findViewById(R.id.product_recommended_loyalty_points_label);
        loyaltyPointsParent = itemView.findViewById(R.id.product_recommended_loyalty_points_parent);


        // The order matters: the current like state is read first, the drawable is chosen from
        // that pre-toggle value, the state is flipped, and only then is the item told about the
        // click.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a configured action button the item has no like state to toggle.
                if (itemLayout.itemActionButton == null) {
                    return;
                }
                // true means the item is liked now, so this click will unlike it.
                boolean isSelected = getItem(RecommendationItemViewHolder.this).likeButtonState.isLiked();

                // selectActionDrawable maps the old state to the image for the new one: isSelected
                // true gives the default drawable, false gives the selected drawable.
                RecommendationItemViewHolder.this.actionButton.setImageDrawable(getActionDrawable(RecommendationItemViewHolder.this, isSelected));
                getItem(RecommendationItemViewHolder.this).likeButtonState.setLiked(!isSelected);
                // The item is notified after its state has flipped, so it sees the new value.
                getItem(RecommendationItemViewHolder.this).onActionButtonClick(RecommendationItemViewHolder.this.actionButton);
            }
        });

        this.context = itemView.getContext();
        // Styling runs once per holder. bind() only sets text, per-item colours and visibility, so
        // the style carries over to every item this holder shows.
        applyLayout();
    }

    /**
     * Both price views are first filled with formatted price and sale price. bindPrice then
     * decides what priceView shows and whether salePriceView and the strike-through are visible.
     */
    public void bind(RecommendationWidgetItem item) {

        this.recommendedItem = item;

        ViewUtils.loadImage(productImage, item.getImageUrl());
        nameView.setText(recommendedItem.getName());

        this.subNameView.setText(recommendedItem.getSubName());

        this.identifierView.setText(recommendedItem.getProductId());

        // The separators and currency position come from the layout, so every item in the widget
        // formats prices the same way.
        priceView.setText(recommendedItem.formatPrice(recommendedItem.getPrice(), itemLayout.priceDecimalSeparator, itemLayout.priceGroupSeparator, itemLayout.itemPriceCurrencyHorizontalPosition));
        salePriceView.setText(recommendedItem.formatPrice(recommendedItem.getSalePrice(), itemLayout.priceDecimalSeparator, itemLayout.priceGroupSeparator, itemLayout.itemPriceCurrencyHorizontalPosition));

        // Each bind step shows or hides its own view, so data from a previous item never stays
        // visible when the new item lacks that field.
        bindLoyaltyPoints(recommendedItem);
        bindLabel(recommendedItem);
        bindBadge(recommendedItem);
        bindPrice(recommendedItem.getPrice(),recommendedItem.getSalePrice());

    }

    /**
     * The order of steps only matters where two steps touch the same view. The loyalty-points
     * value is styled before its label, and the discount label is styled last, using the same
     * visibility flags that bindPrice checks later.
     */
    private void applyLayout() {
        applyCardStyle();
        applyImageLayout();
        applyLabelStyle();
        applyTitleLayout();
        applySubTitleLayout();
        applyIdentifierLayout();
        applyPriceLayout();
        applySalePriceLayout();
        applyLoyaltyPointsLayout();
        applyLoyaltyPointsLabelLayout();
        applyActionButtonLayout();

        applyBadgeLayout();
        bindDiscountLabel();
    }

    /**
     * Size and background come from the widget-level layout, while elevation and corner radius
     * come from the item layout.
     */
    private void applyCardStyle() {
        cardView.setCardElevation(appearance.itemLayout.cardViewElevation);
        cardView.setRadius(appearance.itemLayout.cardViewCornerRadius);
        cardView.setCardBackgroundColor(appearance.layout.cardViewBackgroundColor);
        cardView.setLayoutParams(appearance.layout.cardViewSize);
        cardView.requestLayout();
    }

    /**
     * The image container gets full width with equal margins on all four sides. The image itself
     * is sized as a fraction of the card size.
     */
    private void applyImageLayout() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(itemLayout.imageMargin, itemLayout.imageMargin, itemLayout.imageMargin, itemLayout.imageMargin);
        imageParent.setLayoutParams(params);

        // The cast truncates: a card 401 px wide with a ratio of 0.5 gives 200.5, so the image is
        // 200 px wide.
        int imageWidth = (int) (appearance.layout.cardViewSize.width * itemLayout.imageWidthToCardWidthRatio);
        int imageHeight = (int) (appearance.layout.cardViewSize.height * itemLayout.imageHeightToCardHeightRatio);
        LinearLayout.LayoutParams productLayout = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        productLayout.gravity = Gravity.CENTER;
        productImage.setScaleType(itemLayout.imageScaleType);
        productImage.setLayoutParams(productLayout);
    }

    private void applyLabelStyle() {
        labelView.setTypeface(itemLayout.itemLabelStyle);
        labelView.setTextSize(itemLayout.itemLabelSize);
        labelView.setTextColor(itemLayout.itemLabelColor);
        // Reuses the params inflated from XML, so the label's parent must be a LinearLayout or
        // this cast fails.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelView.getLayoutParams();
        params.setMargins(itemLayout.itemLabelMarginLeft, itemLayout.itemLabelMarginTop, itemLayout.itemLabelMarginRight, itemLayout.itemLabelMarginBottom);
        params.gravity = itemLayout.itemLabelGravity;
        labelView.setLayoutParams(params);
    }

    /**
     * When hidden, the sub-title is not styled at all. It keeps its GONE state until applyLayout
     * runs again, which only happens in a new holder.
     */
    private void applySubTitleLayout() {

        if (itemLayout.isItemSubTitleVisible) {
            subNameView.setVisibility(View.VISIBLE);
            subNameView.setTypeface(itemLayout.itemSubTitleStyle);
            subNameView.setTextSize(itemLayout.itemSubTitleSize);
            subNameView.setTextColor(itemLayout.itemSubTitleColor);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(itemLayout.itemSubTitleMarginLeft, itemLayout.itemSubTitleMarginTop, itemLayout.itemSubTitleMarginRight, itemLayout.itemSubTitleMarginBottom);
            subNameView.setLayoutParams(params);
            subNameView.setGravity(itemLayout.itemSubTitleGravity);
            subNameView.setMaxLines(itemLayout.itemSubTitleMaxLines);
        } else {
            subNameView.setVisibility(View.GONE);
        }
    }

    /**
     * The title is always visible. Unlike the label, it gets fresh RelativeLayout params, so any
     * XML rules on it are replaced.
     */
    private void applyTitleLayout() {
        nameView.setTypeface(itemLayout.itemTitleStyle);
        nameView.setTextSize(itemLayout.itemTitleSize);
        nameView.setTextColor(itemLayout.itemTitleColor);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(itemLayout.itemTitleMarginLeft, itemLayout.itemTitleMarginTop, itemLayout.itemTitleMarginRight, itemLayout.itemTitleMarginBottom);
        nameView.setGravity(itemLayout.itemTitleGravity);
        nameView.setLayoutParams(params);
        nameView.setMaxLines(itemLayout.itemTitleMaxLines);
    }

    /**
     * Same show-or-hide pattern as the sub-title, with its own style fields.
     */
    private void applyIdentifierLayout() {

        if (itemLayout.isItemIdentifierVisible) {
            identifierView.setVisibility(View.VISIBLE);
            identifierView.setTypeface(itemLayout.itemProductIdentifierStyle);
            identifierView.setTextSize(itemLayout.itemIdentifierSize);
            identifierView.setTextColor(itemLayout.itemIdentifierColor);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(itemLayout.itemIdentifierMarginLeft, itemLayout.itemIdentifierMarginTop, itemLayout.itemIdentifierMarginRight, itemLayout.itemIdentifierMarginBottom);
            identifierView.setLayoutParams(params);
            identifierView.setGravity(itemLayout.itemIdentifierGravity);
        } else {
            identifierView.setVisibility(View.GONE);
        }
    }

    /**
     * The price parent's params are replaced only for LEFT or RIGHT. Any other position keeps the
     * params from the inflated layout.
     */
    private void applyPriceLayout() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (itemLayout.itemPriceHorizontalPosition == HorizontalPosition.LEFT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            priceParent.setLayoutParams(layoutParams);
        }
        if (itemLayout.itemPriceHorizontalPosition == HorizontalPosition.RIGHT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            priceParent.setLayoutParams(layoutParams);
        }

        priceView.setTypeface(itemLayout.itemPriceStyle);
        priceView.setTextSize(itemLayout.itemPriceSize);
        priceView.setTextColor(itemLayout.itemPriceColor);
        // A width of MATCH_PARENT inside the price manager lets priceView fill its row, and the
        // margins set the gap between the two price texts.
        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        priceParams.setMargins(itemLayout.itemPriceMarginLeft, itemLayout.itemPriceMarginTop, itemLayout.itemPriceMarginRight, itemLayout.itemPriceMarginBottom);
        priceView.setLayoutParams(priceParams);
    }

    private void applySalePriceLayout() {
        salePriceView.setTypeface(itemLayout.itemSalePriceStyle);
        salePriceView.setTextSize(itemLayout.itemSalePriceSize);
        salePriceView.setTextColor(itemLayout.itemSalePriceColor);
        LinearLayout.LayoutParams salePriceParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        salePriceParams.setMargins(itemLayout.itemSalePriceMarginLeft, itemLayout.itemSalePriceMarginTop, itemLayout.itemSalePriceMarginRight, itemLayout.itemSalePriceMarginBottom);
        salePriceView.setLayoutParams(salePriceParams);
        // The orientation of the price manager decides whether the sale price sits beside or below
        // the regular price.
        priceManager.setOrientation(itemLayout.itemSalePriceOrientation);
    }

    /**
     * With no action button configured, the button keeps its XML params and image. The click
     * listener also returns early in that case.
     */
    private void applyActionButtonLayout() {
        if (itemLayout.itemActionButton != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = itemLayout.imageButtonCustomActionGravity;
            layoutParams.setMargins(itemLayout.itemActionButton.marginLeft, itemLayout.itemActionButton.marginTop, itemLayout.itemActionButton.marginRight, itemLayout.itemActionButton.marginBottom);
            actionButton.setLayoutParams(layoutParams);
            actionButton.setImageDrawable(itemLayout.itemActionButton.defaultStateDrawable);
        }
    }

    /**
     * Only the typeface, size, margins and padding are fixed here. Badge text and colours vary per
     * item and are set in bindBadge.
     */
    private void applyBadgeLayout() {

        if (itemLayout.itemBadge != null) {
            badgeView.setTypeface(itemLayout.itemBadge.textStyle);
            badgeView.setTextSize(itemLayout.itemBadge.textSize);

            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            badgeParams.setMargins(itemLayout.itemBadge.marginLeft, itemLayout.itemBadge.marginTop, itemLayout.itemBadge.marginRight, itemLayout.itemBadge.marginBottom);
            // The badge always lines up with the bottom of the image container. The configurable
            // rule adds a second constraint against the same anchor, for example to align one
            // side.
            badgeParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.product_recommended_parent_image);
            badgeParams.addRule(itemLayout.itemBadge.rule, R.id.product_recommended_parent_image);
            badgeView.setLayoutParams(badgeParams);

            badgeView.setPadding(itemLayout.itemBadge.paddingLeft, itemLayout.itemBadge.paddingTop, itemLayout.itemBadge.paddingRight, itemLayout.itemBadge.paddingBottom);
        }
    }

    /**
     * Styles only the label text view; the label text itself is set in bindLoyaltyPoints from
     * itemLayout.itemLoyaltyPointsLabel.
     */
    private void applyLoyaltyPointsLabelLayout() {
        if (itemLayout.isItemLoyaltyPointsVisible) {

            loyaltyPointsLabelView.setVisibility(View.VISIBLE);
            loyaltyPointsLabelView.setTypeface(itemLayout.itemLoyaltyPointsLabelStyle);
            loyaltyPointsLabelView.setTextSize(itemLayout.itemLoyaltyPointsLabelSize);
            loyaltyPointsLabelView.setTextColor(itemLayout.itemLoyaltyPointsLabelColor);
            LinearLayout.LayoutParams pointsLabelParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pointsLabelParams.setMargins(itemLayout.itemLoyaltyPointsLabelMarginLeft, itemLayout.itemLoyaltyPointsLabelMarginTop, itemLayout.itemLoyaltyPointsLabelMarginRight, itemLayout.itemLoyaltyPointsLabelMarginBottom);
            loyaltyPointsLabelView.setLayoutParams(pointsLabelParams);

        } else {
            loyaltyPointsLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * As with the price, the parent's position is changed only for LEFT or RIGHT. Visibility here
     * follows only the layout flag, and bind narrows it per item.
     */
    private void applyLoyaltyPointsLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (itemLayout.isItemLoyaltyPointsVisible) {
            if (itemLayout.itemLoyaltyPointsHorizontalPosition == HorizontalPosition.LEFT) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                loyaltyPointsParent.setLayoutParams(layoutParams);
            }
            if (itemLayout.itemLoyaltyPointsHorizontalPosition == HorizontalPosition.RIGHT) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                loyaltyPointsParent.setLayoutParams(layoutParams);
            }
            loyaltyPointsView.setVisibility(View.VISIBLE);
            loyaltyPointsView.setTypeface(itemLayout.itemLoyaltyPointsStyle);
            loyaltyPointsView.setTextSize(itemLayout.itemLoyaltyPointsSize);
            loyaltyPointsView.setTextColor(itemLayout.itemLoyaltyPointsColor);
            LinearLayout.LayoutParams pointsParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pointsParams.setMargins(itemLayout.itemLoyaltyPointsMarginLeft, itemLayout.itemLoyaltyPointsMarginTop, itemLayout.itemLoyaltyPointsMarginRight, itemLayout.itemLoyaltyPointsMarginBottom);
            loyaltyPointsView.setLayoutParams(pointsParams);
        } else {
            loyaltyPointsView.setVisibility(View.GONE);
        }
    }

    /**
     * A null label hides the view. An empty string still shows it.
     */
    private void bindLabel(RecommendationWidgetItem item) {
        if (item.getLabel() != null) {
            labelView.setText(item.getLabel());
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * Background and text colours are set per item, so two items can show differently coloured
     * badges in the same widget.
     */
    private void bindBadge(RecommendationWidgetItem item) {

        if (item.getBadgeText() != null) {
            badgeView.setText(item.getBadgeText());
            badgeView.setBackgroundColor(item.getBadgeBackgroundColor());
            badgeView.setTextColor(item.getBadgeTextColor());
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    private void bindLoyaltyPoints(RecommendationWidgetItem item) {

        // Both conditions must hold. If the item has no points or the layout hides them, the value
        // and its label are both hidden together, which overrides the VISIBLE set in applyLayout.
        if (item.getLoyaltyPoints() != null && itemLayout.isItemLoyaltyPointsVisible) {
            String f = item.getLoyaltyPoints();
            loyaltyPointsView.setText(f);
            loyaltyPointsLabelView.setText(itemLayout.itemLoyaltyPointsLabel);

            loyaltyPointsView.setVisibility(View.VISIBLE);
            loyaltyPointsLabelView.setVisibility(View.VISIBLE);
        } else {
            loyaltyPointsView.setVisibility(View.GONE);
            loyaltyPointsLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * The two string arguments are used only for the discount. The price text itself is read from
     * recommendedItem in the helpers.
     */
    private void bindPrice(String regularPriceStr, String salePriceStr) {
        if (itemLayout.isItemSalePriceVisible) {
            setSalePriceText();
        } else {
            setPriceText();
        }

        // The discount is refreshed only when the same two flags that made bindDiscountLabel show
        // the view are true. Otherwise the view stays GONE from applyLayout.
        if (itemLayout.isItemDiscountPercentageLabelVisible && itemLayout.isItemSalePriceVisible) {
            bindDiscount(regularPriceStr, salePriceStr);
        }

        // Runs last, so the colour and size it picks override the values the style pass gave
        // priceView.
        updatePriceStrike();
    }

    /**
     * Used when the sale price row is hidden. The single visible price shows the sale price if the
     * item has one, otherwise the regular price.
     */
    private void setPriceText() {
        if (recommendedItem.hasSalePrice()) {
            priceView.setText(recommendedItem.formatPrice(recommendedItem.getSalePrice(), itemLayout.priceDecimalSeparator, itemLayout.priceGroupSeparator, itemLayout.itemPriceCurrencyHorizontalPosition));
        } else {
            priceView.setText(recommendedItem.formatPrice(recommendedItem.getPrice(), itemLayout.priceDecimalSeparator, itemLayout.priceGroupSeparator, itemLayout.itemPriceCurrencyHorizontalPosition));
        }
    }

    /**
     * A sale price is shown only if the item has one and the layout allows it. A layout flag alone
     * is not enough.
     */
    private boolean isSalePriceShown() {
        return recommendedItem.hasSalePrice() && itemLayout.isItemSalePriceVisible;
    }

    /**
     * Example: with the sale row enabled and hasSalePrice true, the regular price is struck
     * through and the sale price appears. With either one false, the sale view is hidden and the
     * normal price style is restored.
     */
    private void updatePriceStrike() {
        if (isSalePriceShown()) {
            showRegularPrice();
        } else {
            hideRegularPriceStrike();
        }
    }

    /**
     * The reset is needed because a reused holder may have struck through the price and changed
     * its colour for an earlier item.
     */
    private void hideRegularPriceStrike() {
        salePriceView.setVisibility(View.GONE);
        priceView.setTextColor(itemLayout.itemPriceColor);
        priceView.setTextSize(itemLayout.itemPriceSize);
        // Clears only the strike-through bit and keeps any other paint flags, for example flags
        // 0x11 become 0x01.
        priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    private void showRegularPrice() {
        salePriceView.setVisibility(View.VISIBLE);
        priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // -1 means no regular-price colour is set, so the normal price colour is used. The same
        // rule applies to the size on the next line.
        priceView.setTextColor(itemLayout.itemRegularPriceColor == -1 ? itemLayout.itemPriceColor : itemLayout.itemRegularPriceColor);
        priceView.setTextSize(itemLayout.itemRegularPriceSize == -1 ? itemLayout.itemPriceSize : itemLayout.itemRegularPriceSize);
    }

    /**
     * With the sale row enabled, priceView always carries the regular price. The sale price stays
     * in salePriceView, as set in bind().
     */
    private void setSalePriceText() {
        priceView.setText(recommendedItem.formatPrice(recommendedItem.getPrice(), itemLayout.priceDecimalSeparator, itemLayout.priceGroupSeparator, itemLayout.itemPriceCurrencyHorizontalPosition));
    }

    /**
     * Both prices are parsed as floats and truncated to whole units before the percentage is
     * computed. An unparseable string throws NumberFormatException from Float.parseFloat.
     */
    private String formatDiscount(String priceVal, String salePriceVal) {
        int price = (int) Float.parseFloat(priceVal);
        int salePrice = (int) Float.parseFloat(salePriceVal);
        // Worked example: "199.99" and "149.50" become 199 and 149, the difference is 50, and 50 /
        // 199 * 100 is about 25.13.
        double _discount = price - salePrice;
        double discount = (_discount / (double) price) * 100.0;
        // Adding 0.5 before the int cast rounds to the nearest whole percent for non-negative
        // values, so 25.13 becomes 25 and 25.6 would become 26.
        double roundedNumber = discount + 0.5;
        int discountInt = (int) roundedNumber;
        // The whole-number percentage is joined between the given prefix and suffix strings.
        return unnamed.Utils.concatIntStrings(discountInt, "| -", " %");
    }

    /**
     * If either price string is null, the discount view is hidden instead of computed.
     */
    private void bindDiscount(String regularPriceStr, String salePriceStr) {
        if (regularPriceStr != null && salePriceStr != null) {
            String discount = formatDiscount(regularPriceStr, salePriceStr);
            discountView.setText(discount);
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the discount view and shows it only when both the discount and sale-price flags are
     * on. bindDiscount later fills in the text or hides the view per item.
     */
    private void bindDiscountLabel() {
        boolean isDiscountShown = itemLayout.isItemDiscountPercentageLabelVisible;
        boolean isItemSalePriceShown = itemLayout.isItemSalePriceVisible;

        if (isDiscountShown && isItemSalePriceShown) {
            discountView.setTextColor(itemLayout.itemDiscountPercentageLabelColor);
            discountView.setTypeface(itemLayout.itemDiscountPercentageLabelStyle);
            discountView.setTextSize(itemLayout.itemDiscountPercentageLabelSize);
            LinearLayout.LayoutParams discountLayout = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            discountLayout.setMargins(itemLayout.itemDiscountPercentageLabelMarginLeft, itemLayout.itemDiscountPercentageLabelMarginTop, itemLayout.itemDiscountPercentageLabelMarginRight, itemLayout.itemDiscountPercentageLabelMarginBottom);
            discountView.setLayoutParams(discountLayout);

            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter reads the action button drawables through this getter.
     */
    public ContentWidgetBasicProductItemLayout getItemLayout() {
        return itemLayout;
    }

    /**
     * Static entry point used by the card click lambda. Raw DataActionListener types are used
     * here, so the item type is not checked at compile time.
     */
    public static void onItemClick(RecommendationItemViewHolder viewHolder, DataActionListener dataActionListener, View view) {
        viewHolder.handleAction(dataActionListener, view);
    }

    /**
     * A tap before the first bind does nothing, because recommendedItem is still null.
     */
    private void handleAction(DataActionListener dataActionListener, View view) {

        if (recommendedItem != null) {
            dataActionListener.onDataAction(recommendedItem);
        }
    }

    /**
     * Lets the anonymous button listener read the bound item at click time.
     */
    public static RecommendationWidgetItem getItem(RecommendationItemViewHolder viewHolder) {
        return viewHolder.recommendedItem;
    }

    /**
     * z is the item's current like state, passed on unchanged to selectActionDrawable.
     */
    public static Drawable getActionDrawable(RecommendationItemViewHolder viewHolder, boolean z) {
        return viewHolder.selectActionDrawable(z);
    }

    /**
     * A non-selectable button always shows the default drawable, so its image never changes on
     * click even though the like state still flips.
     */
    private Drawable selectActionDrawable(boolean isSelected) {
        if (!itemLayout.itemActionButton.isSelectable()) {
            return itemLayout.itemActionButton.defaultStateDrawable;
        } else {
            return (isSelected) ? itemLayout.itemActionButton.defaultStateDrawable : itemLayout.itemActionButton.selectedStateDrawable;
        }
    }
}
