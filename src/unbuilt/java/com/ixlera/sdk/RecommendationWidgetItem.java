/*
 * Adapts one recommendation and its display model for a content widget, exposing price, badge and
 * campaign data to the view layer and sending seen, click and like events. The discounted flag is
 * computed once in the constructor from the model's prices. The seen flag makes the seen event go
 * out at most once until setSeen(false) re-arms it. Button clicks rely on the owner state that
 * handleAction installs.
 */
package com.ixlera.sdk;

import android.graphics.Color;
import android.widget.ImageButton;

import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;
import com.ixlera.sdk.content.widgets.action.PredefinedActionType;
import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;
import com.ixlera.sdk.content.widgets.layout.HorizontalPosition;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.event.model.ai.RecommendationClickEvent;
import com.ixlera.sdk.event.model.ai.RecommendationSeenEvent;
import pl.jaltavik.eobuwieapp.R;

public class RecommendationWidgetItem extends ContentWidgetItem {
    private boolean seen = false;
    private ContentWidgetRecommendationDataModel model;
    private String campaignHash;
    private String campaignId;
    private String widgetName;
    private Recommendation recommendation;
    private boolean discounted = false;

    public RecommendationWidgetItem(ContentWidgetRecommendationDataModel model, Recommendation recommendation, String campaignHash, String campaignId, String widgetName) {
        this.model = model;
        this.campaignHash = campaignHash;
        this.campaignId = campaignId;
        this.widgetName = widgetName;
        this.recommendation = recommendation;
        updateDiscounted();

    }

    private void updateDiscounted() {
        // With no sale price the item is not discounted. Otherwise both strings are parsed as
        // floats: a price of "199.99" with a sale price of "149.99" gives true, while an equal or
        // higher sale price leaves the false default. A non-numeric price throws
        // NumberFormatException, and a null price with a sale price present throws
        // NullPointerException, both from the constructor.
        if (model.getSalePrice() == null) {
            this.discounted = false;
        } else if (Float.parseFloat(model.getPrice()) > Float.parseFloat(model.getSalePrice())) {
            this.discounted = true;
        }
    }

    @Override
    public int getViewType() {
        // Every item reports view type 0.
        return 0;
    }

    @Override
    public void trackClick() {
        // The model's name is passed twice, as the first and third arguments, together with the
        // recommendation's item id and the campaign id and hash.
        Tracker.send(new RecommendationClickEvent(getName(), recommendation.getItemId(), getName(), getCampaignId(), getCampaignHash()));
    }

    public int getBadgeColor() {
        // Without a badge model, the defaults are black for the color, null for the text and white
        // for the text color.
        if (model.getBadgeDataModel() != null)
            return model.getBadgeDataModel().getColor();
        else return Color.BLACK;
    }

    public String getBadgeText() {
        if (model.getBadgeDataModel() != null)
            return model.getBadgeDataModel().getText();
        else return null;
    }

    public int getBadgeTextColor() {
        if (model.getBadgeDataModel() != null)
            return model.getBadgeDataModel().getTextColor();
        else return Color.WHITE;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public String getCurrency() {
        // The model's raw currency goes through CurrencyFormatter before it is displayed.
        return CurrencyFormatter.format(model.getPriceCurrency());
    }

    public String getImage() {
        return model.getImage();
    }

    public String getItemIdentifier() {
        return model.getItemIdentifier();
    }

    public String getLabel() {
        return model.getLabel();
    }

    public String getLoyaltyPoints() {
        return model.getLoyaltyPoints();
    }

    @Override
    public Recommendation getModel() {
        return recommendation;
    }

    public String getPrice() {
        if (model.getPrice() != null)
            return model.getPrice();
        else
            return null;
    }

    public String getItemId() {
        return recommendation.getItemId();
    }

    public String getSalePrice() {
        if (model.getSalePrice() != null)
            return model.getSalePrice();
        else
            return null;
    }

    public String getSubName() {
        return model.getSubName();
    }

    public String getName() {
        return model.getName();
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public String formatPrice(String price, char thousandsSeparator, char decimalsSeparator, HorizontalPosition currencyLocation) {
        // A null price skips number formatting and is passed to getString unformatted.
        if (price != null)
            price = NumberFormatter.formatNumber(price, thousandsSeparator, decimalsSeparator);

        // LEFT puts the currency first among the format arguments; RIGHT and every other value,
        // null included, put the price first.
        if (currencyLocation == HorizontalPosition.LEFT) {
            return Ixlera.getApplicationContext().getString(R.string.price_format, getCurrency(), price);
        } else if (currencyLocation == HorizontalPosition.RIGHT) {
            return Ixlera.getApplicationContext().getString(R.string.price_format, price, getCurrency());
        } else {
            return Ixlera.getApplicationContext().getString(R.string.price_format, price, getCurrency());
        }
    }

    public void trackSeen() {
        // Sends RecommendationSeenEvent only while seen is false and then sets it, so repeated
        // calls send one event.
        if (!isSeen()) {
            Tracker.send(new RecommendationSeenEvent(getName(), getItemId(), getName(), getCampaignId(), getCampaignHash()));
            setSeen(true);
        }
    }

    public void onButtonClick(ImageButton btn) {

        // The SEND_LIKE_EVENT string is used as a regular expression, and the owner's action
        // string must match all of it for the like event to be sent.
        if (owner.button.predefinedAction.getPredefinedAction().matches(PredefinedActionType.SEND_LIKE_EVENT.getPredefinedAction())) {
            TrackerParams params = new TrackerParams.Builder()
                    .add("productId", recommendation.getItemId())
                    .add("name", model.getName())
                    .add("campaignId", campaignId)
                    .add("campaignHash", campaignHash)
                    .build();
            // The event name comes from owner.getActionName for the current liked state, and the
            // model name is passed as the second argument.
            Tracker.send(new CustomEvent(owner.getActionName(owner.liked), model.getName(), params));
        }
        // The listener is notified on every click, whether or not a like event was sent, and it
        // receives the liked state read from owner.
        owner.button.listener.onReceiveClickAction(recommendation, owner.liked, btn);
    }

    @Override
    public void handleAction(ImageButtonCustomAction action) {
        // Each call replaces owner with a fresh LikeButtonState built from the action and then
        // updates it for this item using the action's selectable flag. onButtonClick reads this
        // owner, so handleAction must have run before it.
        owner = new LikeButtonState(action);
        owner.updateState(this, action.isSelectable());
    }
}
