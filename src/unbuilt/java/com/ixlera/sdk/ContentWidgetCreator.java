/*
 * Holds widget options and an optional list callback, and chooses a concrete widget creator from
 * the type of the options. createWidget is the factory step, and setCallback stores the callback
 * that subclasses read from the protected field.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;

public class ContentWidgetCreator {

    protected ContentWidgetOptions options;

    protected ApiListCallback callback;

    public void release(){
    }

    public void setCallback(ApiListCallback callback) {
        this.callback = callback;
    }

    public ContentWidgetCreator(ContentWidgetOptions options) {
        this.options = options;
    }

    public ContentWidgetCreator createWidget(){
        // The match is on the exact runtime class, so a subclass of
        // ContentWidgetRecommendationsOptions, like any other type, gets null.
        if (options.getClass().equals(ContentWidgetRecommendationsOptions.class)){
            return new RecommendationsWidgetTask((ContentWidgetRecommendationsOptions) options);
        }
        return null;
    }

}
