/*
 * Holds one product's details as a Gson-serialisable bean that is filled through setters only.
 * Each field's JSON key comes from its @SerializedName annotation. The price fields reuse
 * UnitPrice, so each price carries an amount together with its currency code.
 */
package com.ixlera.sdk.event.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Product implements Serializable {
    @SerializedName("categories")
    private List<String> categories;
    @SerializedName("discountPercent")
    private Float discountPercent;
    @SerializedName("discountPrice")
    private UnitPrice discountPrice;
    @SerializedName("finalUnitPrice")
    private UnitPrice finalUnitPrice;
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("netUnitPrice")
    private UnitPrice netUnitPrice;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("regularPrice")
    private UnitPrice regularPrice;
    @SerializedName("sku")
    private String sku;
    @SerializedName("tax")
    private Float tax;
    @SerializedName("url")
    private String url;

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    /**
     * Takes a primitive float that is autoboxed into the Float field, so this setter can set a
     * value but cannot clear it back to null.
     */
    public void setDiscountPercent(float discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountPrice(UnitPrice discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Writes the finalUnitPrice key, and setNetPrice likewise fills netUnitPrice, even though the
     * setter names drop the word Unit.
     */
    public void setFinalPrice(UnitPrice finalUnitPrice) {
        this.finalUnitPrice = finalUnitPrice;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetPrice(UnitPrice netUnitPrice) {
        this.netUnitPrice = netUnitPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRegularPrice(UnitPrice regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
