/*
 * Pairs a feed map with an item id as a BaseModel; the map is kept by reference and only the item
 * id can change after construction.
 */
package com.ixlera.sdk.content.widgets.dataModel;

import com.ixlera.sdk.content.model.BaseModel;

import java.util.HashMap;

public class Recommendation extends BaseModel {
    private HashMap<String, Object> feed;
    private String itemId;

    public Recommendation(HashMap<String, Object> feed, String itemId) {
        this.feed = feed;
        this.itemId = itemId;
    }

    public HashMap<String, Object> getFeed() {
        return feed;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
