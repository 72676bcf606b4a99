/*
 * Gson model of a slot with a numeric id, a name and a list of item ids; each field stays null
 * when its key is absent.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Slot {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("itemIds")
    @Expose
    private List<String> itemIds = null;

    public Slot() {
    }

    public Integer getId() {
        return id;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public void setName(String name) {
        this.name = name;
    }
}
