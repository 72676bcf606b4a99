/*
 * Base for objects that fetch widget data and report results to an OnDataProviderListener;
 * createProvider picks a concrete provider from the runtime class of the options.
 */
package com.ixlera.sdk.content.widgets.dataProvider;

import com.ixlera.sdk.content.widgets.model.ContentWidgetOptions;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;

public class BaseDataProvider {

    protected OnDataProviderListener listener;
    protected ContentWidgetOptions options;

    public void setListener(OnDataProviderListener listener){
        this.listener=listener;
    }

    /**
     * Does nothing here; subclasses override it to start loading.
     */
    public void fetchData(){}
    public BaseDataProvider (ContentWidgetOptions options){
        this.options=options;
    }

    public BaseDataProvider createProvider(){
        // The class must match exactly, so a subclass of the recommendations options, or any other
        // options type, yields null.
        if(options.getClass().equals(ContentWidgetRecommendationsOptions.class)){
            return new RecommendationsDataProvider((ContentWidgetRecommendationsOptions) options);
        }
        return null;
    }

}
