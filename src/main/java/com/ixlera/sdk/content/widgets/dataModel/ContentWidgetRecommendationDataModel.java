/*
 * Holds the display data for one recommended item in a content widget, all as strings, including
 * price, sale price and currency. The constructor fills the five basic values; identifier, label,
 * loyalty points, sub-name and badge are optional, are set afterwards through setters and stay
 * null until then. Getters read each value back, with the identifier exposed through
 * getItemIdentifier.
 */
package com.ixlera.sdk.content.widgets.dataModel;

public class ContentWidgetRecommendationDataModel {
    private String image;
    private String name;
    private String subName;
    /**
     * Prices are kept as the text given, with no parsing or formatting here.
     */
    private String price;
    private String priceCurrency;
    private String salePrice;
    private String identifier;
    private String loyaltyPoints;
    private String label;
    private ContentWidgetBadgeDataModel badgeDataModel;

    /**
     * Creates the data model from its basic data; label, identifier and the rest are set separately.
     *
     * @param price basic price
     * @param salePrice sale price
     * @param priceCurrency currency letters
     */
    public ContentWidgetRecommendationDataModel(String name, String image, String price,
                                                String salePrice, String priceCurrency) {
        // Parameters come in the order name, image, price, salePrice, priceCurrency, which differs
        // from the field order, so callers must pass values in this order.
        this.name = name;
        this.image = image;
        this.price = price;
        this.salePrice = salePrice;
        this.priceCurrency = priceCurrency;
    }

    /**
     * gives extra layer of information on widget
     */
    public void setBadgeDataModel(ContentWidgetBadgeDataModel badgeDataModel) {
        this.badgeDataModel = badgeDataModel;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getItemIdentifier() {
        return identifier;
    }

    public String getLabel() {
        return label;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public ContentWidgetBadgeDataModel getBadgeDataModel() {
        return badgeDataModel;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
