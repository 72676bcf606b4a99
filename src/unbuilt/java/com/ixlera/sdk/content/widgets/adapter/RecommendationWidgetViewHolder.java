/*
 * Builds and fills one recommended-product card inside a RecyclerView list. The constructor finds
 * the child views and wires the card click and the action-button click. It then styles every view
 * once from the appearance's basic product item layout, so styling is per holder, while bind fills
 * image, texts, prices, badge, label and loyalty points per item. Styling decides visibility from
 * configuration; the bind helpers then narrow it by the model's data. The bound view model sits in
 * a field that the click handlers and price methods read, so those paths need bind to have run
 * first.
 */
package com.ixlera.sdk.content.widgets.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.TextFormatter;
import com.ixlera.sdk.content.widgets.layout.ContentWidgetBasicProductItemLayout;
import com.ixlera.sdk.content.widgets.layout.HorizontalPosition;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.content.widgets.viewModel.RecommendationViewModel;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.utils.ViewUtils;

public class RecommendationWidgetViewHolder extends RecyclerView.ViewHolder {

    //elements
    private CardView cardView;
    private ImageView image;
    private TextView label;
    private TextView name;
    private TextView price;
    private TextView salePrice;
    private LinearLayout imageParent;
    private LinearLayout priceManager;
    private LinearLayout priceParent;
    public ImageButton imageButton;
    private TextView badge;
    private TextView discountLabel;
    private TextView subname;
    private TextView productId;
    private TextView loyaltyPoints;
    private TextView loyaltyPointsLabel;
    private LinearLayout loyaltyPointsParent;

    //parameters
    private ContentWidgetBasicProductItemLayout productItemLayout;
    /**
     * Card-level values (size, background) come from its layout part; elevation, radius and all
     * item-level styling come from its itemLayout, cast into productItemLayout.
     */
    private ContentWidgetAppearance appearance;

    /**
     * Null until the first bind, then replaced on every bind as the holder is recycled for another
     * item.
     */
    private RecommendationViewModel viewModel;
    protected final Context context;



    /**
     * Static accessor for the last bound model; returns null before the first bind.
     */
    public static RecommendationViewModel getViewModel(RecommendationWidgetViewHolder holder){
        return holder.viewModel;
    }

    /**
     * Static route to pickActionDrawable, so it needs an itemActionButton in the item layout.
     */
    public static Drawable getActionDrawable(RecommendationWidgetViewHolder holder, boolean selected){
        return holder.pickActionDrawable(selected);
    }

    /**
     * The item view must contain every id looked up below, and styling runs last so each view
     * field is set before it is styled.
     */
    public RecommendationWidgetViewHolder(View view, ContentWidgetAppearance appearance, DataActionListener<RecommendationViewModel> actionListener) {
        super(view);

        // Clicks anywhere on the card go to the listener through dispatchDataAction, which drops
        // them while no model is bound.
        view.setOnClickListener(v -> dispatchDataAction(actionListener, v));

        this.appearance = appearance;
        // productItemLayout stays null for any other layout type; the styling and binding methods
        // below all read from it.
        if (appearance.itemLayout instanceof ContentWidgetBasicProductItemLayout) {
            productItemLayout = (ContentWidgetBasicProductItemLayout) appearance.itemLayout;
        }

        //elements
        this.cardView = view.findViewById(R.id.recommendation_cardview);
        this.image = view.findViewById(R.id.product_recommended_image);
        this.label = view.findViewById(R.id.product_recommended_label);
        this.name = view.findViewById(R.id.product_recommended_name);
        this.price = view.findViewById(R.id.product_recommended_price);
        this.salePrice = view.findViewById(R.id.product_recommended_sale_price);
        this.imageParent = view.findViewById(R.id.product_recommended_parent_image);
        this.priceManager = view.findViewById(R.id.product_recommended_price_manager);
        this.priceParent = view.findViewById(R.id.product_recommended_price_parent);
        this.imageButton = view.findViewById(R.id.product_recommended_image_button);
        this.badge = view.findViewById(R.id.product_recommended_badge);
        this.discountLabel = view.findViewById(R.id.product_recommended_discount_percentage_label);
        this.subname = view.findViewById(R.id.product_recommended_subname);
        this.productId = view.findViewById(R.id.product_recommended_id);
        this.loyaltyPoints = view.findViewById(R.id.product_recommended_loyalty_points);
        this.loyaltyPointsLabel = view.findViewById(R.id.product_recommended_loyalty_points_label);
        this.loyaltyPointsParent = view.findViewById(R.id.product_recommended_loyalty_points_parent);

        this.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a configured action button the model has no button state to toggle.
                if (productItemLayout.itemActionButton == null) {
                    return;
                }
                // The drawable is picked from the state before the toggle: for a selectable
                // button, pickActionDrawable(false) returns selectedStateDrawable, and the state
                // then flips to true, so image and state stay in step.
                boolean isSelected = viewModel.actionButton.isSelected();
                imageButton.setImageDrawable(pickActionDrawable(isSelected));
                viewModel.actionButton.setSelected(!isSelected);
                // The model is told after its state has flipped, so onButtonClick sees the new
                // selection.
                viewModel.onButtonClick(imageButton);
            }

        });

        context = view.getContext();

        // Runs once per holder; a recycled holder keeps these styles and only goes through bind
        // again.
        applyAllStyles();
    }

    private void dispatchDataAction(DataActionListener<RecommendationViewModel> actionListener, View v) {
        // No model exists before the first bind, so such clicks are ignored.
        if(viewModel != null){
            actionListener.onDataAction(viewModel);
        }
    }

    private void applyCardStyle(){
        cardView.setCardElevation(appearance.itemLayout.cardViewElevation);
        cardView.setRadius(appearance.itemLayout.cardViewCornerRadius);
        cardView.setCardBackgroundColor(appearance.layout.cardViewBackgroundColor);
        // cardViewSize is also read by layoutImage to size the image from the card.
        cardView.setLayoutParams(appearance.layout.cardViewSize);
        cardView.requestLayout();
    }

    private void layoutImage(){
        RelativeLayout.LayoutParams layoutParamsParent = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // One margin value applies to all four sides of the image container.
        layoutParamsParent.setMargins(
                productItemLayout.imageMargin, productItemLayout.imageMargin, productItemLayout.imageMargin, productItemLayout.imageMargin
        );

        imageParent.setLayoutParams(layoutParamsParent);

        // The image size is a fraction of the card size: a 400 x 600 card with ratios 0.8 and 0.5
        // gives 320 x 300, with any fraction cut off by the int cast.
        int w = (int)( appearance.layout.cardViewSize.width * productItemLayout.imageWidthToCardWidthRatio);
        int h = (int)( appearance.layout.cardViewSize.height * productItemLayout.imageHeightToCardHeightRatio);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( w ,h );
        layoutParams.gravity = Gravity.CENTER;

        image.setScaleType(productItemLayout.imageScaleType);

        image.setLayoutParams(layoutParams);
    }

    /**
     * With the sale price visible, the price view holds the regular price and the separate
     * salePrice view, already filled by bind, shows the sale; otherwise the single price view
     * shows the sale price when there is one, else the regular price.
     */
    private void bindPrices(String regularPrice, String salePrice){
        if (productItemLayout.isItemSalePriceVisible) {
            bindRegularPrice();
        } else {
            bindPrice();
        }

        // The discount label is refreshed only when both switches are on; otherwise it keeps the
        // GONE state styleDiscountLabel gave it.
        if (productItemLayout.isItemDiscountPercentageLabelVisible && productItemLayout.isItemSalePriceVisible) {
            bindDiscountLabel(regularPrice, salePrice);
        }

        // Runs last because it decides strikethrough, colour and salePrice visibility from both
        // the model and the switch.
        bindPriceStyle();

    }

    /**
     * Both prices are cut to whole numbers before dividing, then rounded half up: 199.99 and
     * 149.50 become 199 and 149, 50 / 199 = 0.2513, and 25.13 + 0.5 truncates to 25.
     * Float.parseFloat throws NumberFormatException on text that is not a number.
     */
    private String formatDiscountPercentage(String regularPrice,String salePrice) {
        int regPrice = (int) Float.parseFloat(regularPrice);
        int salePriceInt = (int) Float.parseFloat(salePrice);

        int priceDifference = regPrice - salePriceInt;

        double discountRatio = (double) priceDifference / regPrice;
        int discountPercentage = (int) ((discountRatio * 100.0) + 0.5);

        return TextFormatter.surroundNumber("| -", discountPercentage, " %");
    }

    /**
     * Positions the points row and styles the points text once per holder; bindLoyaltyPoints later
     * hides it per item when a model has no points.
     */
    private void layoutLoyaltyPoints(){
        RelativeLayout.LayoutParams layoutParamsParent = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        if (productItemLayout.isItemLoyaltyPointsVisible) {

            // Only LEFT and RIGHT replace the parent's params; any other position leaves the
            // inflated ones.
            if (productItemLayout.itemLoyaltyPointsHorizontalPosition == HorizontalPosition.LEFT) {

                layoutParamsParent.addRule(RelativeLayout.ALIGN_PARENT_START);
                loyaltyPointsParent.setLayoutParams(layoutParamsParent);
            }
            if (productItemLayout.itemLoyaltyPointsHorizontalPosition == HorizontalPosition.RIGHT) {
                layoutParamsParent.addRule(RelativeLayout.ALIGN_PARENT_END);
                loyaltyPointsParent.setLayoutParams(layoutParamsParent);
            }

            loyaltyPoints.setVisibility(View.VISIBLE);
            loyaltyPoints.setTypeface(productItemLayout.itemLoyaltyPointsStyle);
            loyaltyPoints.setTextSize(productItemLayout.itemLoyaltyPointsSize);
            loyaltyPoints.setTextColor(productItemLayout.itemLoyaltyPointsColor);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.setMargins(productItemLayout.itemLoyaltyPointsMarginLeft,
                    productItemLayout.itemLoyaltyPointsMarginTop,
                    productItemLayout.itemLoyaltyPointsMarginRight,
                    productItemLayout.itemLoyaltyPointsMarginBottom);

            loyaltyPoints.setLayoutParams(layoutParams);
        } else {
            // GONE also removes the view from layout, so the row takes no space.
            loyaltyPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility follows the data here, within the visibility set by layoutLoyaltyPoints, so
     * points appear only when the model has them and the layout turns them on.
     */
    private void bindLoyaltyPoints(RecommendationViewModel model) {
        if (model.getLoyaltyPoints() != null && productItemLayout.isItemLoyaltyPointsVisible) {
            String text = model.getLoyaltyPoints();
            loyaltyPoints.setText(text);
            // The label text comes from configuration, not from the model.
            loyaltyPointsLabel.setText(productItemLayout.itemLoyaltyPointsLabel);

            loyaltyPoints.setVisibility(View.VISIBLE);
            loyaltyPointsLabel.setVisibility(View.VISIBLE);
        } else {
            loyaltyPoints.setVisibility(View.GONE);
            loyaltyPointsLabel.setVisibility(View.GONE);
        }
    }

    private void bindLabel(RecommendationViewModel model) {
        // Visibility is set on both branches, so a recycled holder does not keep the previous
        // item's label.
        if (model.getLabel() != null) {
            label.setText(model.getLabel());
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    private void bindDiscountLabel (String regularPrice, String salePrice){

        // If either price is missing, the label is hidden instead of being computed from partial
        // data.
        if (regularPrice != null && salePrice != null) {
            String discount = formatDiscountPercentage(regularPrice, salePrice);
            discountLabel.setText(discount);
            discountLabel.setVisibility(View.VISIBLE);
        } else {
            discountLabel.setVisibility(View.GONE);
        }
    }

    private void styleDiscountLabel(){

        // Holds the sale-price switch; the label is styled only when it and the discount switch
        // are both on, the same check bindPrices uses before binding the label.
        boolean isNormalPriceVisible = productItemLayout.isItemSalePriceVisible;

        if (productItemLayout.isItemDiscountPercentageLabelVisible && isNormalPriceVisible) {

            discountLabel.setTextColor(productItemLayout.itemDiscountPercentageLabelColor);
            discountLabel.setTypeface(productItemLayout.itemDiscountPercentageLabelStyle);
            discountLabel.setTextSize(productItemLayout.itemDiscountPercentageLabelSize);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(
                    productItemLayout.itemDiscountPercentageLabelMarginLeft,
                    productItemLayout.itemDiscountPercentageLabelMarginTop,
                    productItemLayout.itemDiscountPercentageLabelMarginRight,
                    productItemLayout.itemDiscountPercentageLabelMarginBottom
            );

            discountLabel.setLayoutParams(layoutParams);
            discountLabel.setVisibility(View.VISIBLE);
        } else {
            discountLabel.setVisibility(View.GONE);
        }

    }

    private void bindBadge(RecommendationViewModel model){
        // Reset on both branches like bindLabel; text and colours come from the model, while font,
        // margins and placement come from styleBadge.
        if (model.getBadgeText() != null){
            badge.setText(model.getBadgeText());
            badge.setBackgroundColor(model.getBadgeBackgroundColor());
            badge.setTextColor(model.getBadgeTextColor());
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * For a selectable button the mapping is inverted, true giving defaultStateDrawable and false
     * giving selectedStateDrawable, because the click handler passes the state from before its
     * toggle. A non-selectable button always gets defaultStateDrawable.
     */
    private Drawable pickActionDrawable(boolean selected) {
        if(productItemLayout.itemActionButton.isSelectable()){
            if(selected){
                return productItemLayout.itemActionButton.defaultStateDrawable;
            } else {
                return productItemLayout.itemActionButton.selectedStateDrawable;
            }
        }
        return productItemLayout.itemActionButton.defaultStateDrawable;

    }

    /**
     * Mirrors layoutLoyaltyPoints for the label; bindLoyaltyPoints may hide both again for an item
     * without points.
     */
    private void styleLoyaltyPointsLabel() {
        if (productItemLayout.isItemLoyaltyPointsVisible) {
            loyaltyPointsLabel.setVisibility(View.VISIBLE);
            loyaltyPointsLabel.setTypeface(productItemLayout.itemLoyaltyPointsLabelStyle);
            loyaltyPointsLabel.setTextSize(productItemLayout.itemLoyaltyPointsLabelSize);
            loyaltyPointsLabel.setTextColor(productItemLayout.itemLoyaltyPointsLabelColor);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.setMargins(
                    productItemLayout.itemLoyaltyPointsLabelMarginLeft,
                    productItemLayout.itemLoyaltyPointsLabelMarginTop,
                    productItemLayout.itemLoyaltyPointsLabelMarginRight,
                    productItemLayout.itemLoyaltyPointsLabelMarginBottom
            );

            loyaltyPointsLabel.setLayoutParams(layoutParams);
        } else {
            loyaltyPointsLabel.setVisibility(View.GONE);
        }
    }

    private void styleLabel() {
        label.setTypeface(productItemLayout.itemLabelStyle);
        label.setTextSize(productItemLayout.itemLabelSize);
        label.setTextColor(productItemLayout.itemLabelColor);
        // Reuses the label's inflated params, so the label's parent must be a LinearLayout or this
        // cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) label.getLayoutParams();
        layoutParams.setMargins(
                productItemLayout.itemLabelMarginLeft,
                productItemLayout.itemLabelMarginTop,
                productItemLayout.itemLabelMarginRight,
                productItemLayout.itemLabelMarginBottom
        );
        layoutParams.gravity = productItemLayout.itemLabelGravity;

        label.setLayoutParams(layoutParams);
    }

    /**
     * Used when a sale is shown: the price view keeps the regular price, struck through, beside
     * the now visible salePrice view.
     */
    private void applyRegularPriceStyle(){
        salePrice.setVisibility(View.VISIBLE);
        // OR adds strikethrough while keeping the other paint flags.
        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A regular colour or size of -1 falls back to the plain price value; for example, size -1
        // with itemPriceSize 14 sets 14.
        int regularColor = productItemLayout.itemRegularPriceColor;
        price.setTextColor(regularColor == -1 ? productItemLayout.itemPriceColor : regularColor);

        int regularSize = productItemLayout.itemRegularPriceSize;
        price.setTextSize(regularSize == -1 ? productItemLayout.itemPriceSize : regularSize);
    }

    /**
     * Used when the sale price has its own view, so this view always carries the regular price.
     */
    private void bindRegularPrice(){
        price.setText(viewModel.formatPrice(viewModel.getRegularPrice(),
                productItemLayout.priceDecimalSeparator,
                productItemLayout.priceGroupSeparator,
                productItemLayout.itemPriceCurrencyHorizontalPosition));
    }

    private void bindPriceStyle(){
        if (shouldShowSalePrice()) {
            applyRegularPriceStyle();
        } else {
            resetPriceStyle();
        }
    }

    /**
     * Single-price mode, where the sale price wins whenever the model has one.
     */
    private void bindPrice(){
        if(viewModel.hasSalePrice()) {
            price.setText(viewModel.formatPrice(viewModel.getSalePrice(),
                    productItemLayout.priceDecimalSeparator,
                    productItemLayout.priceGroupSeparator,
                    productItemLayout.itemPriceCurrencyHorizontalPosition));
        } else {
            price.setText(viewModel.formatPrice(viewModel.getRegularPrice(),
                    productItemLayout.priceDecimalSeparator,
                    productItemLayout.priceGroupSeparator,
                    productItemLayout.itemPriceCurrencyHorizontalPosition));
        }
    }

    /**
     * The colour and size are reset here, so a style set earlier by applyRegularPriceStyle does
     * not stay in place on a recycled holder.
     */
    private void resetPriceStyle(){
        // Restores the plain values set in stylePrice and hides the separate sale view.
        salePrice.setVisibility(View.GONE);
        price.setTextColor(productItemLayout.itemPriceColor);
        price.setTextSize(productItemLayout.itemPriceSize);
        // AND with the inverted flag clears only strikethrough, leaving the other paint flags.
        price.setPaintFlags(price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void styleBadge(){
        // Without a badge config, the badge keeps its inflated style, while bindBadge still sets
        // text and colours.
        if (productItemLayout.itemBadge != null) {
            badge.setTypeface(productItemLayout.itemBadge.textStyle);
            badge.setTextSize(productItemLayout.itemBadge.textSize);

            RelativeLayout.LayoutParams layoutParamsBadge =  new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParamsBadge.setMargins(
                    productItemLayout.itemBadge.marginLeft,
                    productItemLayout.itemBadge.marginTop,
                    productItemLayout.itemBadge.marginRight,
                    productItemLayout.itemBadge.marginBottom
            );

            // The badge must sit in a RelativeLayout beside the image container; its bottom edge
            // is aligned with the container's, and the configured verb adds a second rule against
            // the same container.
            layoutParamsBadge.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.product_recommended_parent_image);
            layoutParamsBadge.addRule(productItemLayout.itemBadge.rule, R.id.product_recommended_parent_image);
            badge.setLayoutParams(layoutParamsBadge);

            badge.setPadding(productItemLayout.itemBadge.paddingLeft,
                    productItemLayout.itemBadge.paddingTop,
                    productItemLayout.itemBadge.paddingRight,
                    productItemLayout.itemBadge.paddingBottom);
        }
    }

    private void styleActionButton(){
        // Without an action button config, the button keeps its inflated look and its click
        // handler returns early.
        if (productItemLayout.itemActionButton != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParams.gravity = productItemLayout.imageButtonCustomActionGravity;
            layoutParams.setMargins(
                    productItemLayout.itemActionButton.marginLeft,
                    productItemLayout.itemActionButton.marginTop,
                    productItemLayout.itemActionButton.marginRight,
                    productItemLayout.itemActionButton.marginBottom
            );

            imageButton.setLayoutParams(layoutParams);
            // Every holder starts in the default drawable; later clicks switch it through
            // pickActionDrawable.
            imageButton.setImageDrawable(productItemLayout.itemActionButton.defaultStateDrawable);
        }
    }

    private void styleProductId(){
        if (productItemLayout.isItemIdentifierVisible) {
            productId.setVisibility(View.VISIBLE);
            productId.setTypeface(productItemLayout.itemProductIdentifierStyle);
            productId.setTextSize(productItemLayout.itemIdentifierSize);
            productId.setTextColor(productItemLayout.itemIdentifierColor);

            RelativeLayout.LayoutParams layoutParamsProductId = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParamsProductId.setMargins(
                    productItemLayout.itemIdentifierMarginLeft,
                    productItemLayout.itemIdentifierMarginTop,
                    productItemLayout.itemIdentifierMarginRight,
                    productItemLayout.itemIdentifierMarginBottom
            );

            productId.setLayoutParams(layoutParamsProductId);
            // Gravity positions the text inside the full-width view, since its width matches the
            // parent.
            productId.setGravity(productItemLayout.itemIdentifierGravity);
        } else {
            productId.setVisibility(View.GONE);
        }
    }

    private void styleTitle(){
        name.setTypeface(productItemLayout.itemTitleStyle);
        name.setTextSize(productItemLayout.itemTitleSize);
        name.setTextColor(productItemLayout.itemTitleColor);

        RelativeLayout.LayoutParams layoutParamsName = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParamsName.setMargins(
                productItemLayout.itemTitleMarginLeft,
                productItemLayout.itemTitleMarginTop,
                productItemLayout.itemTitleMarginRight,
                productItemLayout.itemTitleMarginBottom
        );

        name.setGravity(productItemLayout.itemTitleGravity);
        name.setLayoutParams(layoutParamsName);

        name.setMaxLines(productItemLayout.itemTitleMaxLines);
    }

    private void stylePrice(){
        RelativeLayout.LayoutParams layoutParamsParent = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // As with loyalty points, only LEFT and RIGHT replace the price parent's params.
        if (productItemLayout.itemPriceHorizontalPosition == HorizontalPosition.LEFT) {
            layoutParamsParent.addRule(RelativeLayout.ALIGN_PARENT_START);
            priceParent.setLayoutParams(layoutParamsParent);
        }
        if (productItemLayout.itemPriceHorizontalPosition == HorizontalPosition.RIGHT) {
            layoutParamsParent.addRule(RelativeLayout.ALIGN_PARENT_END);
            priceParent.setLayoutParams(layoutParamsParent);
        }

        // These base values are what resetPriceStyle restores and what applyRegularPriceStyle
        // falls back to on -1.
        price.setTypeface(productItemLayout.itemPriceStyle);
        price.setTextSize(productItemLayout.itemPriceSize);
        price.setTextColor(productItemLayout.itemPriceColor);

        LinearLayout.LayoutParams layoutParamsPrice = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParamsPrice.setMargins(
                productItemLayout.itemPriceMarginLeft,
                productItemLayout.itemPriceMarginTop,
                productItemLayout.itemPriceMarginRight,
                productItemLayout.itemPriceMarginBottom
        );

        price.setLayoutParams(layoutParamsPrice);
    }

    private void styleSalePrice(){
        salePrice.setTypeface(productItemLayout.itemSalePriceStyle);
        salePrice.setTextSize(productItemLayout.itemSalePriceSize);
        salePrice.setTextColor(productItemLayout.itemSalePriceColor);

        LinearLayout.LayoutParams layoutParamsPrice = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layoutParamsPrice.setMargins(
                productItemLayout.itemSalePriceMarginLeft,
                productItemLayout.itemSalePriceMarginTop,
                productItemLayout.itemSalePriceMarginRight,
                productItemLayout.itemSalePriceMarginBottom
        );

        salePrice.setLayoutParams(layoutParamsPrice);
        // The orientation of the container holding both price views decides whether regular and
        // sale price sit side by side or stacked.
        priceManager.setOrientation(productItemLayout.itemSalePriceOrientation);
    }

    private void styleSubtitle(){
        if (productItemLayout.isItemSubTitleVisible) {
            subname.setVisibility(View.VISIBLE);
            subname.setTypeface(productItemLayout.itemSubTitleStyle);
            subname.setTextSize(productItemLayout.itemSubTitleSize);
            subname.setTextColor(productItemLayout.itemSubTitleColor);

            RelativeLayout.LayoutParams layoutParamsSubname = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            layoutParamsSubname.setMargins(
                    productItemLayout.itemSubTitleMarginLeft,
                    productItemLayout.itemSubTitleMarginTop,
                    productItemLayout.itemSubTitleMarginRight,
                    productItemLayout.itemSubTitleMarginBottom
            );

            subname.setLayoutParams(layoutParamsSubname);
            subname.setGravity(productItemLayout.itemSubTitleGravity);

            subname.setMaxLines(productItemLayout.itemSubTitleMaxLines);
        } else {
            subname.setVisibility(View.GONE);
        }
    }

    /**
     * Every step reads only configuration, never the model, which is why this can run in the
     * constructor before any bind.
     */
    private void applyAllStyles(){
        applyCardStyle();
        layoutImage();
        styleLabel();
        styleTitle();
        styleSubtitle();
        styleProductId();
        stylePrice();
        styleSalePrice();
        layoutLoyaltyPoints();
        styleLoyaltyPointsLabel();
        styleActionButton();
        styleBadge();
        styleDiscountLabel();
    }

    /**
     * Reads the bound model, so it can only run during or after bind.
     */
    private boolean shouldShowSalePrice(){
        return viewModel.hasSalePrice() && productItemLayout.isItemSalePriceVisible;
    }

    /**
     * Texts are set first and the helpers then adjust visibility within what styling allowed. The
     * price view is filled with the regular price here, and bindPrices may then overwrite it and
     * choose its style.
     */
    public void bind(RecommendationViewModel viewModel){
        this.viewModel = viewModel;
        ViewUtils.loadImage(image, this.viewModel.getImageUrl());
        name.setText(this.viewModel.getTitle());
        subname.setText(this.viewModel.getSubtitle());
        productId.setText(this.viewModel.getItemIdentifier());

        price.setText(this.viewModel.formatPrice(this.viewModel.getRegularPrice(),
                productItemLayout.priceDecimalSeparator,
                productItemLayout.priceGroupSeparator,
                productItemLayout.itemPriceCurrencyHorizontalPosition));

        // The sale text is always written, even when the view is hidden, so bindPriceStyle only
        // has to toggle visibility.
        salePrice.setText( this.viewModel.formatPrice(this.viewModel.getSalePrice(),
                productItemLayout.priceDecimalSeparator,
                productItemLayout.priceGroupSeparator,
                productItemLayout.itemPriceCurrencyHorizontalPosition));

        // The order among the loyalty-points, label, badge and price helpers does not matter,
        // since each touches its own views.
        bindLoyaltyPoints(this.viewModel);

        bindLabel(this.viewModel);

        bindBadge(this.viewModel);

        String regularPrice = this.viewModel.getRegularPrice();
        String salePrice = this.viewModel.getSalePrice();

        bindPrices(regularPrice, salePrice);

    }

    /**
     * Returns null when the appearance's item layout is not the basic product layout.
     */
    public ContentWidgetBasicProductItemLayout getItemLayout() {
        return this.productItemLayout;
    }
}
