/*
 * Holds the recommended items as raw string-keyed maps plus an extras block, and wraps each raw
 * map into a Recommendation object when asked.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Recommended {

    @SerializedName("data")
    @Expose
    private List<HashMap<String, Object>> data;
    @SerializedName("extras")
    @Expose
    private Extras extras;

    public Recommended() {
    }

    public Extras getExtras() {
        return extras;
    }

    /**
     * Each map is passed whole, together with its "itemId" value cast to String; a non-string
     * itemId throws ClassCastException, a missing one passes null, and a null data list throws
     * NullPointerException.
     */
    public List<Recommendation> getRecommendations() {
        ArrayList<Recommendation> recommendations = new ArrayList<>();
        for (HashMap<String, Object> data : this.data) {
            recommendations.add(new Recommendation(data, (String) data.get("itemId")));
        }
        return recommendations;
    }

    public void setData(List<HashMap<String, Object>> data) {
        this.data = data;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }
}
