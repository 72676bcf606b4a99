/*
 * Wraps one recommendation and its display data for a widget cell, exposing name, image, prices,
 * badge and loyalty values and formatting prices with a currency symbol. The discounted flag is
 * worked out once, in the constructor. Through Tracker it sends click events, a single seen event,
 * and like or dislike custom events, each tagged with the campaign id and hash. bindAction must
 * run before onButtonClick, because the click handler reads actionButton and its action's
 * listener.
 */
package com.ixlera.sdk.content.widgets.viewModel;

import android.graphics.Color;
import android.widget.ImageButton;

import pl.jaltavik.eobuwieapp.R;
import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;
import com.ixlera.sdk.content.widgets.action.PredefinedActionType;
import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;
import com.ixlera.sdk.content.widgets.layout.HorizontalPosition;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.CurrencyUtils;
import com.ixlera.sdk.core.utils.PriceUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.event.model.ai.RecommendationClickEvent;
import com.ixlera.sdk.event.model.ai.RecommendationSeenEvent;

/** @hide */
public class RecommendationViewModel extends BaseViewModel {

    private ContentWidgetRecommendationDataModel dataModel;
    private boolean seen = false;
    private boolean discounted = false;

    private String campaignHash;
    private String campaignId;
    private String correlationId;
    private Recommendation recommendation;

    /**
     * Both prices must parse as floats. For example, price "100" with sale price "80" sets
     * discounted to true; an equal or higher sale price leaves the flag at its initial false.
     */
    private void updateDiscounted() {
        if (dataModel.getSalePrice() == null){
            discounted = false;
        } else if(Float.parseFloat(dataModel.getPrice()) > Float.parseFloat(dataModel.getSalePrice())){
            discounted = true;
        }
    }

    @Override
    public int getViewType(){
        // Every recommendation uses the single view type 0.
        return 0;
    }

    public int getBadgeColor() {
        // Without a badge model, the badge falls back to black, its text to null and the text
        // colour to white.
        return dataModel.getBadgeDataModel() != null ? dataModel.getBadgeDataModel().getColor() : Color.BLACK;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getBadgeText() {
        return dataModel.getBadgeDataModel() != null ? dataModel.getBadgeDataModel().getText() : null;
    }

    public int getBadgeTextColor() {
        return dataModel.getBadgeDataModel() != null ? dataModel.getBadgeDataModel().getTextColor() : Color.WHITE;
    }

    public String getCurrency() {
        // Converts the currency code from the data model into its symbol through CurrencyUtils.
        return CurrencyUtils.getCurrencySymbol(dataModel.getPriceCurrency());
    }

    public String getImage() {
        return dataModel.getImage();
    }

    public String getItemIdentifier() {
        return dataModel.getItemIdentifier();
    }

    /**
     * The price is first formatted with the given separators. Then LEFT passes the symbol before
     * the price to the price_format resource, while RIGHT and every other value, including null,
     * pass the price first and the symbol second.
     */
    public String formatPrice(String price, char decimalSeparator, char groupingSeparator, HorizontalPosition currencyPosition){
        String formattedPrice = price != null ? PriceUtils.formatPrice(price, decimalSeparator, groupingSeparator) : null;
        if (currencyPosition == HorizontalPosition.LEFT){
            return Ixlera.getApplicationContext().getString(R.string.price_format, getCurrency(), formattedPrice);
        } else if (currencyPosition == HorizontalPosition.RIGHT) {
            return Ixlera.getApplicationContext().getString(R.string.price_format, formattedPrice, getCurrency());
        } else {
            return Ixlera.getApplicationContext().getString(R.string.price_format, formattedPrice, getCurrency());
        }
    }

    public String getLabel() {
        return dataModel.getLabel();
    }

    public String getLoyaltyPoints() {
        return dataModel.getLoyaltyPoints();
    }

    @Override
    public Recommendation getModel() {
        // Returns the stored recommendation, which may be null.
        if (recommendation != null){
            return recommendation;
        } else {
            return null;
        }
    }

    public String getItemId(){
        // Needs a non-null recommendation.
        return recommendation.getItemId();
    }

    public String getPrice() {
        return dataModel.getPrice() != null ? dataModel.getPrice() : null;
    }

    public String getSalePrice() {
        return dataModel.getSalePrice() != null ? dataModel.getSalePrice() : null;
    }

    public String getSubName() {
        return dataModel.getSubName();
    }

    public String getName() {
        return dataModel.getName();
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isSeen() {
        return seen;
    }

    public RecommendationViewModel(ContentWidgetRecommendationDataModel dataModel, Recommendation recommendation, String campaignHash, String campaignId, String correlationId){
        this.dataModel=dataModel;
        this.campaignHash = campaignHash;
        this.campaignId = campaignId;
        this.correlationId = correlationId;
        this.recommendation = recommendation;
        // Runs here, so dataModel must be non-null when the object is built.
        updateDiscounted();
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    @Override
    public void trackClick() {
        // Sent on every call; unlike trackSeen, there is no once-only guard.
        Tracker.send(new RecommendationClickEvent(getName(), recommendation.getItemId(), getName(), getCampaignId(), getCampaignHash()));
    }

    public void onButtonClick(ImageButton button){
        // Like tracking happens only for the SEND_LIKE_EVENT action. matches treats that
        // constant's string as a regular expression.
        if (actionButton.action.predefinedAction.getPredefinedAction().matches(PredefinedActionType.SEND_LIKE_EVENT.getPredefinedAction())){
            // The event name comes from the current checked state: "product.like" when checked,
            // "product.dislike" otherwise.
            Tracker.send(new CustomEvent(actionButton.getStateName(actionButton.checked),
                            dataModel.getName(),
                            new TrackerParams
                                    .Builder()
                                    .add("productId", recommendation.getItemId())
                                    .add("name", dataModel.getName())
                                    .add("campaignId", campaignId)
                                    .add("campaignHash", campaignHash)
                                    .build()));
        }
        // Runs for every click, whatever the action type, and passes the checked state as it
        // stands, since nothing here toggles it.
        actionButton.action.listener.onReceiveClickAction(recommendation, actionButton.checked, button);
    }

    @Override
    public void bindAction(ImageButtonCustomAction action){
        // Each bind replaces the button model and, for selectable actions, refreshes checked from
        // the listener's onStateCheck.
        actionButton = new ActionButtonViewModel(action);
        actionButton.updateState(this, action.isSelectable());
    }

    public void trackSeen(){
        // The seen flag limits each instance to a single seen event.
        if (!isSeen()){
            Tracker.send(new RecommendationSeenEvent(getName(), getItemId(), getName(), getCampaignId(), getCampaignHash()));
            setSeen(true);
        }
    }
}
